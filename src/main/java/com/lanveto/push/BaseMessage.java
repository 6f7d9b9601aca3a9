/*
 * Gives each channel's message the same field getters over its body text. A subclass supplies
 * getMsgBody, and each getter parses that text again with org.json and reads one key, so nothing
 * is cached. Missing string keys come back null and missing int keys come back 0.
 */
package com.lanveto.push;

import org.json.JSONObject;

/**
 * A message whose fields are read from its JSON body.
 */
public abstract class BaseMessage<T> implements IMessage<T> {
    protected String mMsgId;
    private boolean nowJump;

    /**
     * Any exception while parsing, such as a body that is not a JSON object, yields an empty
     * object, so the getters return null or 0 instead of throwing.
     */
    private JSONObject body() {
        try {
            return new JSONObject(getMsgBody());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    @Override
    public boolean nowJump() {
        return nowJump;
    }

    @Override
    public void setNowJump(boolean nowJump) {
        this.nowJump = nowJump;
    }

    @Override
    public String getMsgId() {
        return mMsgId;
    }

    @Override
    public String getTitle() {
        return body().optString("title", null);
    }

    @Override
    public String getConetnt() {
        return body().optString("content", null);
    }

    @Override
    public String getVId() {
        return body().optString("videoId", null);
    }

    @Override
    public String getId() {
        return body().optString("id", null);
    }

    @Override
    public String getABId() {
        return body().optString("abId", null);
    }

    @Override
    public String getTaskId() {
        return body().optString("taskId", null);
    }

    @Override
    public int getContentType() {
        // optInt converts a numeric string, so "contentType":"3" reads as 3, while a missing or
        // non-numeric value reads as 0.
        return body().optInt("contentType");
    }

    @Override
    public int getShowType() {
        return body().optInt("showType");
    }

    @Override
    public String getCMId() {
        return body().optString("cmId", null);
    }

    @Override
    public String getInformType() {
        return body().optString("informType", null);
    }

    @Override
    public int getSoundType() {
        return body().optInt("soundType");
    }

    @Override
    public int getIsGoldTask() {
        return body().optInt("isGoldTask");
    }

    @Override
    public int getGoldNum() {
        return body().optInt("goldNum");
    }
}
