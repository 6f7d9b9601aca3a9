/*
 * Gson maps one upload target from JSON: a mediaId, an int type, an upload server string, and an
 * uploadToken parsed into an OssConfig object. The fields are stored and returned as given,
 * defaulting to null or zero when the JSON omits them.
 */
package app.upload.model;

import app.upload.oss.OssConfig;
import com.google.gson.annotations.SerializedName;

/**
 * 上传口令及地址
 */
public class UploadFile {
    @SerializedName("mediaId")
    private String mediaId;
    @SerializedName("type")
    private int type;
    @SerializedName("uploadServer")
    private String uploadServer;
    @SerializedName("uploadToken")
    private OssConfig uploadToken;

    public String getMediaId() {
        return mediaId;
    }

    public int getType() {
        return type;
    }

    public String getUploadServer() {
        return uploadServer;
    }

    public OssConfig getUploadToken() {
        return uploadToken;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadServer(String uploadServer) {
        this.uploadServer = uploadServer;
    }

    public void setUploadToken(OssConfig uploadToken) {
        this.uploadToken = uploadToken;
    }
}
