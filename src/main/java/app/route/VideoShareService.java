package app.route;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.ShareBean;
import com.yixia.module.video.core.interfaces.VideoShareProvider;

import app.player.PlayerControlCallback;

/**
 * Sharing a video from the players: the title, summary, cover and page link of the video, sent
 * through the system share sheet. WeChat, QQ and Weibo are not offered from here.
 */
@Route(name = "视频分享", path = "/video/provider/share")
public class VideoShareService implements VideoShareProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public ShareBean getShareInfo(ContentMediaVideoBean media) {
        ShareBean share = new ShareBean();
        if (media == null) {
            return share;
        }
        if (media.getMediaInfo() != null) {
            share.setTitle(media.getMediaInfo().getTitle());
            share.setDes(media.getMediaInfo().getSummary());
        }
        if (media.getCover() != null) {
            share.setImage(media.getCover().getUrl());
        }
        String id = media.getShareId() != null ? media.getShareId() : media.getMediaId();
        share.setLink("https://video.example/v2/media/" + id);
        return share;
    }

    @Override
    public boolean isWechatShareEnabled() {
        return false;
    }

    @Override
    public boolean isQqShareEnabled() {
        return false;
    }

    @Override
    public boolean isWeiboShareEnabled() {
        return false;
    }

    @Override
    public boolean share(int source, ContentMediaVideoBean media, PlayerControlCallback callback) {
        if (media == null) {
            return false;
        }
        ShareBean share = getShareInfo(media);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, share.getTitle())
                .putExtra(Intent.EXTRA_TEXT, share.getLink());
        context.startActivity(Intent.createChooser(intent, share.getTitle()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
