package com.yixia.module.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What a share carries: the picture, the link, the title and the description.
 */
public class ShareBean {

    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;
    @SerializedName("title")
    private String title;
    @SerializedName("des")
    private String des;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
