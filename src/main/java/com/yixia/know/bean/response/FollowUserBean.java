package com.yixia.know.bean.response;

import com.google.gson.annotations.SerializedName;
import com.yixia.module.common.bean.UserBean;

/**
 * A followed user, with the count of answers they gave since the follow list was last seen.
 */
public class FollowUserBean extends UserBean {

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
