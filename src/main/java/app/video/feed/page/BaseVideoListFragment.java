/*
 * Drives a list of feed rows that carry inline video cards. Each row click arrives in onItemClick
 * and is dispatched by the id of the clicked view. The avatar or name opens the user page through
 * ARouter. The share button starts a share flow built around the row's SimplePlayWidget. Any other
 * view opens the detail screen. openDetail caches the list contents under pageKey and launches the
 * player with either a shared-element or an empty animation. When that screen finishes,
 * onActivityResult drops the cache, resumes or stops inline playback at the returned position, and
 * scrolls that row into view if it moved.
 */
package app.video.feed.page;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.core.interfaces.ActionService;
import com.yixia.module.video.core.interfaces.VideoShareProvider;
import com.yixia.module.video.core.page.full.FullScreenActivity;
import com.yixia.module.video.core.page.portrait.FastSwitchActivity;
import com.yixia.module.video.core.widgets.card.SimplePlayWidget;
import com.yixia.module.video.feed.R;
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter;

import app.data.MediaListCache;
import app.feed.model.FeedItem;
import app.helper.CollectionUtils;
import app.helper.DensityUtils;
import app.interaction.core.event.ActionReport;
import app.recycler.OnItemClickListener;
import app.video.share.dialog.ShareDialog;
import app.util.ToastUtils;

import java.util.ArrayList;

/**
 * 带播放卡片的视频列表页
 */
