package app.upload.oss;

import d.j.c.u.c_2;

/**
 * Each field's annotation key equals its field name; renaming a field does not change that key.
 * There is no validation, so any field may be null. accessKeySecret and securityToken hold
 * credentials, so keep them out of logs.
 */
public class OssConfig {

    @c_2("accessKeyId")
    private String accessKeyId;
    @c_2("accessKeySecret")
    private String accessKeySecret;
    @c_2("bucketName")
    private String bucketName;
    @c_2("callback")
    private String callback;
    @c_2("callbackVar")
    private String callbackVar;
    @c_2("endpoint")
    private String endpoint;
    @c_2("fileKey")
    private String fileKey;
    @c_2("securityToken")
    private String securityToken;
    @c_2("fileUrl")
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
