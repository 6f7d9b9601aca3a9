package com.yixia.know.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The answer of /knowvideo/category/userList: the user's channels in order, and the channels
 * the editor offers to add.
 */
public class CategoryBean {

    @SerializedName("list")
    private ArrayList<CategoryContentBean> list;

    @SerializedName("recommendList")
    private ArrayList<CategoryContentBean> recommendList;

    public ArrayList<CategoryContentBean> getList() {
        return list;
    }

    public ArrayList<CategoryContentBean> getRecommendList() {
        return recommendList;
    }
}
