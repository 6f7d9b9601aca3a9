/*
 * Sends content to WeChat, either to a chat or to the timeline, through the WeChat Open SDK. Each
 * public method builds the media object and fills title and description. It scales the thumbnail
 * to a fixed square and JPEG-compresses it with ImageCompressor. It then calls sendMessage or
 * sendMusicMessage, which create and register a fresh API handle per call and return the SDK's
 * send result. shareMiniProgram builds and sends its own request and always targets the chat
 * scene. isWeChatInstalled only checks installed package names.
 */
package app.share2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import app.helper.ImageCompressor;
import app.share.ShareConfig;

public class WeChatShare {
    /**
     * Passed by callers as the scene argument and copied into req.scene to choose chat or
     * timeline.
     */
    public class WeChatScene {
        public static final int SCENE_SESSION = 0;
        public static final int SCENE_TIMELINE = 1;
    }

    /**
     * Thumbnails are forced to 150x150 pixels without keeping aspect ratio; a 600x300 bitmap
     * becomes 150x150, squashed horizontally.
     */
    private static final int thumbSize = 150;

    /**
     * Creates and registers the API on every call, so no handle is kept between shares.
     */
    private boolean sendMessage(Context context, int scene, WXMediaMessage mediaMessage) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareConfig.weChatAppId);
        api.registerApp(ShareConfig.weChatAppId);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the prefix plus the current milliseconds, for example "video"
        // followed by the epoch time. It is used for every non-music message type as well.
        req.transaction = "video" + String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = scene;
        return api.sendReq(req);
    }

    /**
     * Same as sendMessage except the transaction prefix is "music".
     */
    private boolean sendMusicMessage(Context context, int scene, WXMediaMessage mediaMessage) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareConfig.weChatAppId);
        api.registerApp(ShareConfig.weChatAppId);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "music" + String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = scene;
        return api.sendReq(req);
    }

    /**
     * Returns true on the first installed package named exactly as the WeChat package; a null list
     * or no match yields false.
     */
    public boolean isWeChatInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfoList = packageManager
                .getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * thumb must be non-null because it is scaled unconditionally. The low-band URL goes into
     * musicDataUrl next to the main musicUrl.
     */
    public boolean shareMusic(Context context, int scene, Bitmap thumb, String musicUrl, String musicLowBandUrl,
                              String title, String description) {
        WXMusicObject musicObject = new WXMusicObject();
        musicObject.musicUrl = musicUrl;
        musicObject.musicDataUrl = musicLowBandUrl;
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = musicObject;
        mediaMessage.title = title;
        mediaMessage.description = description;
        Bitmap bitmap = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
        mediaMessage.thumbData = new ImageCompressor().compress(Bitmap.CompressFormat.JPEG, 30, bitmap);

        // The scaled copy is recycled only after sending, because its compressed bytes were
        // already taken into thumbData.
        boolean result = sendMusicMessage(context, scene, mediaMessage);
        bitmap.recycle();
        return result;
    }

    /**
     * Returns nothing, so the SDK result is dropped. The scene is fixed to 0, the chat scene,
     * regardless of the caller.
     */
    public void shareMiniProgram(Context context,String name,String path,Bitmap thumb,String title,String description){
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareConfig.weChatAppId);
        api.registerApp(ShareConfig.weChatAppId);
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObject.miniprogramType =0;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = name;     // 小程序原始id
        miniProgramObject.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = title;                    // 小程序消息title
        msg.description =description;               // 小程序消息desc
        // The thumb must be non-null; it is scaled and compressed at quality 30 like the other
        // thumbnails.
        Bitmap sharebitmap= Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
        msg.thumbData = new ImageCompressor().compress(Bitmap.CompressFormat.JPEG, 30, sharebitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "min_app"+System.currentTimeMillis();
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }

    /**
     * An empty or null url returns false with nothing sent. Otherwise url is set as the image path
     * and the thumbnail is compressed at quality 50.
     */
    public boolean shareImage(Context context, int scene, Bitmap thumb, String url) {
        WXMediaMessage mediaMessage = new WXMediaMessage();
        WXImageObject imageObject = new WXImageObject();
        if (!TextUtils.isEmpty(url)) {
            imageObject.setImagePath(url);
            mediaMessage.mediaObject = imageObject;
            Bitmap bitmap = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
            mediaMessage.thumbData = new ImageCompressor().compress(Bitmap.CompressFormat.JPEG, 50, bitmap);
            // The caller's original thumb is recycled here, so the caller must not draw or reuse
            // that bitmap after this call.
            thumb.recycle();
            return sendMessage(context, scene, mediaMessage);
        }
        return false;
    }

    /**
     * Sends a video link with title and description; thumb must be non-null, and the scaled copy
     * is recycled after sending.
     */
    public boolean shareVideo(Context context, int scene, Bitmap thumb, String url, String title, String desc) {
        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = url;
        Bitmap bitmap = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
        WXMediaMessage mediaMessage = new WXMediaMessage(videoObject);
        mediaMessage.title = title;
        mediaMessage.description = desc;
        mediaMessage.thumbData = new ImageCompressor().compress(Bitmap.CompressFormat.JPEG, 30, bitmap);
        boolean result = sendMessage(context, scene, mediaMessage);
        bitmap.recycle();
        return result;
    }

    /**
     * Unlike shareMessage, thumb is required here because it is scaled without a null check.
     */
    public boolean shareWebpage(Context context, int scene, Bitmap thumb, String url, String title, String desc) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;
        Bitmap bitmap = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
        WXMediaMessage mediaMessage = new WXMediaMessage(object);
        mediaMessage.title = title;
        mediaMessage.description = desc;
        mediaMessage.thumbData = new ImageCompressor().compress(Bitmap.CompressFormat.JPEG, 30, bitmap);
        boolean result = sendMessage(context, scene, mediaMessage);
        bitmap.recycle();
        return result;
    }

    /**
     * A web page message: the link with its title and description; the thumb, when the picture
     * could be loaded, is scaled and compressed as in shareWebpage.
     */
    public boolean shareMessage(Context context, int scene, Bitmap thumb, String url, String title, String desc) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;
        WXMediaMessage mediaMessage = new WXMediaMessage(object);
        mediaMessage.title = title;
        mediaMessage.description = desc;
        // A null thumb is allowed: the message is then sent with no thumbData.
        if (thumb != null) {
            Bitmap bitmap = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
            mediaMessage.thumbData = new ImageCompressor().compress(Bitmap.CompressFormat.JPEG, 30, bitmap);
        }
        return sendMessage(context, scene, mediaMessage);
    }

    /**
     * The picture and text share to WeChat friends: a web page message with the share text.
     */
    public boolean shareImageText(Context context, String title, String shareText, Bitmap thumb, String subTitle, String link) {
        // Always sends to the chat scene. If shareText is null or empty, subTitle becomes the
        // description; for example, shareText "" with subTitle "abc" sends "abc".
        return shareMessage(context, WeChatScene.SCENE_SESSION, thumb, link, title, TextUtils.isEmpty(shareText) ? subTitle : shareText);
    }

}
