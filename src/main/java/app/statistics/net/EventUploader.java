/*
 * Sends statistics events by HTTP POST through OkHttp, either a file as an octet stream to the
 * "/events" path or a JSON string to "/event". Both methods build the URL from
 * HttpConstants.firstValue, StatisticsClient.apiPath and the suffix, and start from signed headers
 * from HttpRequestBuilder plus a "dg" header. Every request passes through GzipRequestInterceptor,
 * which compresses the body, and then ResponseRecordInterceptor. execute() blocks the calling
 * thread until the response arrives or a timeout fires.
 */
package app.statistics.net;

import android.text.TextUtils;

import app.http.Header;
import app.net.ResponseRecordInterceptor;
import app.net.request.HttpRequestBuilder;
import app.statistics.StatisticsClient;
import app.upload.http.HttpConstants;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EventUploader {

    private final OkHttpClient client;

    /**
     * Restricts the client to HTTP/1.1, with 3-second connect and write timeouts and a 10-second
     * read timeout.
     */
    public EventUploader() {
        List<Protocol> protocolList = new ArrayList<>();
        protocolList.add(Protocol.HTTP_1_1);
        client = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new ResponseRecordInterceptor())
                .protocols(protocolList)
                .build();
    }

    public Response uploadFile(File file) throws IOException {
        String host = HttpConstants.firstValue;
        List<Header> headerList = new HttpRequestBuilder().buildSignedHeaders(false, null, null);
        if (!"https://".equals(host)) {
            headerList.add(new Header("dg", "1"));
        } else if (!TextUtils.isEmpty(StatisticsClient.deviceGroup)) {
            headerList.add(new Header("dg", StatisticsClient.deviceGroup));
        }

        Request.Builder builder = new Request.Builder()
                .url(String.format("%s%s%s", HttpConstants.firstValue, StatisticsClient.apiPath, "/events"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder = builder.post(requestBody);
        if (headerList != null) {
            for (Header header : headerList) {
                String name = header.getName();
                // Headers with an empty name or value are left out instead of being sent blank.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(header.getValue())) {
                    builder.addHeader(name, header.getValue());
                }
            }
        }
        Request request = builder.build();

        // The caller receives the open Response and is responsible for closing it.
        return client.newCall(request).execute();
    }

    /**
     * Same flow as uploadFile, but the body is a UTF-8 JSON string sent to the singular "/event"
     * path.
     */
    public Response postEvent(String body) throws IOException {
        String host = HttpConstants.firstValue;
        List<Header> headerList = new HttpRequestBuilder().buildSignedHeaders(false, null, null);
        if (!"https://".equals(host)) {
            headerList.add(new Header("dg", "1"));
        } else if (!TextUtils.isEmpty(StatisticsClient.deviceGroup)) {
            headerList.add(new Header("dg", StatisticsClient.deviceGroup));
        }

        Request.Builder builder = new Request.Builder()
                .url(String.format("%s%s%s", HttpConstants.firstValue, StatisticsClient.apiPath, "/event"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        builder = builder.post(requestBody);
        if (headerList != null) {
            for (Header header : headerList) {
                String name = header.getName();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(header.getValue())) {
                    builder.addHeader(name, header.getValue());
                }
            }
        }
        Request request = builder.build();

        return client.newCall(request).execute();
    }


}
