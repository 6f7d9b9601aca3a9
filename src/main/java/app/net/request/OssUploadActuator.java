/*
 * RxJava step that takes the result of an upload-credential request, uploads file to object
 * storage with the OSS SDK and returns the stored file's URL. A result code other than 1 passes
 * through as a failure without uploading. Otherwise the STS credentials, endpoint, bucket and
 * object key from the OssConfig build a client and a put request, optional callback settings are
 * decoded and attached, and the upload runs synchronously on the calling thread while progress
 * goes to listener. Each outcome becomes an UploadResult: code 1 with the URL, or an error code
 * with a message.
 */
package app.net.request;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.http.ProgressListener;
import app.http.Result;
import app.http.ResponseUtils;
import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.upload.oss.OssConfig;
import app.upload.oss.OssUploader;
import app.studio.core.feature.record.AppContextHolder;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 上传凭证结果的处理者，将文件上传到 OSS
 */
public class OssUploadActuator implements Function<Result<ApiResponse<OssConfig>>, Result<ApiResponse<String>>> {
    private static final String TAG = "InternalUploadActuator";

    private OssUploader request;
    /**
     * 上传进度监听器
     */
    private ProgressListener listener;
    /**
     * 待上传的文件
     */
    private File file;

    public OssUploadActuator(OssUploader request, ProgressListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * Only this constructor sets file, which apply uploads from.
     */
    public OssUploadActuator(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    public OssUploadActuator(ProgressListener listener) {
        this.request = new OssUploader();
        this.listener = listener;
    }

    private void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // The listener is optional; progress is dropped when it is null.
        if (this.listener != null) {
            listener.onProgress(currentSize, totalSize);
        }
    }

    @Override
    public Result<ApiResponse<String>> apply(Result<ApiResponse<OssConfig>> result) {
        // 后端接口返回的上传凭证
        if (1 != result.getData().getCode()) {
            return new UploadResult(result.getData().getCode(), result.getData().getMsg());
        }
        OssConfig config = result.getData().getData();
        String endPoint = config.getEndpoint();
        /*
          获取上传凭证
         */
        // 采用阿里云STS上传凭证
        String accessKeyId = config.getAccessKeyId();
        String accessKeySecret = config.getAccessKeySecret();
        String securityToken = config.getSecurityToken();
        String bucketName = config.getBucketName();
        String fileKey = config.getFileKey();


        //创建凭证
        //采用STS临时授权
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        //创建OSSClient实例对象
        // An endpoint named by IP address is reached path-style, with the Host header taken from
        // the client configuration (the endpoint's own host and port).
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(android.net.Uri.parse(endPoint).getEncodedAuthority());
        OSS oss = new OSSClient(AppContextHolder.getAppContext(), endPoint, credentialProvider, conf);

        // 创建PutObjectRequest对象
        PutObjectRequest put = new PutObjectRequest(bucketName, fileKey, file.getPath());

        // The callback config arrives as Base64-encoded JSON; it is decoded and parsed into a
        // string map for the SDK, and skipped when null or empty.
        if (!TextUtils.isEmpty(config.getCallback())) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            put.setCallbackParam(GsonFactory.createGson().fromJson(new String(Base64.decode(config.getCallback(), Base64.DEFAULT)), type));
        }
        // Callback variables use the same Base64-then-JSON format.
        if (!TextUtils.isEmpty(config.getCallbackVar())) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            put.setCallbackVars(GsonFactory.createGson().fromJson(new String(Base64.decode(config.getCallbackVar(), Base64.DEFAULT)), type));
        }
        //将上传进度加入put回调
        put.setProgressCallback((request, currentSize, totalSize) -> onProgress(request, currentSize, totalSize));


        try {
            // Blocks until the upload finishes or fails.
            OSSResult ossResult = oss.putObject(put);
            // Only HTTP 200 counts as success; the returned URL comes from the config, not from
            // the storage reply.
            if (ossResult.getStatusCode() == 200) {
                return new UploadResult(1, config.getFileUrl());
            } else {
                return new UploadResult(-100004, "OSS 状态：" + ossResult.getStatusCode());
            }
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
        }
        // SDK client and service errors are printed and reported here as -100003; other runtime
        // exceptions propagate out of apply.
        return new UploadResult(-100003, "OSS上传出错");
    }


    /**
     * Keeps the URL in data on success and the text in msg on failure, matching the code 1 check
     * in ResultConsumer and ResultDispatcher.
     */
    public static class UploadResult implements Result<ApiResponse<String>> {
        private final ApiResponse<String> result;

        @Override
        public String getMessage() {
            // Returns data, which is set only on success, so error text must be read from
            // getData().getMsg().
            return result.getData();
        }

        @Override
        public ApiResponse<String> getData() {
            return result;
        }

        private UploadResult(int code, String message) {
            result = new ApiResponse<>();
            result.setCode(code);
            if (code == 1) {
                result.setData(message);
            } else {
                result.setMsg(message);
            }
        }

        @Override
        public int type() {
            return ResponseUtils.getType(this);
        }
    }
}
