package app.feed.model;

import com.google.gson.annotations.SerializedName;
import com.yixia.module.common.bean.ShareBean;
import com.yixia.module.common.bean.ShareInfoBean;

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
     * Share templates (title, des, link with ${title}, ${summary}, ${module}, ${id}...): of a video
     * and of a user's page (ShareContentBuilder), of a question, an answer and an invitation
     * (ShareLinkBuilder).
     */
    @SerializedName("mediaShare")
    private ShareBean mediaShare;

    @SerializedName("userShare")
    private ShareBean userShare;

    @SerializedName("shareInfo")
    private ShareInfoBean shareInfo;

    /**
     * The video SDK's licence file (LicenseDownloader, the record screens); none when the config
     * names none.
     */
    @SerializedName("license")
    private LicenseConfig license = new LicenseConfig();

    @SerializedName("linkConfig")
    private LinkConfig linkConfig;

    @SerializedName("config")
    private HostConfig config;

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

    public ShareBean getMediaShare() {
        return mediaShare;
    }

    public ShareBean getUserShare() {
        return userShare;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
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

    public LinkConfig getLinkConfig() {
        return linkConfig;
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

    public HostConfig getConfig() {
        return config;
    }

    public static class HostConfig {
        @SerializedName("primaryHost")
        private String primaryHost;

        @SerializedName("backupHost")
        private String backupHost;

        public String getPrimaryHost() {
            return primaryHost;
        }

        public String getBackupHost() {
            return backupHost;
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
