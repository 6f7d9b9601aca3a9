/*
 * Holds share content that Gson parses from the image, link, title and des keys. Setters let the
 * client fill in or override it, and it passes between components as a Parcelable. The four
 * strings are written and read in the same order: image, link, title, des.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What a share carries: the picture, the link, the title and the description.
 */
public class ShareBean implements Parcelable {

    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;
    @SerializedName("title")
    private String title;
    @SerializedName("des")
    private String des;

    public ShareBean() {
    }

    /**
     * All four fields are strings, so a read order that differs from writeToParcel would silently
     * put values into the wrong fields.
     */
    protected ShareBean(Parcel in) {
        image = in.readString();
        link = in.readString();
        title = in.readString();
        des = in.readString();
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these may be null; writeString records null and readString returns it.
        dest.writeString(image);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(des);
    }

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
