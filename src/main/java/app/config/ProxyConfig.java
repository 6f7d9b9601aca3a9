/*
 * Holds one process-wide proxy setting. getInstance lazily creates a single ProxyConfig, and that
 * object owns one mutable Endpoint with a host, a port and an enabled flag. Callers change the
 * Endpoint's fields in place, so every caller shares the same values.
 */
package app.config;

public class ProxyConfig {

    private static volatile ProxyConfig instance;

    private Endpoint endpoint;

    private ProxyConfig() {
        endpoint = new Endpoint();
    }

    public static ProxyConfig getInstance() {

        // Double-checked locking: the unlocked test skips synchronization once the instance
        // exists. The volatile field makes the fully constructed object visible to other threads.
        if (instance == null) {
            synchronized (ProxyConfig.class) {
                if (instance == null) {
                    instance = new ProxyConfig();
                }
            }
        }
        return instance;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    /**
     * Until a setter runs, host is null, port is 0 and enabled is false.
     */
    public class Endpoint {
        /*主机*/
        private String host;
        /*端口*/
        private int port;
        /*是否可用*/
        private boolean enabled;

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setHostAndPort(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setPort(int port) {
            this.port = port;
        }
    }
}
