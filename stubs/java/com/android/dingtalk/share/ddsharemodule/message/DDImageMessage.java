// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule, not on Maven Central): an image to share, by local path or by URL.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDImageMessage implements DDMediaMessage.IMediaObject {
    public String mImagePath;
    public String mImageUrl;
}
