/*
 * Holds a JSON reply that Gson fills with what an object-storage upload needs. It gives where the
 * file goes (fileKey, fileUrl, bucketName, endpoint) and an access key id, secret and security
 * token with an expiration. It also carries callback and callbackVar strings. Every field is a
 * plain String, stored and returned as received; nothing here parses, checks or combines them.
 */
package app.upload.model;

import com.google.gson.annotations.SerializedName;

public class OssCredential {
    @SerializedName("fileKey")
    private String fileKey;
    @SerializedName("fileUrl")
    private String fileUrl;
    @SerializedName("bucketName")
    private String bucketName;
    @SerializedName("endpoint")
    private String endpoint;
    /**
     * accessKeyId, accessKeySecret and securityToken are returned verbatim. A caller building an
     * upload client must pass all three together with the endpoint.
     */
    @SerializedName("accessKeyId")
    private String accessKeyId;
    @SerializedName("accessKeySecret")
    private String accessKeySecret;
    @SerializedName("securityToken")
    private String securityToken;
    /**
     * Kept as the server's text. Any caller that compares it with the clock must parse it first,
     * and nothing here says which format it uses.
     */
    @SerializedName("expiration")
    private String expiration;
    /**
     * callback and callbackVar are opaque strings passed through untouched.
     */
    @SerializedName("callback")
    private String callback;
    @SerializedName("callbackVar")
    private String callbackVar;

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

    public String getExpiration() {
        return expiration;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFileUrl() {
        return fileUrl;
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

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
