/*
 * Gson-mapped server settings: a nested DebugConfig under "bigDate", a scheme string, and a log
 * endpoint read from "address" and "port". Every field has @Expose, as in DebugConfig.
 */
package app.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerConfig {

    /**
     * Null when the key is absent, so callers need a null check before calling getPrintFlags.
     */
    @Expose
    @SerializedName("bigDate")
    private DebugConfig bigDate;

    @Expose
    @SerializedName("scheme")
    private String scheme;

    @Expose
    @SerializedName("address")
    private String logAddress;

    /**
     * Primitive int, so a missing "port" key yields 0.
     */
    @Expose
    @SerializedName("port")
    private int logPort;

    public DebugConfig getBigDate() {
        return this.bigDate;
    }

    public String getLogAddress() {
        return this.logAddress;
    }

    public int getLogPort() {
        return this.logPort;
    }

    public String getScheme() {
        return this.scheme;
    }

    public void setBigDate(DebugConfig bigDate) {
        this.bigDate = bigDate;
    }

    public void setLogAddress(String logAddress) {
        this.logAddress = logAddress;
    }

    public void setLogPort(int logPort) {
        this.logPort = logPort;
    }

    public void setScheme(final String scheme) {
        this.scheme = scheme;
    }

}
