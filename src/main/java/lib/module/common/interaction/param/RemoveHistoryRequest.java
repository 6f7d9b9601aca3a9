package lib.module.common.interaction.param;

import com.google.gson.annotations.SerializedName;

/**
 * The params of /interaction/history/remove: the answers (media ids, a comma list) taken out of
 * one's browsing history.
 */
public class RemoveHistoryRequest {

    @SerializedName("mediaIds")
    private final String mediaIds;

    public RemoveHistoryRequest(String mediaIds) {
        this.mediaIds = mediaIds;
    }
}
