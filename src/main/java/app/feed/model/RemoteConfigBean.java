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

    public ValueConfig getBaseConfig() {
        return baseConfig;
    }

    public List<TextItem> getReasons() {
        return reasons;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    /**
     * The reasons offered when reporting content (types 1, 2) or a user (type 3).
     */
    @SerializedName("reportItems1")
    private List<TextItem> reportItems1;

    @SerializedName("reportItems2")
    private List<TextItem> reportItems2;

    @SerializedName("reportItems3")
    private List<TextItem> reportItems3;

    public List<TextItem> getReportItems1() {
        return reportItems1;
    }

    public List<TextItem> getReportItems2() {
        return reportItems2;
    }

    public List<TextItem> getReportItems3() {
        return reportItems3;
    }

    public static class ValueConfig {
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
