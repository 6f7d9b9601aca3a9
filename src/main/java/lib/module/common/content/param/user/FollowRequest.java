package lib.module.common.content.param.user;

import com.google.gson.annotations.SerializedName;

/**
 * The params of /user/follow/followOrCancel: the user and the type, "1" follow, "2" cancel.
 */
public class FollowRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("type")
    private final String type;

    public FollowRequest(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }

    /** The user the request is for. */
    public String getKey() {
        return userId;
    }

    /** "1" follow, "2" cancel. */
    public String getType() {
        return type;
    }
}
