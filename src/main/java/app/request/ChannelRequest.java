package app.request;

import com.google.gson.annotations.SerializedName;

/**
 * Parameter of /knowvideo/topAd/getInfo: the place whose banners are asked for.
 */
public class ChannelRequest {

    @SerializedName("channel")
    private final String channel;

    public ChannelRequest(String channel) {
        this.channel = channel;
    }
}
