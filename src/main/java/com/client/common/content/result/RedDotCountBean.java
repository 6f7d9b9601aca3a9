package com.client.common.content.result;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /knowvideo/reddot/userCount: new answers of followed users since the red dot was
 * cleared.
 */
public class RedDotCountBean {

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
