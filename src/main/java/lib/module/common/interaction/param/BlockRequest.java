package lib.module.common.interaction.param;

import com.google.gson.annotations.SerializedName;

/**
 * The params of /user/blacklist/block: the user and the type, "1" block, "2" unblock.
 */
public class BlockRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("type")
    private final String type;

    public BlockRequest(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }
}
