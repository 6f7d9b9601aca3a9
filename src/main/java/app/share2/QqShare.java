/*
 * Shares to QQ or QZone by filling a Bundle with request fields and starting a wrapper Activity
 * that receives them as Intent extras. Each public share method builds its own Bundle and ends in
 * launchShareActivity. The integer flag chosen by the caller travels unchanged as "cflag" to pick
 * the destination. share delegates to shareWebpage. isQqInstalled is independent and only scans
 * installed packages by name.
 */
package app.share2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixrorel.module.share.wrapper.ShareQQActivity;

import java.util.List;

public class QqShare {
    /**
     * These values are the flag argument of the share methods and end up in the "cflag" extra.
     */
    public class QqFlags {
        public static final int FLAG_QQ = 1;
        public static final int FLAG_QZONE = 2;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context, start
     * the wrapper Activity.
     */
    private void launchShareActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, ShareQQActivity.class);
        intent.putExtras(params);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Walks every installed package and returns true on the first exact name match; a null list or
     * no match gives false.
     */
    public boolean isQqInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager
                .getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq"))
                    return true;
            }
        }
        return false;
    }

    public void shareImage(Context context, int flag, String imageUrl) {
        Bundle params = new Bundle();
        // Image shares use request type code 5 and web page shares use 1; the receiving Activity
        // reads them from "req_type".
        params.putInt("req_type", 5);
        // The image is passed as a local path under "imageLocalUrl", not as a remote address.
        params.putString("imageLocalUrl", imageUrl);
        params.putString("appName", "吱声");

        params.putInt("cflag", flag);

        launchShareActivity(context, params);
    }

    public void shareWebpage(Context context, int flag, String icon, String url, String title, String summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        // The icon argument is sent as the web page preview image under "imageUrl".
        params.putString("imageUrl", icon);
        params.putString("appName", "吱声");

        params.putInt("cflag", flag);

        launchShareActivity(context, params);
    }

    /**
     * Shares the link as a web page to QQ (FLAG_QQ) or QZone (FLAG_QZONE).
     */
    public void share(Context context, int flag, String icon, String url, String title, String summary) {
        shareWebpage(context, flag, icon, url, title, summary);
    }
}
