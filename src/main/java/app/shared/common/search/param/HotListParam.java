package app.shared.common.search.param;

import com.google.gson.annotations.SerializedName;

/**
 * Params of the hot search list (/feed/hotRecommend).
 */
public class HotListParam {

    @SerializedName("type")
    private final int type;

    public HotListParam(int type) {
        this.type = type;
    }
}
