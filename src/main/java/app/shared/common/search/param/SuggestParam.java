package app.shared.common.search.param;

import com.google.gson.annotations.SerializedName;

/**
 * Params of the suggestions for a typed word (/feed/suggest).
 */
public class SuggestParam {

    @SerializedName("keyword")
    private final String keyword;

    public SuggestParam(String keyword) {
        this.keyword = keyword;
    }
}
