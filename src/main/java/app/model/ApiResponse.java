/*
 * Generic Gson envelope for backend replies: a status code, a message, a typed data payload, and
 * timing, expiry and "sk" fields. isSuccess treats code 1, and only code 1, as success. The (T
 * data) constructor sets code to 1, while the no-argument constructor leaves 0 until the JSON
 * supplies a value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 后台接口数据模型
 */
public class ApiResponse<T> {
    /* 状态码 */
    @SerializedName(value = "code", alternate = "result")
    private int code;
    /* 提示信息 */
    @SerializedName("msg")
    private String msg;
    /* 数据 */
    @SerializedName("data")
    private T data;
    /* 执行时间 */
    @SerializedName("rt")
    private long execDuration;
    /* 过期时间 */
    @SerializedName(value = "expire", alternate = "expireTime")
    private long expireTime;
    @SerializedName("sk")
    private String sessionKey;

    /**
     * Gson uses this constructor; any field whose key is absent keeps its Java default, 0 or null.
     */
    public ApiResponse() {
    }

    /**
     * Parsed from the key "code" or its alternate "result", and written back as "code". Likewise
     * expireTime reads "expire" or "expireTime".
     */
    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public long getExecDuration() {
        return execDuration;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setExecDuration(long execDuration) {
        this.execDuration = execDuration;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public boolean isSuccess() {
        return code == 1;
    }

    public ApiResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ApiResponse(T data) {
        this.code = 1;
        this.data = data;
    }
}
