/*
 * Parsed form of one feed entry. The @JsonAdapter annotation makes Gson build it through
 * FeedItemAdapter rather than by reflection, so the fields carry no JSON key names and are filled
 * through the setters. content and debugInfo are held as Object because their runtime type depends
 * on sourceType.
 */
package app.feed.model;

import com.yixia.module.common.bean.FeedStatisticBean;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(FeedItemAdapter.class)
public class FeedItem {
    private String id;

    private String impressionId;

    private String scheme;

    private int sourceType;

    private int template;

    private String title;

    /**
     * FeedItemAdapter.read never sets adFlag, statistic or clientShow; they keep their defaults
     * until their setters are called.
     */
    private Object adFlag;

    private Object content;

    private Object debugInfo;

    private FeedStatisticBean statistic;

    private boolean clientShow;

    public Object getAdFlag() {
        return this.adFlag;
    }

    /**
     * Unchecked cast: the caller picks T, and a wrong choice surfaces as a ClassCastException
     * where the result is assigned.
     */
    public <T> T getContent() {
        return (T) content;
    }

    /**
     * Same unchecked cast as getContent; debugInfo stays null for items with sourceType 1.
     */
    public <D> D getDebugInfo() {
        return (D) debugInfo;
    }

    public FeedStatisticBean getStatistic() {
        return this.statistic;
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

    /**
     * Primitive field, so it reads false until setClientShow is called.
     */
    public boolean getClientShow() {
        return clientShow;
    }

    public void setAdFlag(Object adFlag) {
        this.adFlag = adFlag;
    }

    public void setClientShow(boolean clientShow) {
        this.clientShow = clientShow;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setDebugInfo(Object debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setStatistic(FeedStatisticBean feedStatisticBean) {
        this.statistic = feedStatisticBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public void setScheme(String scheme) {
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
