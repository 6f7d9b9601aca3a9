/*
 * Base for API requests whose result is an ApiResponse: subclasses name an endpoint path and parse
 * the body, while the base collects parameters and form fields, builds the URL and turns outcomes
 * into result. An actuator reads getParams, getHeaders and getUrl to send the call, then passes
 * the response to onResponse, which runs parseResponse and the subclass's parseBody; failures go
 * to onError instead. getResult always returns an ApiResponse, falling back to a fixed error code
 * when no step set one. result is mutable per-instance state, so each instance serves one call.
 */
package app.net.request;

import android.text.TextUtils;

import app.http.ApiRequest;
import app.http.Header;
import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.upload.http.HttpConstants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ixrorel.basic.error.PointException;
import com.ixrorel.basic.utils.MD5;
import com.google.gson.JsonParseException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseHttpTask<T> implements ApiRequest<ApiResponse<T>> {
    /**
     * Shared Gson that subclasses such as UploadApplyTask use to decode bodies in parseBody.
     */
    public final static Gson GSON = GsonFactory.createGson();
    /**
     * Ordered name/value pairs sent as request parameters; repeated names are kept, not merged.
     */
    private final List<Header> params;
    /**
     * Created lazily by putFormField, so it stays null until the first field is added; getHeaders
     * hands it out as it is.
     */
    private Map<String, String> formFields;
    /**
     * Set by parseBody, parseResponse or onError; null means no outcome yet, which getResult
     * replaces with a fallback.
     */
    public ApiResponse<T> result;


    public BaseHttpTask() {
        params = new ArrayList<>();
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the form fields, not HTTP headers; HttpRequestBuilder serializes them to JSON as
        // the signed body and skips them when null or empty.
        return formFields;
    }

    @Override
    public void onResponse(Response response) throws Exception {
        ResponseBody respBody = response.body();
        // With no body nothing is parsed, result stays null and getResult later reports its
        // fallback code.
        if (respBody != null) {
            parseResponse(respBody.string(), false);
        }
    }

    /**
     * 用于标识请求。
     * @return 接口路径的 MD5
     */
    @Override
    public String getBody() {
        // Actuators attach this as the key of each result through KeyedResult; equal paths give
        // equal keys, so it identifies the endpoint, not a single call.
        return MD5.md5String(getApiPath());
    }

    @Override
    public void onError(List<Header> header, List<Header> params, Throwable throwable) {
        // Only timeouts, unknown-host or socket errors and JSON parse errors are mapped to codes;
        // any other throwable leaves result unchanged, for example a result parseResponse set
        // before it threw.
        if (throwable instanceof SocketTimeoutException) {
            result = new ApiResponse<>();
            result.setCode(-1002100);
            result.setMsg("请求超时");
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketException) {
            result = new ApiResponse<>();
            result.setCode(-1002200);
            result.setMsg("网络异常,请检查网络");
        } else if (throwable instanceof JsonParseException) {
            result = new ApiResponse<>();
            result.setCode(-1003000);
            result.setMsg("解析数据出错");
        }
    }

    @Override
    @NonNull
    public List<Header> getParams() {
        return params;
    }


    @Override
    public String getUrl() {
        // Plain concatenation with no separator added: base "A", version "/v2" and path
        // "/toolbox/upload/apply" give "A/v2/toolbox/upload/apply", so the slashes must come from
        // the parts themselves.
        return String.format(Locale.CHINA, "%s%s%s", getBaseUrl(), getVersionPath(), getApiPath());
    }

    /**
     * 添加多个参数值
     *
     * @param array json 结构的数据
     */
    public void addJsonBody(Object array) {
        if (array == null) {
            return;
        }
        // The object is flattened through Gson; anything that does not become a JSON object, such
        // as a list or a bare string, is ignored.
        JsonElement jsonElement = GsonFactory.gson.toJsonTree(array);
        if (!jsonElement.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
            // Each top-level value must render as a single string; a nested object or array makes
            // getAsString throw.
            addParam(entry.getKey(), entry.getValue().getAsString());
        }
    }

    /**
     * 添加底层参数
     *
     * @param name  参数名
     * @param value 参数值
     */
    public void addParam(String name, String value) {
        // Empty names and null values are dropped silently; values are trimmed, so " 5 " is sent
        // as "5".
        if (TextUtils.isEmpty(name) || value == null) {
            return;
        }
        params.add(new Header(name, value.trim()));
    }

    public void addParams(List<Header> params) {
        if (params != null) {
            this.params.addAll(params);
        }
    }

    /**
     * 添加一个键值字段
     */
    public void putFormField(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        if (formFields == null) {
            formFields = new ArrayMap<>();
        }
        // A repeated key replaces the earlier value.
        formFields.put(key, value.trim());
    }

    /**
     * 版本路径
     * @return 版本路径
     */
    public String getVersionPath() {
        return HttpConstants.secondValue;
    }

    public abstract String getApiPath();

    public String getBaseUrl() {
        return HttpConstants.firstValue;
    }

    /**
     * @param isCache 是否是缓存数据
     * @throws IOException java.io.IOException
     * @throws        PointException com.ixrorel.basic.error.PointException
     */
    public void parseResponse(String response, boolean isCache) throws Exception {
        // parseBody must assign result; any exception it throws reaches the caller unchanged.
        try (StringReader bodyReader = new StringReader(response)) {
            parseBody(bodyReader);
        } catch (Exception e) {
            throw e;
        }
        // A null result is given code -1001000 before the throw, so getResult still returns it
        // after onError runs.
        if (result == null) {
            result = new ApiResponse<>();
            result.setCode(-1001000);
            result.setMsg("网络繁忙，请稍后");
            throw new PointException("接口解析出错：responseBean is null.");
        } else if (1 != result.getCode() && !isSuccessCode(result.getCode())) {
            throw new PointException(String.format("result:(%d) ,msg:%s", result.getCode(), result.getMsg()));
        }

    }

    /**
     * Success codes besides 1; the base accepts none.
     */
    public boolean isSuccessCode(int code) {
        return false;
    }

    /**
     * Must set result from the body, or parseResponse treats the call as failed.
     */
    public abstract void parseBody(Reader reader) throws Exception;


    public String readAll(@Nullable Reader reader) throws IOException {
        // A null reader reads as empty text rather than failing.
        if (reader == null) {
            return "";
        }
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuilder stringBuilder = new StringBuilder();
        int c;
        // Reading continues to the end of stream, and line breaks are kept as they are.
        while ((c = bufferedReader.read()) != -1) {
            stringBuilder.append((char) c);
        }
        return stringBuilder.toString();
    }

    @Override
    public ApiResponse<T> getResult() {
        // Fallback when neither parsing nor onError set a result, for example an empty response
        // body or an unmapped exception.
        if (result == null) {
            result = new ApiResponse<>();
            result.setCode(-1010000);
            result.setMsg("网络繁忙，请稍后!");
        }
        return result;
    }

}
