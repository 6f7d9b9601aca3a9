/*
 * Base for the app's HTTP requests that adds timing, failure reporting and plain-text body reading
 * to BaseHttpTask. onStart stamps startTime, and both onPrepare and onError subtract it from the
 * current time, so their elapsed figures are measured from the latest onStart. onError reports an
 * analytics event, hands socket-level failures to the parent handler, writes a warning dump of
 * headers, params and the error, and then checks the parsed result for two codes that trigger a
 * logout.
 */
package app.net.request2;

import androidx.annotation.Nullable;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.http.Header;
import app.log.Log2;
import app.log.LogDispatcher;
import app.lifecycle.AppState;
import app.manager.Managers;
import app.model.activity.ActionHolder;
import app.net.request.BaseHttpTask;

import com.ixrorel.basic.error.PointException;

import okhttp3.Response;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseRequest<T> extends BaseHttpTask<T> {

    private static final String TAG = "tag_network";

    private long startTime;

    /**
     * Renders the full stack trace as UTF-8 text through an in-memory PrintStream; if the stream
     * cannot be set up, an empty string is returned instead.
     */
    private static String stackTraceToString(Throwable throwable) {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             PrintStream ps = new PrintStream(baos, true, "UTF-8")) {
            throwable.printStackTrace(ps);
            ps.flush();
            return new String(baos.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
        return "";
    }

    @Override
    public void onPrepare(List<Header> myHeader, List<Header> params) {
        // Logs the URL with the milliseconds elapsed since startTime.
        Log2.verbose(TAG, "结束：" + getUrl() + " 用时:" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onResponse(Response response) throws Exception {
        super.onResponse(response);
    }

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onError(List<Header> myHeader, List<Header> params, Throwable error) {

        Map<String, Object> properties = new ArrayMap<>();
        properties.put("url", getUrl());
        // The event carries the elapsed time since onStart and, under the key "net", the current
        // AppState.activityCount.
        properties.put("useTime", System.currentTimeMillis() - startTime);
        properties.put("error", error.getMessage());
        properties.put("net", AppState.activityCount);
        LogDispatcher.log(1, "event_client_api_error", properties);

        // 网络类异常交给父类处理
        if (error instanceof SocketTimeoutException
                || error instanceof UnknownHostException
                || error instanceof SocketException) {
            // Socket-level errors go to the parent first, but the dump and the result-code check
            // below still run for them.
            super.onError(myHeader, params, error);
        }

        StringBuilder builder = new StringBuilder();
        builder.append("请求错误");

        builder.append("\n=======================\n");
        builder.append("URL：").append(getUrl()).append("\n");
        builder.append("-----------------------\n");

        // The time stamped here is when the error is handled, in epoch milliseconds, not when the
        // request began.
        builder.append(String.format(Locale.CHINA, "request time:%d\n", System.currentTimeMillis()));

        if (myHeader != null) {
            builder.append("---------HEADER----------\n");
            for (Header header : myHeader) {
                builder.append(header.getName()).append(":\t").append(header.getValue()).append("\n");
            }
        }


        builder.append("----------PARAMS---------\n");
        // Unlike myHeader, params is iterated without a null check, so callers must pass a list.
        for (Header header : params) {
            builder.append(header.getName()).append(":\t").append(header.getValue()).append("\n");
        }

        builder.append("---------MESSAGE--------\n");

        // A PointException contributes only its message; any other error contributes its full
        // stack trace.
        if (error instanceof PointException) {
            builder.append(error.getMessage());
        } else {
            builder.append(stackTraceToString(error));
        }

        Log2.warn(TAG, builder.toString());

        // 错误码 4031、4032 时重置用户状态并发送事件
        if (result != null && (result.getCode() == 4031 || result.getCode() == 4032)) {
            Managers.getMemberManager().logout();
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActionHolder(ActionHolder.ActionFlags.ACTION_ONE));
        }
    }

    @Override
    public String readAll(@Nullable Reader reader) throws IOException {
        // Copies the reader one char at a time until end of stream; a null reader yields an empty
        // string, and the reader is not closed here.
        if (reader != null) {
            BufferedReader br = new BufferedReader(reader);
            StringBuilder sb = new StringBuilder();
            int c;
            // Reading continues to the end of stream, and line breaks are kept as they are.
            while ((c = br.read()) != -1) {
                sb.append((char) c);
            }
            return sb.toString();
        }
        return "";
    }
}
