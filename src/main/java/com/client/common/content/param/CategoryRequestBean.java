package com.client.common.content.param;

import com.google.gson.annotations.SerializedName;

/**
 * Parameter of /knowvideo/category/setUserCate: the user's channel ids in order, comma separated.
 */
public class CategoryRequestBean {

    @SerializedName("categoryIds")
    private String categoryIds;

    public CategoryRequestBean(String categoryIds) {
        this.categoryIds = categoryIds;
    }
}
