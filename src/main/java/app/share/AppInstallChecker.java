package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import android.view.View;

import com.yixia.module.common.bean.ShareBean;
import com.yixia.module.video.core.R;

import java.util.List;
import java.util.Locale;

/**
 * Checks whether an app is installed by its exact package name. Each helper passes one fixed
 * package name.
 */
public class AppInstallChecker {
    private static String wechatPackage = "com.tencent.mm";
    private static String qqPackage = "com.tencent.mobileqq";
    private static String weiboPackage = "com.sina.weibo";
    private static String dingTalkPackage = "com.alibaba.android.rimet";

    /**
     * Scans the full installed-package list on every call. A null list returns false.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        // Flags 0 asks only for basic PackageInfo, because only packageName is read.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        if(packageInfoList != null){
            for (int i=0;i<packageInfoList.size();i++) {
                String packageName = packageInfoList.get(i).packageName;
                // Only the installed name is lower-cased, with Locale.ENGLISH so the result does
                // not depend on the device locale. uri must already be lower case, or it never
                // matches.
                if(packageName.toLowerCase(Locale.ENGLISH).equals(uri)){
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }
    public static boolean isDingTalkInstalled(Context context){
        return isAppInstalled(context,dingTalkPackage);
    }
    public static boolean isQqInstalled(Context context){
        return isAppInstalled(context,qqPackage);
    }
    public static boolean isWeiboInstalled(Context context){
        return isAppInstalled(context,weiboPackage);
    }
    public static boolean isWeChatInstalled(Context context){
        return isAppInstalled(context,wechatPackage);
    }


    /**
     * Shares to the target of the tapped button: the link goes to the clipboard, or out through the
     * system share sheet. The app targets (WeChat, QQ, Weibo) are not handled here.
     */
    public void share(View view, ShareBean shareBean) {
        Context context = view.getContext();
        if (shareBean == null) {
            return;
        }
        if (view.getId() == R.id.btn_link) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", shareBean.getLink()));
        } else if (view.getId() == R.id.btn_system) {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, shareBean.getLink());
            context.startActivity(Intent.createChooser(intent, shareBean.getTitle()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
