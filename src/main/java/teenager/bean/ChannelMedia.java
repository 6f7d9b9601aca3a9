/*
 * Data holder for a piece of media tied to a channel, serialized by Gson under the keys mediaType,
 * mediaId and channelId next to the uid and source fields it inherits from ThirdPartyUser.
 */
package teenager.bean;

import com.google.gson.annotations.SerializedName;

public class ChannelMedia extends ThirdPartyUser {

    @SerializedName("mediaType")
    private int mediaType;

    @SerializedName("mediaId")
    private String mediaId;

    @SerializedName("channelId")
    private String channelId;

    public ChannelMedia(String uid, int mediaType, String mediaId, String channelId, int source) {
        // The parent stores uid and source, so Gson writes them into the same flat JSON object as
        // the three media fields.
        super(uid, source);
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
