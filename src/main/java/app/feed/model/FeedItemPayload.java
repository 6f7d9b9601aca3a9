package app.feed.model;

import d.j.c.m;
import d.j.c.u.c_2;

/**
 * One feed entry as read. FeedItemAdapter copies its plain fields into a FeedItem and uses
 * sourceType to decide how content is turned into an object.
 */
public class FeedItemPayload {

    /**
     * The key is "itemId" while the field and its accessors say id.
     */
    @c_2("itemId")
    private String id;

    @c_2("impressionId")
    private String impressionId;

    @c_2("scheme")
    private String scheme;

    /**
     * An int, so 0 unless set; 0 takes the FeedService branch in FeedItemAdapter.
     */
    @c_2("sourceType")
    private int sourceType;

    @c_2("template")
    private int template;

    @c_2("title")
    private String title;

    /**
     * content and debugInfo stay as m so their target type can be chosen once sourceType is known.
     */
    @c_2("content")
    private m content;

    @c_2("debugInfo")
    private m debugInfo;

    public m getContent() {
        return this.content;
    }

    public m getDebugInfo() {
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

    public void setContent(m content) {
        this.content = content;
    }

    public void setDebugInfo(m debugInfo) {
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
