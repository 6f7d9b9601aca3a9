/*
 * Builds ShareBean objects for videos, channels and user pages from remote share-config templates.
 * Each method reads a config from the remote config manager and substitutes ${...} placeholders
 * with the item's fields. Titles fall back to the raw field, and links to a built-in template,
 * when the config or its entry is null or empty. A link is set only when the item has a non-empty
 * share id, and an empty resulting title is replaced by a fixed default.
 */
package app.util;

import android.text.TextUtils;

import app.manager.Managers;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.bean.ShareBean;
import com.yixia.module.common.bean.UserBean;

/**
 * @Description 制造分享数据
 */

public class ShareContentBuilder {
    /**
     * 构建视频分享信息
     */
    public ShareBean buildVideoShare(ContentMediaBean media) {

        ShareBean share;
        ShareBean config = Managers.getRemoteConfigManager().getConfig().getMediaShare();

        share = new ShareBean();

        // A null media returns an empty ShareBean, without even the fallback title the non-null
        // path gets.
        if (media == null) {
            return share;
        }

        // The image is left unset when the media has no cover.
        if (media.getCover() != null) {
            share.setImage(media.getCover().getUrl());
        }

        // 标题
        share.setTitle(config != null && !TextUtils.isEmpty(config.getTitle()) ?
                config.getTitle().replace("${title}", media.getMediaInfo().getTitle())
                : media.getMediaInfo().getTitle());
        // 内容
        share.setDes(config != null && !TextUtils.isEmpty(config.getDes()) ?
                config.getDes().replace("${summary}", media.getMediaInfo().getSummary())
                : media.getMediaInfo().getSummary());
        // 链接
        if (!TextUtils.isEmpty(media.getShareId())) {
            // With the built-in template and share id "abc", the link ends in "/v2/media/abc".
            share.setLink((config != null && !TextUtils.isEmpty(config.getLink()) ?
                    config.getLink()
                    : "https://video.example/v2/${module}/${id}")
                    .replace("${module}", "media")
                    .replace("${id}", media.getShareId()));
        }

        // 避免标题为空
        if (TextUtils.isEmpty(share.getTitle())) {
            share.setTitle("示例短片-超超超超好看！");
        }

        return share;
    }

    /**
     * 构建个人主页的分享信息
     */
    public ShareBean buildPersonalShare(UserBean userBean) {

        ShareBean share;

        ShareBean config = Managers.getRemoteConfigManager().getConfig().getUserShare();

        share = new ShareBean();

        // userBean and its avatar must be non-null; the description is taken from config
        // unchanged, or empty without config.
        share.setImage(userBean.getAvatar().getUrl());
        // 标题
        share.setTitle(config != null && !TextUtils.isEmpty(config.getTitle()) ? config.getTitle().replace("${nickName}", userBean.getNickName())
                : userBean.getNickName());
        // 内容
        share.setDes(config != null ? config.getDes() : "");
        // 链接
        if (!TextUtils.isEmpty(userBean.getShareId())) {
            // Same link rule as videos, with module "personal".
            share.setLink((config != null && !TextUtils.isEmpty(config.getLink()) ?
                    config.getLink()
                    : "https://video.example/v2/${module}/${id}")
                    .replace("${module}", "personal")
                    .replace("${id}", userBean.getShareId()));
        }

        // 避免标题为空
        if (TextUtils.isEmpty(share.getTitle())) {
            share.setTitle("示例短片-超超超超好看！");
        }

        return share;
    }

    /**
     * 频道分享
     */
    public ShareBean buildChannelShare(ContentMediaBean media) {

        ShareBean share;

        ShareBean config = Managers.getRemoteConfigManager().getConfig().getMediaShare();
        // The signed-in user, if any, supplies the sharer id in the link.
        UserBean currentUser = Managers.getMemberManager().getUser();

        share = new ShareBean();

        // media and its cover must be non-null here.
        share.setImage(media.getCover().getUrl());
        // 标题
        share.setTitle(config != null && !TextUtils.isEmpty(config.getTitle()) ?
                config.getTitle().replace("${title}", media.getMediaInfo().getTitle())
                : media.getMediaInfo().getTitle());
        // 内容
        share.setDes(config != null && !TextUtils.isEmpty(config.getDes()) ?
                config.getDes().replace("${summary}", media.getMediaInfo().getSummary())
                : media.getMediaInfo().getSummary());
        // 链接
        if (!TextUtils.isEmpty(media.getShareId())) {
            // The link is gated on the share id but fills ${id} with the media id. ${uid} takes
            // the media author's id, or empty when there is none. ${shareuid} takes the signed-in
            // user's id, falling back to the member manager's free token when no user or id is
            // present.
            share.setLink((config != null && !TextUtils.isEmpty(config.getLink()) ?
                    config.getLink()
                    : "http://h5.example/${module}/share?id=${id}&uid=${uid}&shareuid=${shareuid}&p=${p}")
                    .replace("${module}", "channel")
                    .replace("${id}", media.getMediaId())
                    .replace("${uid}", media.getUser() == null ? "" : media.getUser().getUserId())
                    // 已登录时使用当前用户 id
                    .replace("${shareuid}",
                            currentUser == null || TextUtils.isEmpty(currentUser.getUserId()) ?
                                    Managers.getMemberManager().getFreeToken() : currentUser.getUserId()));
        }

        // 避免标题为空
        if (TextUtils.isEmpty(share.getTitle())) {
            share.setTitle("样例影像-超超超超好看！");
        }
        return share;
    }

    /**
     * 用户主页
     */
    public ShareBean buildUserShare(UserBean userBean) {

        ShareBean share;

        ShareBean config = Managers.getRemoteConfigManager().getConfig().getUserShare();
        // Unlike buildPersonalShare, the link carries both the page owner's id and the current
        // user's id.
        UserBean currentUser = Managers.getMemberManager().getUser();

        share = new ShareBean();

        share.setImage(userBean.getAvatar().getUrl());
        // 标题
        share.setTitle(config != null && !TextUtils.isEmpty(config.getTitle()) ? config.getTitle().replace("${nickName}", userBean.getNickName())
                : userBean.getNickName());
        // 内容
        share.setDes(config != null ? config.getDes() : "");
        // 链接
        if (!TextUtils.isEmpty(userBean.getShareId())) {
            // ${id} and ${uid} both become the page owner's user id, so config templates may use
            // either; ${shareuid} follows the same signed-in-or-free-token rule as channel links.
            share.setLink((config != null && !TextUtils.isEmpty(config.getLink()) ?
                    config.getLink()
                    : "http://h5.example/${module}/share?id=${uid}&uid=${uid}&shareuid=${shareuid}&p=${p}")
                    .replace("${module}", "user")
                    .replace("${id}", userBean.getUserId())
                    .replace("${uid}", userBean.getUserId())
                    // 已登录时使用当前用户 id
                    .replace("${shareuid}",
                            currentUser == null || TextUtils.isEmpty(currentUser.getUserId()) ?
                                    Managers.getMemberManager().getFreeToken() : currentUser.getUserId()));
        }

        // 避免标题为空
        if (TextUtils.isEmpty(share.getTitle())) {
            share.setTitle("样例影像-超超超超好看！");
        }

        return share;
    }
}
