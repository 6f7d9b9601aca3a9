/*
 * Gson payload for a search request, adding searchId, keyword, state and num to the "from" code
 * kept by SearchSourceBase. It can be built whole or from the source code alone and then filled
 * through setters.
 */
package app.report.event;

import com.google.gson.annotations.SerializedName;

public class SearchEvent extends SearchSourceBase {

    @SerializedName("searchId")
    private String searchId;
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("state")
    private int state;
    @SerializedName("num")
    private int num;

    /**
     * Leaves the strings null and state and num at 0 until the setters are called.
     */
    public SearchEvent(@FromSourceDef int from) {
        super(from);
    }

    /**
     * Fills every field at once; none of the values are checked.
     */
    public SearchEvent(@FromSourceDef int from, String searchId, String keyword, int state, int num) {
        super(from);
        this.searchId = searchId;
        this.keyword = keyword;
        this.state = state;
        this.num = num;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getNum() {
        return num;
    }

    public String getSearchId() {
        return searchId;
    }

    public int getState() {
        return state;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setState(int state) {
        this.state = state;
    }

}
