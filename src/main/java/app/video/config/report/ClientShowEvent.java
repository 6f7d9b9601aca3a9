/*
 * Holds one impression record for Gson to turn into JSON, with each field sent under its own name.
 * The three ids are fixed at construction, while page, position, source, keyword, label, page
 * type, content type and refresh count come from setters and keep 0 or null when a caller skips
 * them.
 */
package app.video.config.report;

import com.google.gson.annotations.SerializedName;

/**
 * An item shown to the viewer ("event_clientshow"): which one, where (page of 20, position) and
 * from which list.
 */
public class ClientShowEvent {

    @SerializedName("itemId")
    private final String itemId;
    @SerializedName("mediaId")
    private final String mediaId;
    @SerializedName("impressionId")
    private final String impressionId;
    @SerializedName("page")
    private int page;
    @SerializedName("position")
    private int position;
    @SerializedName("source")
    private int source;
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("label")
    private String label;
    @SerializedName("pageType")
    private int pageType;
    @SerializedName("contentType")
    private int contentType;
    @SerializedName("refreshCount")
    private int refreshCount;

    /**
     * The ids are final, so an event names one item for its whole life and another item needs a
     * new object; none of them is checked and any may be null.
     */
    public ClientShowEvent(String itemId, String mediaId, String impressionId) {
        this.itemId = itemId;
        this.mediaId = mediaId;
        this.impressionId = impressionId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }
}
