package app.route;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.ShareBean;
import com.yixia.module.video.core.interfaces.VideoShareProvider;

import app.lifecycle.ActivityStack;
import app.player.PlayerControlCallback;
import app.share.dialog.ShareDialog;
import app.util.ShareContentBuilder;

/**
 * Sharing a video from the players: what ShareContentBuilder makes of it (the remote config's
 * video template, else the video's title, summary, cover and page link). WeChat, QQ and Weibo are
 * offered (the share pops show them where the app is installed); share() opens the app's share
 * sheet over the page on top.
 */
@Route(name = "视频分享", path = "/video/provider/share")
public class VideoShareService implements VideoShareProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public ShareBean getShareInfo(ContentMediaVideoBean media) {
        return new ShareContentBuilder().buildVideoShare(media);
    }

    @Override
    public boolean isWechatShareEnabled() {
        return true;
    }

    @Override
    public boolean isQqShareEnabled() {
        return true;
    }

    @Override
    public boolean isWeiboShareEnabled() {
        return true;
    }

    @Override
    public boolean share(int source, ContentMediaVideoBean media, PlayerControlCallback callback) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (media == null || top == null) {
            return false;
        }
        new ShareDialog.Builder(top).forShare(getShareInfo(media)).show();
        return true;
    }
}
