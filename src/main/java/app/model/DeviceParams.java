/*
 * Gson request wrapper that pairs a DeviceBean, written under the key "common", with a
 * caller-typed payload under "params". Both stay null until their setters run.
 */
package app.model;

import com.ixrorel.basic.bean.DeviceBean;
import com.google.gson.annotations.SerializedName;

/**
 * 设备参数
 *
 * @param <T> 参数类型
 */
public class DeviceParams<T> {

    @SerializedName("common")
    private DeviceBean device;

    @SerializedName("params")
    private T params;

    public DeviceBean getDevice() {
        return device;
    }

    public T getParams() {
        return params;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
