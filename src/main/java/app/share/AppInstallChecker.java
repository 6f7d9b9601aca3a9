/*
 * Answers whether a given package is installed by scanning the PackageManager's full list of
 * installed packages, with four shortcuts that each pass a fixed package name held in a static
 * field. Separately, an instance method turns a tapped share button into a ShareConstant by
 * comparing the view's id against seven button ids. When one matches, it hands the ShareBean and
 * the view's Context to ShareDispatcher.INSTANCE. The static checks and the share method share no
 * state.
 */
package app.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import android.view.View;

import com.yixia.know.library.constant.ShareConstant;
import com.yixia.module.common.bean.ShareBean;
import com.yixia.module.video.core.R;

import java.util.List;
import java.util.Locale;

import app.share.links.ShareDispatcher;

public class AppInstallChecker {
    private static String wechatPackage = "com.tencent.mm";
    private static String qqPackage = "com.tencent.mobileqq";
    private static String weiboPackage = "com.sina.weibo";
    private static String dingTalkPackage = "com.alibaba.android.rimet";

    /**
     * Linear scan over every installed package, stopping at the first match. Only the installed
     * name is lowercased with Locale.ENGLISH, so uri must already be lower case to match; for
     * example "Com.Sina.Weibo" returns false even when that app is present. A null package list or
     * no match yields false.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        if(packageInfoList != null){
            for (int i=0;i<packageInfoList.size();i++) {
                String packageName = packageInfoList.get(i).packageName;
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
     * Shares to the target of the tapped button of the share pops (btn_wechat, btn_group, btn_qq,
     * btn_qz, btn_weibo, btn_system, btn_link) through the app's ShareDispatcher.
     */
    public void share(View view, ShareBean shareBean) {
        // A null bean ends the call before the view id is read, so nothing is dispatched.
        if (shareBean == null) {
            return;
        }
        int id = view.getId();
        // Ids are tested in order and the first match picks the type, e.g. a view with id btn_qz
        // gives SHARE_QQ_SPACE; any other id leaves type null, so the tap is ignored.
        ShareConstant type = id == R.id.btn_wechat ? ShareConstant.SHARE_WE_CHAT
                : id == R.id.btn_group ? ShareConstant.SHARE_FRIEND
                : id == R.id.btn_qq ? ShareConstant.SHARE_QQ
                : id == R.id.btn_qz ? ShareConstant.SHARE_QQ_SPACE
                : id == R.id.btn_weibo ? ShareConstant.SHARE_WEIBO
                : id == R.id.btn_system ? ShareConstant.SHARE_SYSTEM
                : id == R.id.btn_link ? ShareConstant.SHARE_COPY : null;
        if (type != null) {
            ShareDispatcher.INSTANCE.share(view.getContext(), shareBean, type);
        }
    }
}
