package app.feed.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The remote config (/cloudconfig/global), kept by RemoteConfigManager.
 */
public class RemoteConfigBean {

    @SerializedName("baseConfig")
    private ValueConfig baseConfig;

    /**
     * The reasons offered when reporting a video.
     */
    @SerializedName("reasons")
    private List<TextItem> reasons;

    @SerializedName("cacheConfig")
    private CacheConfig cacheConfig;

    @SerializedName("teenagerConfig")
    private TeenagerConfig teenagerConfig;

    public ValueConfig getBaseConfig() {
        return baseConfig;
    }

    public List<TextItem> getReasons() {
        return reasons;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public TeenagerConfig getTeenagerConfig() {
        return teenagerConfig;
    }

    public static class TeenagerConfig {
        @SerializedName("forgetPasswordUrl")
        private String forgetPasswordUrl;

        public String getForgetPasswordUrl() {
            return forgetPasswordUrl;
        }
    }

    public static class ValueConfig {
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