public abstract class BaseVideoListFragment extends ListPageFragment<PlayingFeedAdapter, LinearLayoutManager>
        implements OnItemClickListener {

    @Override
    public void onItemClick(int which, View view, int position) {
        // 头像、昵称：进入用户主页
        if (view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_name) {
            // A null item or null content shows the error toast and stops.
            FeedItem feedItem = adapter.getItem(position);
            if (feedItem == null || feedItem.getContent() == null) {
                ToastUtils.show(M(), "\u6570\u636e\u9519\u8bef");
                return;
            }
            // Content is cast to ContentMediaBean; a missing user or an empty uid stops before
            // navigation, because the user route is given the uid.
            if (((ContentMediaBean) feedItem.getContent()).getUser() == null || TextUtils.isEmpty(((ContentMediaBean) feedItem.getContent()).getUser().getUid())) {
                ToastUtils.show(M(), "\u6570\u636e\u9519\u8bef");
                return;
            }
            // The /home/user route receives both the uid string and the user object.
            ARouter.getInstance().build("/home/user")
                    .withString("uid", ((ContentMediaBean) feedItem.getContent()).getUser().getUid())
                    .withParcelable("user", ((ContentMediaBean) feedItem.getContent()).getUser())
                    .navigation();
        }
        // 分享
        else if (view.getId() == R.id.btn_share) {
            // Sharing is ignored while the ActionService reports isPlaying.
            ActionService actionService = ARouter.getInstance().navigation(ActionService.class);
            if (actionService.isPlaying()) {
                return;
            }
            FeedItem feedItem = adapter.getItem(position);
            if (feedItem != null && feedItem.getContent() != null) {
                // The row must be laid out to reach its card widget; for an off-screen row the tap
                // does nothing.
                View view1 = layoutManager.findViewByPosition(position);
                if (view1 == null) {
                    return;
                }
                SimplePlayWidget cardVideoWidget = view1.findViewById(R.id.card_video_widget);
                if (cardVideoWidget == null) {
                    ToastUtils.show(M(), "UI id\u9519\u8bef");
                    return;
                }
                // Share rows are expected to hold ContentMediaVideoBean content; any other bean
                // type fails this cast.
                ContentMediaVideoBean content = (ContentMediaVideoBean) feedItem.getContent();
                VideoShareProvider videoShareProvider = ARouter.getInstance().navigation(VideoShareProvider.class);
                // 由分享服务处理时不再弹出默认分享框
                if (videoShareProvider != null && videoShareProvider.share(getReportSource(), content, cardVideoWidget.getControlCallback())) {
                    return;
                }
                // The same control callback goes to both the provider and the dialog; the report
                // event is built only when the dialog asks the favorites provider for it.
                ShareDialog shareDialog = new ShareDialog.ShareDialogBuilder(M())
                        .setMediaBean(content)
                        .setNightMode(isSharable())
                        .setShareCallback(cardVideoWidget.getControlCallback())
                        .setFavoritesProvider(() -> buildReportEvent(content))
                        .build();
                shareDialog.show();
            }

        } else {
            // Any other clicked view opens detail; when the clicked view is the comment button,
            // the comment panel is also requested.
            openDetail(position, view, view.getId() == R.id.btn_comment);
        }
    }

    /**
     * Builds the favorites report: from is fixed at "1", both media id and video id take
     * getMediaId, source is getReportSource as text, and channel id is getReportKeyword, which may
     * be null.
     */
    private ActionReport buildReportEvent(final ContentMediaVideoBean contentMediaVideoBean) {
        ActionReport actionReport = new ActionReport();
        actionReport.setFrom("1");
        actionReport.setMediaId(contentMediaVideoBean.getMediaId());
        actionReport.setVideoId(contentMediaVideoBean.getMediaId());
        actionReport.setSource(String.valueOf(getReportSource()));
        actionReport.setChannelId(getReportKeyword());
        return actionReport;
    }

    @Override
    public void bindData(@NonNull View view) {
        super.bindData(view);
        // The fragment itself is the listener, so subclasses can intercept view ids by overriding
        // onItemClick.
        adapter.setOnItemClickListener(recyclerView, this);
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // A result with no data does nothing, and the cached list is left in place.
        if (data != null) {
            MediaListCache.getInstance().remove(pageKey);
            // -2 is the default when the extra is missing; it is never a valid index, and if both
            // extras are missing the positions are equal, so no scroll happens.
            int position = data.getIntExtra("now_position", -2);
            boolean isAttachToActivity = data.getBooleanExtra("isPlaying", false);
            if (CollectionUtils.isValidIndex(position, adapter.getItems())) {
                // When the returned screen reports isPlaying, inline playback resumes at the
                // returned row; otherwise the adapter stops playback.
                if (isAttachToActivity) {
                    adapter.updatePosition(position, true);
                } else {
                    adapter.stopPlayback();
                }
            }
            // 位置有变化且不在完整可见范围内时滚动到该位置
            int beforePosition = data.getIntExtra("original_position", -2);
            // Example: the user opened row 3 and returned at row 7 while rows 2 to 5 are fully
            // visible; 7 is greater than 5, so the list scrolls to row 7 with a 50dp offset.
            if (position != beforePosition) {
                if (CollectionUtils.isValidIndex(position, adapter.getItems())) {
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (position < firstVisibleItemPosition || position > lastVisibleItemPosition) {
                        layoutManager.scrollToPositionWithOffset(position, DensityUtils.dpToPx(M(), 50));
                    }
                }
            }
        }
    }

    private void openDetail(int nowPosition, View view, boolean autoShowComment) {
        // Besides needing an activity, the launch also requires P0() to be true.
        if (getActivity() == null || !P0()) {
            return;
        }
        // 缓存列表数据，供详情页读取
        ArrayList medias = new ArrayList<>();
        // The whole list is cached as content objects so the opened screen can be reached with
        // only pageKey and position.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            medias.add(adapter.getItems().get(i).getContent());
        }
        MediaListCache.getInstance().put(pageKey, medias);

        Bundle bundle = null;
        android.view.View itemView = layoutManager.findViewByPosition(nowPosition);
        android.view.View videoView;
        if (itemView != null) {
            // On this page the shared element is the row's layout_video container, not a cover
            // image.
            videoView = itemView.findViewById(R.id.layout_video);
            // 共享元素转场
            String transitionName = ViewCompat.getTransitionName(videoView);
            bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), videoView, transitionName == null ? "" : transitionName).toBundle();
        }
        // 没有共享元素时使用空动画
        if (bundle == null) {
            // With no shared element, anim_empty is used as both the enter and the exit animation.
            bundle = ActivityOptions.makeCustomAnimation(M(), R.anim.anim_empty, R.anim.anim_empty).toBundle();
        }
        Intent intent = new Intent(getActivity(), view.getId() == R.id.btn_full_screen ? FullScreenActivity.class : FastSwitchActivity.class);
        intent.putExtra("page_key", pageKey);
        intent.putExtra("position", nowPosition);
        // Unlike the cover page, keep_play is true; show_comment carries the comment-button choice
        // made in onItemClick.
        intent.putExtra("keep_play", true);
        intent.putExtra("show_comment", autoShowComment);
        intent.putExtra("report_source", getReportSource());
        intent.putExtra("report_keyword", getReportKeyword());
        intent.putExtra("report_refresh_count", adapter.getRefreshCount());
        startActivityForResult(intent, REQUEST_CODE_DETAIL, bundle);
    }

    /**
     * Returns false unless a subclass overrides it; the share dialog builder reads this value.
     */
    public boolean isSharable() {
        return false;
    }
}
