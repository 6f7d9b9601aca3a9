package app.feed.model;

import d.j.c.u.a_2;
import d.j.c.u.c_2;

/**
 * The DebugConfig sits under "bigDate", and the log address and port use the shorter keys
 * "address" and "port".
 */
public class ServerConfig {

    @a_2
    @c_2("bigDate")
    private DebugConfig bigDate;

    @a_2
    @c_2("scheme")
    private String scheme;

    @a_2
    @c_2("address")
    private String logAddress;

    /**
     * An int port, 0 until set; no range check happens here.
     */
    @a_2
    @c_2("port")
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
