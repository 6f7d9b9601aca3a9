package com.client.common.content.param;

import com.google.gson.annotations.SerializedName;

import lib.module.common.content.param.BaseRequestBean;

/**
 * A page request of a Home channel: the channel's navValue with the paging fields.
 */
public class HomeRequestBean extends BaseRequestBean {

    @SerializedName("navValue")
    private String navValue;

    public void setNavValue(String navValue) {
        this.navValue = navValue;
    }
}
