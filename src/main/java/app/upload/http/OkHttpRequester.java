/*
 * Wraps one OkHttpClient to send synchronous GET, URL-encoded form and multipart upload requests,
 * each returning the raw OkHttp Response. Every public method builds a Request from a URL plus
 * name/value Header lists, drops entries with an empty name (and, for some lists, an empty value),
 * then hands it to execute. Responses pass through a recording interceptor, and cookies the server
 * sets are kept in the client's cookie jar, so later calls on the same requester send them back.
 * Multipart uploads report the total file size first and then per-write byte counts to an
 * UploadListener.
 */
package app.upload.http;

import android.text.TextUtils;

import app.http.Header;
import app.cookie.PersistentCookieJar;
import app.cookie.memory.MemoryCookieStore;
import app.cookie.persist.SharedPrefsCookiePersistor;
import app.net.ResponseRecordInterceptor;

import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OkHttpRequester {

    private final HashMap<String, List<Cookie>> headerCache;

    /**
     * Built once per requester in the constructor, so all calls on one instance share its
     * timeouts, interceptor and cookie jar.
     */
    private final OkHttpClient client;

    public OkHttpRequester() {
        // Defaults to 15 seconds each for connect, write and read.
        this(15, 15, 15);
    }

    public OkHttpRequester(int connectTimeoutSeconds, int writeTimeoutSeconds, int readTimeoutSeconds) {
        headerCache = new HashMap<>();
        client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(new ResponseRecordInterceptor())
                // 保存服务端返回的 cookie
                .cookieJar(new PersistentCookieJar(new MemoryCookieStore(), new SharedPrefsCookiePersistor()))
                .build();
    }

    /**
     * Blocks the calling thread until the response headers arrive, so callers must run this off
     * the main thread and close the returned Response.
     */
    private Response execute(Request request) throws IOException {
        // synchronously execute the request
        return client.newCall(request).execute();
    }

    /**
     * GET 请求
     *
     * @param urlResource 地址
     * @param headers     头信息
     * @return 响应信息
     * @throws IOException 异常
     */
    public Response get(String urlResource, List<Header> headers) throws IOException {
        // A null or empty address fails here as an IOException, before any request is built.
        if (TextUtils.isEmpty(urlResource)) {
            throw new IOException("请求地址不能为空");
        }
        Request.Builder request_builder = new Request.Builder();
        request_builder.url(urlResource);

        if (headers != null) {
            for (Header item : headers) {
                String name = item.getName();
                // A header with an empty name or empty value is silently dropped rather than sent
                // blank.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(item.getValue())) {
                    continue;
                }
                request_builder.addHeader(name, item.getValue());
            }
        }

        return execute(request_builder.build());
    }

    /**
     * 将参数拼接到 url 后发起 GET 请求
     *
     * @param url        地址
     * @param headers    头信息
     * @param parameters 参数信息
     * @return 响应信息
     * @throws IOException 异常
     */
    public Response getWithParams(String url, List<Header> headers, List<Header> parameters) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        // With null or empty parameters the URL is passed through unchanged.
        if (parameters != null && parameters.size() > 0) {
            stringBuilder.append(url).append("?");
            for (Header item : parameters) {
                String name = item.getName();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(item.getValue())) {
                    continue;
                }
                // Values are URL-encoded as UTF-8 before being appended.
                stringBuilder.append(name).append("=").append(URLEncoder.encode(item.getValue(), "UTF-8")).append("&");
            }
            int strLength = stringBuilder.length();
            stringBuilder.deleteCharAt(strLength - 1);
            url = stringBuilder.toString();
        }
        // Headers are filtered by get, including its empty-address check.
        return get(url, headers);
    }

    /**
     * 表单请求
     *
     * @param urlResource 地址
     * @param headers     头信息
     * @param parameters  参数信息
     * @return 请求信息
     * @throws IOException 异常
     */
    public Response postForm(String urlResource, List<Header> headers, List<Header> parameters) throws IOException {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (parameters != null) {
            for (Header item : parameters) {
                String name = item.getName();
                // Fields with an empty name or empty value are left out of the form body entirely.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(item.getValue())) {
                    continue;
                }
                formBuilder.add(name, item.getValue());
            }
        }

        FormBody formBody = formBuilder.build();

        Request.Builder request_builder = new Request.Builder();
        request_builder.url(urlResource);
        request_builder.post(formBody);

        if (headers != null) {
            for (Header item : headers) {
                String name = item.getName();
                // Unlike get, only the header name is checked here, so a header with an empty
                // value is still added.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                request_builder.addHeader(name, item.getValue());
            }
        }

        return execute(request_builder.build());
    }

    /**
     * 文件上传
     *
     * @param url        地址
     * @param headers    头信息
     * @param parameters 参数信息
     * @param files      文件信息
     * @param listener   上传进度监听器
     * @return 请求结果
     * @throws IOException 异常
     */
    public Response postMultipart(String url, List<Header> headers, List<Header> parameters, List<Header> files, UploadListener listener) throws IOException {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        if (parameters != null && parameters.size() > 0) {
            for (Header item : parameters) {
                String name = item.getName();
                // Text parts skip only an empty name; an empty value is still sent as a part.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                multipartBuilder.addFormDataPart(name, item.getValue());
            }
        }
        if (files != null) {
            long totalLength = 0;
            for (Header item : files) {
                String name = item.getName();
                File file = new File(item.getValue());
                // A file entry is skipped when its name is empty or its path does not exist, and
                // it adds nothing to the total.
                if (TextUtils.isEmpty(name) || !file.exists()) {
                    continue;
                }
                // Sums the sizes of only the files actually attached, so the total matches the
                // bytes the progress callbacks can report.
                totalLength += file.length();
                // Each file part is wrapped so every write of its bytes reaches
                // listener.onProgress; counts are per write, not cumulative, and text fields and
                // multipart boundaries are not counted.
                multipartBuilder.addFormDataPart(name, file.getName(), new ProgressRequestBody(RequestBody.create(MediaType.parse(file.getName()), file), byteCount -> {
                    if (listener != null) {
                        listener.onProgress(byteCount);
                    }
                }));
            }
            // Called while the body is only being built, so the listener gets the total before any
            // onProgress, which fires later during execute.
            if (listener != null) {
                listener.onTotalLength(totalLength);
            }
        }

        MultipartBody requestBody = multipartBuilder
                .build();
        Request.Builder request_builder = new Request.Builder()
                .url(url)
                .post(requestBody);
        if (headers != null) {
            for (Header item : headers) {
                String name = item.getName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                request_builder.addHeader(name, item.getValue());
            }
        }
        // The upload bytes are written, and progress reported, on this thread inside the
        // synchronous call.
        return execute(request_builder.build());
    }

}
