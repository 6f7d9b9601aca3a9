/*
 * Once enabled, sends each request and response handed to it as ResponseRecordInterceptor's
 * listener to a debug server over UDP. enable registers the singleton with the interceptor and
 * resolves the target address. onResponse then writes the URL, method, headers, request body and
 * response body as text and sends them as one datagram per response. Until enable succeeds,
 * onResponse returns at once.
 */
package app.netlog;

import androidx.annotation.Nullable;

import app.net.ResponseRecordInterceptor;
import app.upload.http.ResponseCallback;
import app.helper.ThrowableUtil;

import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkLogger implements ResponseCallback {

    private static NetworkLogger instance;

    /**
     * Lazy singleton, created under a class lock with a second null check inside it.
     */
    public static NetworkLogger getInstance() {
        if (instance == null) {
            synchronized (NetworkLogger.class) {
                if (instance == null) {
                    instance = new NetworkLogger();
                }
            }
        }
        return instance;
    }

    private InetAddress address;
    private int port;
    private boolean enabled;

    private NetworkLogger() {

    }

    @Override
    public void onResponse(Request request, int code, @Nullable ResponseBody responseBody) {
        if (!enabled) {
            return;
        }
        if (address == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("=======================\n");
        stringBuilder.append("URL：").append(request.url()).append("\n");
        stringBuilder.append("-----------------------\n");
        stringBuilder.append("方式：").append(request.method()).append("\n");
        stringBuilder.append("---------HEADER----------\n");
        for (String name : request.headers().names()) {
            stringBuilder.append(name).append(":\t").append(request.headers().get(name)).append("\n");
        }
        stringBuilder.append("----------PARAMS---------\n");
        if (request.body() != null) {
            // The request body is copied into an okio Buffer so it can be read as UTF-8 text.
            Buffer buffer = new Buffer();
            try {
                request.body().writeTo(buffer);
                stringBuilder.append(buffer.readUtf8()).append("\n");
            } catch (IOException e) {
                stringBuilder.append("错误：").append(ThrowableUtil.getStackTraceString(e)).append("\n");
            }
        }
        stringBuilder.append("---------MESSAGE--------\n");
        if (responseBody != null) {
            try {
                // string() reads the body to its end and closes it, so the same ResponseBody
                // cannot be read again afterwards.
                stringBuilder.append(responseBody.string());
            } catch (IOException e) {
                stringBuilder.append("错误：").append(ThrowableUtil.getStackTraceString(e)).append("\n");
            }
        }
        stringBuilder.append("\n\n\n");

        // 通过 UDP 发送到调试服务器
        byte[] data = stringBuilder.toString().getBytes();
        try {
            // Each response goes out as a single datagram; text larger than one datagram can hold
            // makes send throw, and the outer catch prints the error.
            DatagramPacket datagramPacket = new DatagramPacket(data,
                    data.length,
                    address,
                    port);
            // A new socket is opened for each response and is closed in finally even when send
            // fails.
            DatagramSocket datagramSocket = new DatagramSocket();
            try {
                datagramSocket.send(datagramPacket);
            } finally {
                datagramSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enable(String serverIp, int serverPort) throws UnknownHostException {
        // The listener is set before the host lookup, so if getByName throws, the logger stays
        // registered but disabled.
        ResponseRecordInterceptor.listener = this;
        address = InetAddress.getByName(serverIp);
        port = serverPort;
        enabled = true;
    }
}
