package com.yixia.know.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * One channel of the Home tab: "-1" follow, "0" recommend, navType 201 a web page at navValue.
 * type 1 marks a channel offered in the editor's recommend list; fixed 1 one that stays in place.
 */
public class CategoryContentBean {

    @SerializedName("id")
    private String id;

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("title")
    private String title;

    @SerializedName("navType")
    private int navType;

    @SerializedName("navValue")
    private String navValue;

    @SerializedName("type")
    private int type;

    @SerializedName("status")
    private int status;

    @SerializedName("fixed")
    private int fixed;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    /** The tab strip and the editor show the title under this name. */
    public String getName() {
        return title;
    }

    public int getNavType() {
        return navType;
    }

    public String getNavValue() {
        return navValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFixed() {
        return fixed;
    }
}
