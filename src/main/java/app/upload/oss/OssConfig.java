/*
 * Plain holder for an object-storage upload description that Gson fills from JSON. Each field maps
 * to a JSON key of the same name through its SerializedName annotation, so renaming a Java field
 * does not change the key it reads. No field is checked or defaulted: a key missing from the JSON
 * leaves its field null, and the setters let code build or change an instance without JSON.
 */
package app.upload.oss;

import com.google.gson.annotations.SerializedName;

public class OssConfig {

    /**
     * The annotation pins the JSON key, so this mapping survives field renaming or minification
     * that would otherwise change the name Gson looks up.
     */
    @SerializedName("accessKeyId")
    private String accessKeyId;
    @SerializedName("accessKeySecret")
    private String accessKeySecret;
    @SerializedName("bucketName")
    private String bucketName;
    @SerializedName("callback")
    private String callback;
    @SerializedName("callbackVar")
    private String callbackVar;
    @SerializedName("endpoint")
    private String endpoint;
    @SerializedName("fileKey")
    private String fileKey;
    @SerializedName("securityToken")
    private String securityToken;
    /**
     * fileUrl is read and written like every other field; nothing here derives it from endpoint,
     * bucketName or fileKey.
     */
    @SerializedName("fileUrl")
    private String fileUrl;

    public String getAccessKeyId() {

        return accessKeyId;
    }

    public String getAccessKeySecret() {

        return accessKeySecret;
    }

    public String getBucketName() {

        return bucketName;
    }

    public String getCallback() {

        return callback;
    }

    public String getCallbackVar() {

        return callbackVar;
    }

    public String getEndpoint() {

        return endpoint;
    }

    public String getFileUrl() {

        return fileUrl;
    }

    public String getFileKey() {

        return fileKey;
    }

    public String getSecurityToken() {

        return securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCallbackVar(String callbackVar) {
        this.callbackVar = callbackVar;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
