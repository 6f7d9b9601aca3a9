/*
 * Carries a single fileKey string, which Gson reads from the JSON key of the same name.
 */
package app.upload.model;

import com.google.gson.annotations.SerializedName;

public class UploadInfo {
    @SerializedName("fileKey")
    private String fileKey;

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
