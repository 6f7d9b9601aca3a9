/*
 * Gson report payload describing one content search hit, with each field written under its
 * @SerializedName key and the "from" source code inherited from SearchSourceBase. The six-argument
 * constructor fills every field at once, while the source-only constructor leaves the strings null
 * and the ints 0 until the setters fill them.
 */
package app.report.event;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ContentSearchEvent extends SearchSourceBase {

    @SerializedName("searchId")
    private String searchId;
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("conId")
    private String conId;
    @SerializedName("resultType")
    private int resultType;
    @SerializedName("loc")
    private int loc;

    /**
     * Source code first, then the search fields; nothing is validated, so null strings and any int
     * values pass straight into the payload.
     */
    public ContentSearchEvent(@FromSourceDef int from, String searchId, String keyword, String conId, int resultType, int loc) {
        super(from);
        this.searchId = searchId;
        this.keyword = keyword;
        this.conId = conId;
        this.resultType = resultType;
        this.loc = loc;
    }

    /**
     * Leaves searchId, keyword and conId null and resultType and loc at 0; Gson skips null fields
     * by default, so an unset string simply vanishes from the JSON.
     */
    public ContentSearchEvent(@FromSourceDef int from) {
        super(from);
    }

    public String getConId() {
        return conId;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getLoc() {
        return loc;
    }

    public int getResultType() {
        return resultType;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLoc(int loc) {
        this.loc = loc;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /**
     * Marker for int parameters, kept only in source, so its constants give callers names for the
     * values 1 to 3 but add nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface ContentSearchDef {
        int VALUE_ONE = 1;
        int VALUE_TWO = 2;
        int VALUE_THREE = 3;
    }
}
