/*
 * Reads two device facts from platform APIs: the Wi-Fi interface's hardware address as text, and a
 * small code for the active network's transport. Each falls back to a value, empty text or 0,
 * rather than failing.
 */
package app.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device network facts sent with each request.
 */
public class DeviceIdUtil {

    /**
     * MAC of wlan0 as "aa:bb:..", or "" when it cannot be read.
     */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Interfaces other than wlan0, and those without a readable address, are skipped.
                // If none qualifies, the method returns empty text.
                if (!"wlan0".equals(nif.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two lower-case hex digits, with a colon before every byte
                    // after the first; bytes 0x0A and 0xFF give "0a:ff".
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 0 no network, 1 other, 2 mobile, 3 Wi-Fi or ethernet.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return 0;
        }
        // Wi-Fi and ethernet are checked first, so a network with both Wi-Fi and cellular
        // transports reports 3.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 3;
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 2 : 1;
    }
}
