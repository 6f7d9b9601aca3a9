/*
 * Builds DingTalk share requests and hands them to the DingTalk SDK. The constructor creates one
 * API handle from the configured app id, and both share methods reuse it. Each method wraps its
 * content (an image or a web page) in a media message. It puts that message in a send request and
 * returns the SDK's boolean result. The image path returns false without sending when a local file
 * is missing.
 */
package app.share2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

import java.io.File;

import app.share.ShareConfig;

public class DingTalkShare {
    /**
     * Created once in the constructor and shared by both share methods, so each instance registers
     * with DingTalk only once.
     */
    private IDDShareApi api;

    public DingTalkShare(Context context) {
        api = DDShareApiFactory.createDDShareApi(context, ShareConfig.dingTalkAppId, true);
    }

    public boolean shareImage(boolean urlIsLocal, String url) {
        DDImageMessage imageMessage = new DDImageMessage();
        // A local flag means url is a file path, which must exist on disk; otherwise url is passed
        // through untouched as a remote image address.
        if (urlIsLocal) {
            if (new File(url).exists()) {
                imageMessage.mImagePath = url;
            } else {
                // 文件不存在
                return false;
            }
        } else {
            imageMessage.mImageUrl = url;
        }
        DDMediaMessage message = new DDMediaMessage();
        message.mMediaObject = imageMessage;

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = message;
        // The result is whatever the SDK reports for the send; a missing local file never reaches
        // this line.
        return api.sendReq(req);
    }

    public boolean shareWebpage(String thumbUrl, Bitmap thumb, String url, String title, String description) {
        DDWebpageMessage webpageMessage = new DDWebpageMessage();
        webpageMessage.mUrl = url;

        DDMediaMessage message = new DDMediaMessage();
        message.mMediaObject = webpageMessage;
        message.mTitle = title;
        message.mContent = description;
        // A non-empty thumbUrl wins over the bitmap: with both given, only the URL is sent; with
        // an empty URL and a null bitmap, the message carries no thumbnail.
        if (!TextUtils.isEmpty(thumbUrl)) {
            message.mThumbUrl = thumbUrl;
        } else if (thumb != null) {
            message.setThumbImage(thumb);
        }

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = message;
        return api.sendReq(req);
    }
}
