package teenager.bean;

import d.j.c.u.c_2;

/**
 * Adds media and channel fields to the inherited uid and source.
 */
public class ChannelMedia extends ThirdPartyUser {

    @c_2("mediaType")
    private int mediaType;

    @c_2("mediaId")
    private String mediaId;

    @c_2("channelId")
    private String channelId;

    /**
     * source comes last here but goes to ThirdPartyUser with uid; mediaType and source are both
     * int, so swapping them still compiles.
     */
    public ChannelMedia(String uid, int mediaType, String mediaId, String channelId, int source) {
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
