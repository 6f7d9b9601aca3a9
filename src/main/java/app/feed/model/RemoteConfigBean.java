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

    /**
     * The video SDK's licence file (LicenseDownloader, the record screens); none when the config
     * names none.
     */
    @SerializedName("license")
    private LicenseConfig license = new LicenseConfig();

    public ValueConfig getBaseConfig() {
        return baseConfig;
    }

    public List<TextItem> getReasons() {
        return reasons;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public LicenseConfig getLicense() {
        return license;
    }

    public static class LicenseConfig {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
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
