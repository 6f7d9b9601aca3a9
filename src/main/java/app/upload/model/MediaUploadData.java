/*
 * Pairs a MediaInfoBean and an UploadInfo, which Gson reads from the JSON keys mediaInfo and
 * uploadInfo; UploadInfo carries only a fileKey.
 */
package app.upload.model;

import com.google.gson.annotations.SerializedName;
import com.yixia.module.common.bean.MediaInfoBean;

public class MediaUploadData {
    @SerializedName("mediaInfo")
    private MediaInfoBean mediaInfo;
    @SerializedName("uploadInfo")
    private UploadInfo uploadInfo;

    public MediaInfoBean getMediaInfo() {
        return mediaInfo;
    }

    public UploadInfo getUploadInfo() {
        return uploadInfo;
    }

    public void setMediaInfo(MediaInfoBean mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setUploadInfo(UploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }
}
