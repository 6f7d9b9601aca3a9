/*
 * Raw Gson binding of one feed JSON object, used by FeedItemAdapter as the first step of reading a
 * FeedItem. content and debugInfo stay as JsonObject trees so they can be parsed later into a type
 * chosen by sourceType.
 */
package app.feed.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class FeedItemPayload {

    /**
     * The JSON key is "itemId" while the field and accessors use id.
     */
    @SerializedName("itemId")
    private String id;

    @SerializedName("impressionId")
    private String impressionId;

    @SerializedName("scheme")
    private String scheme;

    /**
     * An absent sourceType reads as 0, which FeedItemAdapter sends to its FeedService branch
     * because only 1 selects the video parse.
     */
    @SerializedName("sourceType")
    private int sourceType;

    @SerializedName("template")
    private int template;

    @SerializedName("title")
    private String title;

    /**
     * Null when the key is missing, which gives null content for sourceType 1.
     */
    @SerializedName("content")
    private JsonObject content;

    @SerializedName("debugInfo")
    private JsonObject debugInfo;

    public JsonObject getContent() {
        return this.content;
    }

    public JsonObject getDebugInfo() {
        return this.debugInfo;
    }

    public String getId() {
        return this.id;
    }

    public String getImpressionId() {
        return this.impressionId;
    }

    public String getScheme() {
        return this.scheme;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public int getTemplate() {
        return this.template;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(JsonObject content) {
        this.content = content;
    }

    public void setDebugInfo(JsonObject debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public void setScheme(final String scheme) {
        this.scheme = scheme;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
