package com.yixia.module.video.core.interfaces;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.ShareBean;

import app.player.PlayerControlCallback;

/**
 * The app's sharing of a video: what is shared, which targets are offered, and the share sheet.
 */
public interface VideoShareProvider extends IProvider {

    ShareBean getShareInfo(ContentMediaVideoBean media);

    boolean isWechatShareEnabled();

    boolean isQqShareEnabled();

    boolean isWeiboShareEnabled();

    /**
     * Opens the app's share sheet for the video; false when it has none for this source.
     */
    boolean share(int source, ContentMediaVideoBean media, PlayerControlCallback callback);
}
