/*
 * Request for upload credentials at /toolbox/upload/apply: it sends the business type and file
 * name, plus an optional content id, and parseBody unwraps the uploadToken object into an
 * OssConfig result. The file is kept so the later upload step can use it. onError maps network
 * failures through the base class and logs the URL, headers, parameters and failure text.
 */
package app.net.request;

import com.ixrorel.basic.error.PointException;

import app.helper.ThrowableUtil;
import app.http.Header;
import app.log.Log2;
import app.model.ApiResponse;
import app.upload.oss.OssConfig;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Reader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

public class UploadApplyTask extends BaseHttpTask<OssConfig> {
    public File file;

    public File getFile() {
        return file;
    }

    public UploadApplyTask(final @UploadType String business, File file) {
        this.file = file;
        // fileKey is the bare file name, without its directory.
        addParam("type", business);
        addParam("fileKey", file.getName());
    }

    public UploadApplyTask(final @UploadType String business, File file, String contentId) {
        this.file = file;
        addParam("type", business);
        addParam("fileKey", file.getName());
        // A null contentId is dropped by addParam, leaving the same two parameters as the other
        // constructor.
        addParam("contentId", contentId);
    }

    @Override
    public void onPrepare(List<Header> header, List<Header> params) {
    }

    /**
     * 重写这个方法监听请求开始
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onError(List<Header> header, List<Header> params, Throwable throwable) {
        // JSON parse errors are not passed on, so when parseBody threw before setting result,
        // getResult falls back to -1010000.
        if (throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException) {
            super.onError(header, params, throwable);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("请求错误");
        sb.append("\n=======================\n");
        sb.append("URL：");
        sb.append(getUrl());
        sb.append("\n");
        sb.append("-----------------------\n");
        sb.append(String.format(Locale.CHINA, "request time:%d\n", System.currentTimeMillis()));
        if (header != null) {
            sb.append("---------HEADER----------\n");
            for (Header h : header) {
                sb.append(h.getName());
                sb.append(":\t");
                sb.append(h.getValue());
                sb.append("\n");
            }
        }
        sb.append("----------PARAMS---------\n");
        // params must be non-null; both actuators pass the request's own list.
        for (Header p : params) {
            sb.append(p.getName());
            sb.append(":\t");
            sb.append(p.getValue());
            sb.append("\n");
        }
        sb.append("---------MESSAGE--------\n");
        // For a PointException from parseResponse the short code and message text is logged
        // instead of a stack trace.
        if (throwable instanceof PointException) {
            sb.append(throwable.getMessage());
        } else {
            sb.append(ThrowableUtil.getStackTraceString(throwable));
        }
        Log2.warn("TAG", sb.toString());
    }

    @Override
    public String getApiPath() {
        return "/toolbox/upload/apply";
    }

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type responseType = new TypeToken<ApiResponse<UploadTokenBean>>() {
        }.getType();
        ApiResponse<UploadTokenBean> apiResponse = GSON.fromJson(reader, responseType);
        result = new ApiResponse<>();
        // On code 1 the wrapper's token becomes the data; otherwise code and message are copied,
        // so parseResponse rejects the response.
        if (apiResponse.getCode() == 1) {
            result.setCode(1);
            result.setData(apiResponse.getData().getToken());
        } else {
            result.setCode(apiResponse.getCode());
            result.setMsg(apiResponse.getMsg());
        }
    }


    /**
     * Matches the response's data object, whose uploadToken field holds the storage settings.
     */
    public static class UploadTokenBean {
        @com.google.gson.annotations.SerializedName("uploadToken")
        private OssConfig token;

        private UploadTokenBean() {
        }

        public OssConfig getToken() {
            return token;
        }

        public void setToken(OssConfig ossBean) {
            this.token = ossBean;
        }
    }

    /**
     * Source-only marker for the business argument; it keeps no values at runtime and nothing here
     * checks the string.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadType {
        String BUSINESS_1 = "1";
        String BUSINESS_2 = "2";
        String BUSINESS_3 = "3";
        String BUSINESS_4 = "4";
        String BUSINESS_5 = "5";
    }


}
