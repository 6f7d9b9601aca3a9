package app.report.model;

import d.j.c.u.c_2;

/**
 * params starts as an empty batch, so getParams is non-null until setParams(null) is called;
 * common has no default.
 */
public class ReportRequest {

    @c_2("order")
    private int order;

    @c_2("common")
    private DeviceInfo common;

    @c_2("params")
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
