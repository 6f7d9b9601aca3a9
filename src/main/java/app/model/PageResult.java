/*
 * Gson model of one page of results: the items under "list" plus cursor, total, hasMore, count and
 * limit, each mapped by the key of the same name. Keys missing from the JSON keep Java defaults:
 * 0, false and a null list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页数据
 */
public class PageResult<T> {

    /**
     * Held as a long, unlike the int counters.
     */
    @SerializedName("cursor")
    private long cursor;

    /**
     * Null when the response has no "list" key, so check it before iterating.
     */
    @SerializedName("list")
    private List<T> list;

    @SerializedName("total")
    private int total;

    @SerializedName("hasMore")
    private boolean hasMore;

    @SerializedName("count")
    private int count;

    @SerializedName("limit")
    private int limit;

    public int getCount() {
        return count;
    }

    public long getCursor() {
        return cursor;
    }

    public int getLimit() {
        return limit;
    }

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
