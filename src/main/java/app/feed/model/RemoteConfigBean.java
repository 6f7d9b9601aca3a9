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

    public ValueConfig getBaseConfig() {
        return baseConfig;
    }

    public List<TextItem> getReasons() {
        return reasons;
    }

    public static class ValueConfig {
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
