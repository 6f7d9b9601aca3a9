/*
 * Reads short text values from two asset files and stores one of them as the channel in AppStore.
 * Each reader sizes a buffer from available(), does a single read and only trusts the text when
 * that read filled the whole buffer. getChannel prefers the value stored under "basic/channel" and
 * falls back to the asset only when nothing non-empty is stored.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;

import app.storage.AppStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ChannelReader {

    /**
     * 从assets读取渠道号
     */
    public String readAssetChannel(Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("info.channel");
            // available() is taken as the full asset length; if the single read returns fewer
            // bytes, the method gives "no_channel" rather than partial text.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            length = inputStream.read(buffer);
            // 返回正确读取到的内容
            return length != buffer.length ? "no_channel" : new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after any IOException, including a missing asset, so failures also yield
        // "no_channel".
        return "no_channel";
    }

    public String readCsChannel(Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("info.cs");
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            length = inputStream.read(buffer);
            // 返回正确读取到的内容
            return length != buffer.length ? "no_channel" : new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset gives null, while other read errors fall through to an empty string,
            // so callers can tell the two apart.
            if (e instanceof FileNotFoundException) {
                // 文件不存在
                return null;
            }
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 获取渠道号
     */
    public String getChannel(Context context) {
        String channel = AppStore.getInstance().getString("basic/channel", "");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = readAssetChannel(context);
        if (channel != null) {
            // Whatever was read is stored, "no_channel" included, and because it is non-empty,
            // later calls return it without reading the asset again.
            AppStore.getInstance().putString("basic/channel", channel);
        }
        return channel;
    }
}
