package com.client.common.content.result;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /message/getAllGroupUnread: the caller's unread messages of all groups.
 */
public class GroupUnreadBean {

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
