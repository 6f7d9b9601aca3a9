/*
 * Shares text with a link, or an image, to Weibo through the Weibo SDK. init builds AuthInfo from
 * the configured key, redirect URL and permission scope, creates the API and registers it, and
 * stores the handle in shareApi. shareImage calls init itself. shareText uses the stored handle,
 * so init must have run first. Both share paths cast the context to Activity when handing the
 * message to the SDK. isWeiboInstalled separately scans installed package names.
 */
package app.share2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.yixia.module.share.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import app.helper.ImageCompressor;
import app.share.ShareConfig;

public class WeiboShare {
    /**
     * A comma-separated list of permission names passed as the scope of AuthInfo in init.
     */
    private static final String scope =
            "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    private static final int thumbSize = 150;

    /**
     * Null until init runs; set again by every init call, including each shareImage.
     */
    private IWBAPI shareApi;

    /**
     * Registers the app with the auth info and turns on SDK logging before any share call uses
     * shareApi.
     */
    public void init(Context context) {
        AuthInfo authInfo = new AuthInfo(context, ShareConfig.weiboAppKey, ShareConfig.weiboRedirectUrl, scope);
        shareApi = WBAPIFactory.createWBAPI(context);
        shareApi.registerApp(context, authInfo);
        shareApi.setLoggerEnable(true);
    }

    /**
     * Returns true on the first installed package named exactly as the Weibo package; otherwise
     * false, including when the list is null.
     */
    public boolean isWeiboInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfoList = packageManager
                .getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                if (pn.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs init to have been called and context to be an Activity. The title serves both as the
     * post text and as the link card title.
     */
    public void shareText(Context context, String title, String description, String url) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        textObject.text = title;
        weiboMessage.textObject = textObject;

        WebpageObject mediaObject = new WebpageObject();
        ByteArrayOutputStream outputStream = null;
        // A new random UUID per call gives every shared web page object its own identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_share_wb);
        // If compressing the bundled icon throws, the error is only printed, thumbData stays
        // unset, and the share still proceeds. The stream is closed in finally either way.
        try {
            outputStream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
            mediaObject.thumbData = outputStream.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        mediaObject.actionUrl = url;
        weiboMessage.mediaObject = mediaObject;
        shareApi.shareMessage((Activity) context, weiboMessage, true);
    }

    public void shareImage(Context context, Bitmap bitmap, String desc) {
        // Re-initialises the API on every image share, so this method does not depend on an
        // earlier init call.
        init(context);

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();   //初始化微博的分享消息
        ImageObject imageObject = new ImageObject();
        ImageCompressor compressor = new ImageCompressor();
        // The bitmap is JPEG-compressed at quality 70, and desc is reused as image title,
        // description and post text.
        byte[] imageData = compressor.compress(Bitmap.CompressFormat.JPEG, 70, bitmap);
        imageObject.imageData = imageData;
        imageObject.title = desc;
        imageObject.description = desc;
        weiboMessage.imageObject = imageObject;
        TextObject textObject= new TextObject();
        textObject.text=desc;
        weiboMessage.textObject= textObject;
        shareApi.shareMessage((Activity) context, weiboMessage, true);
    }


    public void shareLocalImage(final Context context, final Bitmap bitmap, final String filePath, final String title, String desc) {
        // Does nothing.
    }
}
