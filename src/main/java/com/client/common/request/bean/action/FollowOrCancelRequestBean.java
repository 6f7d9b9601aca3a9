package com.client.common.request.bean.action;

import com.google.gson.annotations.SerializedName;

/**
 * Parameter of /user/follow/followOrCancel: the user, and type "1" to follow or "2" to cancel.
 */
public class FollowOrCancelRequestBean {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("type")
    private final String type;

    public FollowOrCancelRequestBean(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }
}
