/*
 * Holds the paging fields a list request sends, each named for Gson by its SerializedName: page,
 * cursor, lastId and the user id. cursor and lastId can be set here but not read back.
 */
package lib.module.common.content.param;

import com.google.gson.annotations.SerializedName;

/**
 * Paging params of a list request, sent as form fields (BaseHttpTask.addJsonBody); subclasses add
 * their own fields.
 */
public class BaseRequestBean {

    /**
     * Starts at 1, so a request that never calls setPage asks for the first page.
     */
    @SerializedName("page")
    private int page = 1;

    @SerializedName("cursor")
    private long cursor;

    @SerializedName("lastId")
    private long lastId;

    @SerializedName("userId")
    private String userId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
