package app.response;

import com.google.gson.annotations.SerializedName;

/**
 * One banner over the recommend channel (/knowvideo/topAd/getInfo): its picture.
 */
public class BannerItem {

    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
