/*
 * Turns a request's parameters and form fields into the header list that carries its signature.
 * buildHeaders copies parameters into a name/value array and serializes form fields to JSON, then
 * buildSignedHeaders passes them with the shared device info, a millisecond timestamp and
 * HttpConstants.thirdValue to the native encryptRequest and copies its key, trace, signature and
 * extra values into headers. On API 22 and below, values are URL-encoded first.
 */
package app.net.request;

import android.os.Build;
import android.text.TextUtils;

import app.AppConstants;
import app.http.ApiRequest;
import app.http.Header;
import app.json.adapter.GsonFactory;
import app.lifecycle.AppState;
import app.upload.http.HttpConstants;

import com.ixrorel.basic.NativeBridge;
import com.ixrorel.basic.bean.HttpEncryptionBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class HttpRequestBuilder {
    /**
     * Set by DeviceInfoCollector; sent as the cs header when not empty.
     */
    public static String deviceId;


    public <T> List<Header> buildHeaders(boolean fileData, ApiRequest<T> task) {
        String[][] sParams;
        boolean urlEncode;
        // URL-encoding applies on API 22 and below only; buildSignedHeaders repeats the same check
        // for the device data.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            urlEncode = true;
        } else {
            urlEncode = false;
        }
        //参数
        sParams = new String[task.getParams().size()][2];
        for (int i = 0; i < sParams.length; i++) {
            sParams[i][0] = task.getParams().get(i).getName();
            String p = task.getParams().get(i).getValue();
            // Blank values become "" without encoding; others are trimmed, so " a b " becomes
            // "a+b" on API 22 and "a b" above it.
            if (p == null || p.trim().length() == 0) {
                sParams[i][1] = "";
                continue;
            }
            try {
                sParams[i][1] = urlEncode ? URLEncoder.encode(p.trim(), "UTF-8") : p.trim();
            } catch (UnsupportedEncodingException e) {
                sParams[i][1] = "";
                e.printStackTrace();
            }
        }
        String sBody = null;
        // Form fields become the body as one JSON object; with none, sBody stays null and the
        // signer receives null.
        if (task.getHeaders() != null && task.getHeaders().size() > 0) {
            try {
                sBody = urlEncode ? URLEncoder.encode(GsonFactory.createGson().toJson(task.getHeaders()), "UTF-8") : GsonFactory.createGson().toJson(task.getHeaders());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return buildSignedHeaders(fileData, sParams, sBody);
    }

    public List<Header> buildSignedHeaders(boolean fileData, String[][] sParams, String sBody) {
        // 数据的编码
        String deviceData = AppState.deviceInfo.toString();
        String jsonDataEncode = null;
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                jsonDataEncode = URLEncoder.encode(deviceData, "UTF-8");
            } else {
                jsonDataEncode = deviceData;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The same timestamp is signed and sent as rt, so both must come from this one value.
        String ts = String.valueOf(System.currentTimeMillis());
        NativeBridge nativeBridge = new NativeBridge();
        HttpEncryptionBean encryptionBean = nativeBridge.encryptRequest(HttpConstants.thirdValue,
                ts,
                jsonDataEncode,
                sBody,
                sParams);
        // Only result code 10000 yields headers; any other code returns null to the caller.
        if (encryptionBean.getCode() == 10000) {
            List<Header> headers = new LinkedList<>();
            headers.add(new Header("User-Agent", getUserAgent()));
            headers.add(new Header("rv", HttpConstants.thirdValue));
            headers.add(new Header("rt", ts));
            headers.add(new Header("pk", AppConstants.appKey));
            headers.add(new Header("si", encryptionBean.getKey()));
            headers.add(new Header("ti", encryptionBean.getTrace()));
            headers.add(new Header("sk", encryptionBean.getSignature()));
            headers.add(new Header("ov", String.valueOf(Build.VERSION.SDK_INT)));
            // cs and s are optional and left out when empty; the other headers are always present,
            // in this order.
            if (!TextUtils.isEmpty(deviceId)) {
                headers.add(new Header("cs", deviceId));
            }
            headers.add(new Header("p", encryptionBean.getP()));
            if (!TextUtils.isEmpty(encryptionBean.getS())) {
                headers.add(new Header("s", encryptionBean.getS()));
            }
            return headers;
        }
        return null;
    }


    public static String getUserAgent() {
        // Formats the app version name, device model, OS release and userAgentTag into a fixed
        // pattern, sent as User-Agent on each signed request.
        return String.format(Locale.CHINA, "SNDKS-HTTP/%s (%s; Android %s;%s;)", AppConstants.versionName, Build.MODEL, Build.VERSION.RELEASE, AppConstants.userAgentTag);
    }

}
