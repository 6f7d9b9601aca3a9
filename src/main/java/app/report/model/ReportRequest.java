/*
 * Top-level report body that Gson writes with keys "order", "common" and "params", holding a
 * DeviceInfo and an EventBatch.
 */
package app.report.model;

import com.google.gson.annotations.SerializedName;

public class ReportRequest {

    @SerializedName("order")
    private int order;

    @SerializedName("common")
    private DeviceInfo common;

    /**
     * Starts as an empty EventBatch, so getParams().getEvents() can be appended to without a null
     * check unless setParams replaces it.
     */
    @SerializedName("params")
    private EventBatch params = new EventBatch();

    public DeviceInfo getCommon() {
        return common;
    }

    public int getOrder() {
        return this.order;
    }

    public EventBatch getParams() {
        return params;
    }

    public void setCommon(DeviceInfo common) {
        this.common = common;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParams(EventBatch params) {
        this.params = params;
    }
}
