package app.shared.common.api.param.user;

import com.google.gson.annotations.SerializedName;

/**
 * Params of /user/follow/followOrCancel: the user and the action (1 follow, 2 cancel).
 */
public class FollowParam {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("type")
    private final int type;

    public FollowParam(String userId, int type) {
        this.userId = userId;
        this.type = type;
    }
}
