/*
 * Uploads one local file, plus optional text fields, as a multipart POST and returns the raw
 * Response. A single OkHttpClient is stored in a static field, built when it is still null and
 * reused by later instances. Before any network use, upload checks that the file exists and that
 * Android can map its extension to a MIME type; failures throw PointException. During the call,
 * each write of the file body is passed to the listener along with the file's size.
 */
package app.upload.oss;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.ixrorel.basic.error.PointException;

import app.http.Header;
import app.http.ProgressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OssUploader {

    /**
     * The write timeout is much longer than connect and read because it bounds sending the file
     * body.
     */
    private static final int CONNECT_TIMEOUT_SECONDS = 10, READ_TIMEOUT_SECONDS = 10, WRITE_TIMEOUT_SECONDS = 180;

    private static OkHttpClient client;

    public OssUploader() {
        initClient();
    }

    private synchronized void initClient() {
        // Built only while the static field is null, so all uploader instances share its timeouts
        // and connection pool.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            client = builder.build();
        }
    }

    /**
     * 上传文件
     *
     * @param url        地址
     * @param parameters 参数信息
     * @param targetFile 上传的文件
     * @param listener   进度监听器
     * @return 请求结果
     * @throws Exception 异常
     */
    public Response upload(String url, List<Header> parameters, File targetFile, ProgressListener listener) throws Exception {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        if (parameters != null && parameters.size() > 0) {
            for (Header item : parameters) {
                String name = item.getName();
                // Only an empty name skips a field; an empty value is still sent.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                multipartBuilder.addFormDataPart(name, item.getValue());
            }
        }

        // These checks run after the text fields are added, but the builder is simply discarded
        // when they throw.
        if (targetFile == null) {
            throw new PointException("上传的文件为空！");
        }
        if (!targetFile.exists()) {
            throw new PointException(String.format(Locale.CHINA, "上传的文件(%s)不存在", targetFile.getPath()));
        }
        String fileType = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(targetFile).toString());
        String mineType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);
        // An extension Android does not know, or none at all, rejects the file before anything is
        // sent.
        if (mineType == null) {
            throw new PointException("文件类型不支持");
        }
        // The file always goes in a part named "file", using the file's own name as the filename.
        multipartBuilder.addFormDataPart(
                "file",
                targetFile.getName(),
                new OssProgressRequestBody(
                        RequestBody.create(MediaType.parse(mineType), targetFile),
                        (byteCount) -> {
                            if (listener != null) {
                                // Receives the bytes of this write and the file's length, which is
                                // read again on every call; summing the first argument gives the
                                // progress so far.
                                listener.onProgress(byteCount, targetFile.length());
                            }
                        }
                )
        );
        MultipartBody requestBody = multipartBuilder
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // Synchronous: blocks the caller until the response arrives, and the caller must close the
        // returned Response.
        return client.newCall(request).execute();
    }

}
