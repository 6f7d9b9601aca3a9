/*
 * Downloads a URL's body into a given file, as an ApiRequest whose result is an ApiResponse
 * holding that file. It sends no headers, params or body. onResponse prepares the parent directory
 * and skips the download when an existing file already matches the server's Content-MD5. Otherwise
 * it streams the body to disk, reporting each chunk to the listener if one is set, then checks the
 * digest again. Failures are raised as PointException, whose message onError copies into the
 * result.
 */
package app.http;

import androidx.annotation.Nullable;

import android.text.TextUtils;
import android.util.Base64;

import app.helper.ThrowableUtil;
import app.log.Log2;
import app.model.ApiResponse;

import com.ixrorel.basic.error.PointException;
import com.ixrorel.basic.utils.MD5;

import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 文件网络下载器
 */
public class FileDownloadRequest implements ApiRequest<ApiResponse<File>> {
    private final String url;
    /**
     * Holds the target file as its data from construction; code is set to 1 only after a
     * successful download or a matching existing file.
     */
    private final ApiResponse<File> result = new ApiResponse<>();
    private ProgressListener listener;

    public FileDownloadRequest(String url, File file) {
        this.url = url;
        this.result.setData(file);
    }

    @Override
    @Nullable
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    @Nullable
    public List<Header> getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Turns the Base64 Content-MD5 header into lowercase hex for comparison with MD5.file. It
     * returns null for a missing or empty header, which disables both digest checks.
     */
    private String md5ToHex(String content) {
        if (TextUtils.isEmpty(content))
            return null;
        byte[] bytes = Base64.decode(content, Base64.DEFAULT);
        StringBuilder sb = new StringBuilder();

        for (byte b : bytes) {
            // Masking with 0xFF maps negative bytes to 0..255 and the loop pads to two digits, so
            // byte -1 becomes "ff" and byte 10 becomes "0a".
            StringBuilder hex = new StringBuilder(Integer.toHexString(b & 0xFF));
            while (hex.length() < 2) {
                hex.insert(0, "0");
            }
            sb.append(hex);
        }

        return sb.toString();
    }

    @Override
    public void onResponse(Response response) throws Exception {
        if (response == null)
            throw new PointException("Http Response 是空!");
        if (!response.isSuccessful())
            throw new PointException(String.format(Locale.CHINA, "Http Response code(%d)!", response.code()));
        if (response.body() == null)
            throw new PointException("Http Response body 是空!");

        // 判断父目录
        File parent = result.getData().getParentFile();
        // A plain file sitting where the parent directory should be is deleted first, so that
        // mkdirs below can create the directory.
        if (parent != null && parent.exists() && !parent.isDirectory() && !parent.delete())
            throw new PointException(String.format(Locale.CHINA, "文件父目录(%s)是文件,并删除失败!", parent.getPath()));
        if (parent != null && !parent.exists() && !parent.mkdirs())
            throw new PointException(String.format(Locale.CHINA, "创建父目录(%s)失败!", parent.getPath()));

        // md5校验
        final String md5 = md5ToHex(response.header("content-md5"));
        // Only an existing file combined with a known digest allows the download to be skipped;
        // without a header the file is always overwritten.
        if (result.getData().exists() && md5 != null && md5.length() > 0) {
            // A match sets code 1 and returns without reading the body. A mismatch deletes the
            // stale file so the stream below starts from empty.
            if (md5.equals(MD5.file(result.getData().getPath()))) { // 文件存在
                result.setCode(1);
                Log2.verbose(getClass().getName(), String.format(Locale.CHINA, "(%s)已经存在了", result.getData().getPath()));
                return;
            } else if (!result.getData().delete())
                throw new PointException(String.format(Locale.CHINA, "删除已经存在文件(%s)失败!", result.getData().getPath()));
        }


        InputStream is = null;
        OutputStream os = null;
        try {
            // body
            is = response.body().byteStream();
            os = new FileOutputStream(result.getData());

            // Reads the body in 4096-byte chunks (1024 shifted left by 2).
            byte[] buffer = new byte[1024 << 2];
            int len;
            // 进度
            long total = response.body().contentLength();

            // Each chunk is flushed and reported as it is written. The listener gets this chunk's
            // length, not a running sum, plus the Content-Length total, which OkHttp gives as -1
            // when it is unknown.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                os.flush();

                if (listener != null) {
                    listener.onProgress(len, total);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or write failure, including the OkHttp body or file-open errors above, is
            // replaced by one generic PointException after its trace is printed.
            throw new PointException("网络异常");
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Verifies the written file against the header digest when one was sent.
        if (md5 != null && md5.length() > 0 && !md5.equals(MD5.file(result.getData().getPath())))
            throw new PointException(String.format(Locale.CHINA, "下载文件(%s)的md5值和header(%s)头不匹配!", result.getData().getPath(), md5));
        result.setCode(1);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPrepare(List<Header> headers, List<Header> forms) {

    }

    @Override
    public void onError(List<Header> headers, List<Header> forms, Throwable e) {
        // PointException messages become the result's msg. Other errors are only logged with the
        // URL, a millisecond timestamp and the stack trace, and msg stays unchanged.
        if (e instanceof PointException) {
            result.setMsg(e.getMessage());
        } else {
            String message = "请求错误\n" +
                    "=======================\n" +
                    "URL：" + getUrl() + "\n" +
                    "-----------------------\n" +
                    String.format(Locale.CHINA, "request time:%d\n", System.currentTimeMillis()) +
                    "\n-----------------------\n" +
                    ThrowableUtil.getStackTraceString(e);
            Log2.warn(getClass().getName(), message);
        }
    }

    @Override
    public ApiResponse<File> getResult() {
        return result;
    }

    /**
     * Must be set before the request runs; requestFile in HttpTool sets it just before scheduling.
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }
}
