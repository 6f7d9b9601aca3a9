/*
 * Builds and wires a bottom-sheet dialog for one video: share targets on top and per-video actions
 * below, such as favorite, watch later, playback speed, subtitle, cache, save, dislike, block
 * author and feedback. ShareDialogBuilder collects the media bean, player callback, favorites
 * provider and night flag, then inflates the night or white layout. It hides share apps that are
 * not installed, actions whose switch is off, and, on the viewer's own video, dislike, block and
 * feedback, then binds the listeners and pins the window to the bottom. ShareOptionClickListener
 * serves every share button, ShareActionClickListener the action buttons, and
 * FavoriteToggleListener shows favorite results; most actions close this dialog and open a
 * follow-up dialog that gets the same media bean and night flag.
 */
package app.video.share.dialog;

import androidx.appcompat.app.AppCompatDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.helper.DeviceUtils;
import app.http.CallbackDispatcher;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.interaction.core.action.FavoriteClickHandler;
import app.interaction.core.action.FavoriteListener;
import app.interaction.core.event.ActionReport;
import app.manager.Managers;
import app.player.PlayerControlCallback;
import app.share.AppInstallChecker;
import app.user.api.BlockUserRequest;
import app.util.ShareContentBuilder;

import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.ShareBean;
import com.yixia.module.common.core.interfaces.ActionService;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.interfaces.VideoSwitchProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;

public class ShareDialog extends AppCompatDialog {

    /**
     * Private, so instances come only from ShareDialogBuilder.build(); the DialogBottom style is
     * applied here and again as the window animation in build().
     */
    private ShareDialog(Context context) {
        super(context, R.style.DialogBottom);
    }

    public static final class ShareDialogBuilder {

        private final Context context;

        /**
         * build() reads the user, relation and share content from this bean, so it must be set
         * before build().
         */
        private ContentMediaVideoBean mediaBean;
        /**
         * Read in build() for the current speed and passed on to the speed dialog, so it has to be
         * set before build().
         */
        private PlayerControlCallback shareCallback;
        /**
         * Only asked once, in build(), for the favorite state that FavoriteClickHandler starts
         * from.
         */
        private FavoritesProvider favoritesProvider;
        /**
         * Chooses between the two layouts and the two speed icon sets, and is handed to every
         * follow-up dialog.
         */
        private boolean nightMode;

        public ShareDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Every call creates a new dialog and a newly inflated view, so a builder can be reused.
         * The order matters: listeners are bound before buttons are hidden, hidden buttons stay
         * bound but cannot be clicked, and setContentView must come before the window attributes
         * are changed.
         */
        public ShareDialog build() {
            ShareDialog detailDialog = new ShareDialog(context);

            View view = View.inflate(context,
                    nightMode ? R.layout.m_video_dialog_share_index_night : R.layout.m_video_dialog_share_index_white, null);

            // One instance serves all eight share buttons, including cancel, so its share content
            // is built once per dialog.
            final ShareOptionClickListener shareOptionClickListener = new ShareOptionClickListener(detailDialog, mediaBean);
            view.findViewById(R.id.btn_wechat).setOnClickListener(shareOptionClickListener);
            view.findViewById(R.id.btn_group).setOnClickListener(shareOptionClickListener);
            view.findViewById(R.id.btn_qq).setOnClickListener(shareOptionClickListener);
            view.findViewById(R.id.btn_qz).setOnClickListener(shareOptionClickListener);
            view.findViewById(R.id.btn_weibo).setOnClickListener(shareOptionClickListener);
            view.findViewById(R.id.btn_link).setOnClickListener(shareOptionClickListener);
            view.findViewById(R.id.btn_system).setOnClickListener(shareOptionClickListener);
            view.findViewById(R.id.btn_cancel).setOnClickListener(shareOptionClickListener);

            // 检查APP是否安装，未安装，则隐藏相关选项
            AppInstallChecker appInstallChecker = new AppInstallChecker();
            // The WeChat check hides two entries, the direct chat and the group target, because
            // both depend on the same app.
            if (!appInstallChecker.isWeChatInstalled(context)) {
                view.findViewById(R.id.btn_wechat).setVisibility(View.GONE);
                view.findViewById(R.id.btn_group).setVisibility(View.GONE);
            }
            // QQ and Qzone are hidden together because both depend on one install check.
            if (!appInstallChecker.isQqInstalled(context)) {
                view.findViewById(R.id.btn_qq).setVisibility(View.GONE);
                view.findViewById(R.id.btn_qz).setVisibility(View.GONE);
            }
            if (!appInstallChecker.isWeiboInstalled(context)) {
                view.findViewById(R.id.btn_weibo).setVisibility(View.GONE);
            }

            // 若是自己的视频，隐藏 不喜欢、举报、拉黑
            if (Managers.getMemberManager().isLoggedIn()
                    && mediaBean.getUser() != null
                    && Managers.getMemberManager().getUser().getUserId().equals(mediaBean.getUser().getUserId())) {
                // 不喜欢
                view.findViewById(R.id.btn_dislike).setVisibility(View.GONE);
                // 拉黑
                view.findViewById(R.id.btn_black_author).setVisibility(View.GONE);
                // 意见反馈
                view.findViewById(R.id.btn_feedback).setVisibility(View.GONE);
            }

            // A single listener for all action buttons; it tells them apart by view id, so a new
            // action button needs a new branch in onViewClick.
            ShareActionClickListener shareActionClickListener =
                    new ShareActionClickListener(detailDialog, mediaBean, shareCallback, nightMode);

            // 收藏
            SubmitButton favoritesBtn = view.findViewById(R.id.btn_favorites);
            // The click handler starts from the provider's current favorite state, and
            // FavoriteToggleListener then updates the button's selected state when it gets the
            // result.
            favoritesBtn.setOnClickListener(new FavoriteClickHandler(mediaBean, new FavoriteToggleListener(favoritesBtn), favoritesProvider.getFavoriteState()));
            // 稍后再看
            View laterRead = view.findViewById(R.id.btn_later_read);
            // Shown as selected only when relation data exists and marks the video as watch later;
            // a null relation shows it as not selected.
            laterRead.setSelected(mediaBean.getRelation() != null && mediaBean.getRelation().getWatchLater());
            laterRead.setOnClickListener(shareActionClickListener);
            // 媒体资源 速度
            Button speedView = view.findViewById(R.id.btn_speed);
            // The speed is read once at build time, so the icon shows the speed at the moment the
            // dialog opened and does not follow later changes.
            float speed = shareCallback.getSpeed();
            // Each branch maps one of five exact speeds to its own icon. For example, 1.25f
            // selects the speed_125 icon, and any other value, 1.0f included, falls to the last
            // branch and shows the 1.00 icon.
            if (nightMode) {
                if (speed == 0.50f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_night_btn_action_speed_050, 0, 0);
                } else if (speed == 0.75f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_night_btn_action_speed_075, 0, 0);
                } else if (speed == 1.25f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_night_btn_action_speed_125, 0, 0);
                } else if (speed == 1.50f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_night_btn_action_speed_150, 0, 0);
                } else if (speed == 2.00f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_night_btn_action_speed_200, 0, 0);
                } else {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_night_btn_action_speed_100, 0, 0);
                }
            } else {
                // Same mapping as the night branch, but with the white icon set.
                if (speed == 0.50f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_white_btn_action_speed_050, 0, 0);
                } else if (speed == 0.75f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_white_btn_action_speed_075, 0, 0);
                } else if (speed == 1.25f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_white_btn_action_speed_125, 0, 0);
                } else if (speed == 1.50f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_white_btn_action_speed_150, 0, 0);
                } else if (speed == 2.00f) {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_white_btn_action_speed_200, 0, 0);
                } else {
                    speedView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.m_video_dialog_white_btn_action_speed_100, 0, 0);
                }
            }
            // The speed button uses the same listener as the other actions; its branch dismisses
            // this dialog before it opens the speed dialog.
            speedView.setOnClickListener(shareActionClickListener);
            // 字幕
            view.findViewById(R.id.btn_subtitle).setOnClickListener(shareActionClickListener);
            // 缓存
            view.findViewById(R.id.btn_cache).setOnClickListener(shareActionClickListener);
            // 保存
            view.findViewById(R.id.btn_save).setOnClickListener(shareActionClickListener);
            // 不喜欢
            view.findViewById(R.id.btn_dislike).setOnClickListener(shareActionClickListener);
            // 拉黑作者
            view.findViewById(R.id.btn_black_author).setOnClickListener(shareActionClickListener);
            // 意见反馈
            view.findViewById(R.id.btn_feedback).setOnClickListener(shareActionClickListener);

            // Feature switches come from a service looked up through the router. Subtitle, save
            // and cache stay visible only while their switch is on.
            final VideoSwitchProvider videoSwitchProvider = ARouter.getInstance().navigation(VideoSwitchProvider.class);
            if (!videoSwitchProvider.isSubtitleSwitchEnabled()) {
                view.findViewById(R.id.btn_subtitle).setVisibility(View.GONE);
            }
            if (!videoSwitchProvider.isSaveEnabled()) {
                view.findViewById(R.id.btn_save).setVisibility(View.GONE);
            }
            if (!videoSwitchProvider.isCacheEnabled()) {
                view.findViewById(R.id.btn_cache).setVisibility(View.GONE);
            }

            // The window exists only once the content view is set, and its attributes are changed
            // after that; the null check skips all styling if no window is available.
            detailDialog.setContentView(view);
            Window window = detailDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.DialogBottom);
                WindowManager.LayoutParams lp = window.getAttributes();
                // y = 0 with BOTTOM gravity puts the sheet flush against the bottom edge. Width is
                // taken in pixels from the display metrics, so it spans the full screen width, for
                // example 1080 px on a 1080-wide display.
                lp.y = 0;
                lp.width = DeviceUtils.getDisplayMetrics(context).widthPixels;
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setAttributes(lp);
            }

            return detailDialog;
        }

        /**
         * Each setter only stores its value and returns this for chaining; nothing is checked
         * until build().
         */
        public ShareDialogBuilder setShareCallback(PlayerControlCallback callback) {
            this.shareCallback = callback;
            return this;
        }

        public ShareDialogBuilder setMediaBean(ContentMediaVideoBean contentBean) {
            this.mediaBean = contentBean;
            return this;
        }

        public ShareDialogBuilder setNightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public ShareDialogBuilder setFavoritesProvider(FavoritesProvider callback) {
            this.favoritesProvider = callback;
            return this;
        }

    }

    /**
     * Handles the action buttons. Every branch that opens another dialog dismisses this one first,
     * so only one sheet is on screen at a time. A click on any id without a branch, such as the
     * watch-later button, only reaches the final dismiss.
     */
    public static final class ShareActionClickListener extends ClickListener {

        private final Dialog dialog;
        private final ContentMediaVideoBean mediaBean;
        private final PlayerControlCallback shareCallback;
        private final boolean nightMode;

        public ShareActionClickListener(Dialog dialog, ContentMediaVideoBean mediaBean, PlayerControlCallback callback, boolean nightModel) {
            this.dialog = dialog;
            this.mediaBean = mediaBean;
            this.shareCallback = callback;
            this.nightMode = nightModel;
        }

        @Override
        public void onViewClick(final View view) {
            // Hands the player callback to the speed dialog, so the speed is changed there and not
            // here.
            if (view.getId() == R.id.btn_speed) {

                dialog.dismiss();
                new SpeedDialog.SpeedDialogBuilder(view.getContext())
                        .setNight(nightMode)
                        .setCallback(shareCallback)
                        .build().show();
                return;

            } else if (view.getId() == R.id.btn_subtitle) {

                dialog.dismiss();
                new SubtitleDialog.SubtitleDialogBuilder(view.getContext())
                        .setMediaBean(mediaBean)
                        .setNight(nightMode)
                        .build().show();
                return;

            } else if (view.getId() == R.id.btn_cache) {

                // Cache and save open the same download dialog and differ only in the mode: 2 for
                // cache, 1 for save.
                dialog.dismiss();
                new DownloadDialog.DownloadDialogBuilder(view.getContext())
                        .setMediaBean(mediaBean)
                        .setNight(nightMode)
                        .setMode(2)
                        .build().show();
                return;

            } else if (view.getId() == R.id.btn_save) {

                dialog.dismiss();
                new DownloadDialog.DownloadDialogBuilder(view.getContext())
                        .setMediaBean(mediaBean)
                        .setNight(nightMode)
                        .setMode(1)
                        .build().show();
                return;

            } else if (view.getId() == R.id.btn_dislike) {

                // Dislike opens a list dialog for this media and does not send anything itself.
                dialog.dismiss();
                new ShareListDialog.ShareListDialogBuilder(view.getContext())
                        .setMediaBean(mediaBean)
                        .setNight(nightMode)
                        .build().show();
                return;

            } else if (view.getId() == R.id.btn_black_author) {

                // The cast requires btn_black_author to be a SubmitButton in both layouts; any
                // other view type throws a ClassCastException here.
                final SubmitButton tempView = (SubmitButton) view;
                // Called once here before the request is sent, and again in onTypeChanged when the
                // result arrives.
                tempView.onConfirm();

                final BlockUserRequest request = new BlockUserRequest();
                // When the video has no user, "0" is sent as the user id; "1" is the fixed second
                // parameter.
                request.putBlockParams(mediaBean.getUser() == null ? "0" : mediaBean.getUser().getUserId(), "1");
                // Only onTypeChanged acts on the result: it confirms the button again, shows a
                // toast and closes the dialog. The other three callbacks pass their events
                // straight to CallbackDispatcher. This branch returns without dismissing, so the
                // dialog stays open until onTypeChanged runs.
                HttpTool.requestSimple(request, new ResultCallback() {
                    @Override
                    public void onTypeChanged(int typed) {
                        tempView.onConfirm();
                        ToastUtils.show(view.getContext(), "已提交");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        CallbackDispatcher.dispatchError(this, code, msg);
                    }

                    @Override
                    public void onComplete(int taskPrivilege) {
                        CallbackDispatcher.dispatchComplete(this, taskPrivilege);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        CallbackDispatcher.dispatchSuccess(this, obj);
                    }
                });
                // 请求结果返回后再关闭弹窗
                return;

            } else if (view.getId() == R.id.btn_feedback) {

                // When the service reports notifications as disabled, the click returns early: no
                // report dialog opens and this dialog stays open.
                if (!ARouter.getInstance().navigation(ActionService.class).isNotificationEnabled()) {
                    return;
                }

                // The report dialog is keyed by media id with the fixed type "1". It is shown
                // before the shared dismiss below closes this dialog.
                new ReportDialog.ReportDialogBuilder(view.getContext())
                        .setContent(mediaBean.getMediaId(), "1")
                        .setNight(nightMode)
                        .build().show();

            }
            dialog.dismiss();
        }
    }

    /**
     * The share content is built from the media bean once, in the constructor, during build(), and
     * every share button then shares the same ShareBean.
     */
    public static final class ShareOptionClickListener extends ClickListener {

        private final Dialog dialog;
        private final ShareBean shareBean;

        public ShareOptionClickListener(Dialog dialog, ContentMediaVideoBean mediaBean) {
            this.dialog = dialog;
            this.shareBean = new ShareContentBuilder().buildVideoShare(mediaBean);
        }

        @Override
        public void onViewClick(View view) {
            // Dismisses first and then passes the clicked view and the share content to the share
            // call; the cancel button goes through this same path.
            dialog.dismiss();
            new AppInstallChecker().share(view, shareBean);
        }

    }

    /**
     * Holds the one button it updates and uses only the success flag, which becomes the button's
     * selected state; the count argument is not used.
     */
    public static class FavoriteToggleListener implements FavoriteListener {
        private final SubmitButton favoritesButton;

        public FavoriteToggleListener(SubmitButton favoritesButton) {
            this.favoritesButton = favoritesButton;
        }

        @Override
        public void onFavoriteChanged(boolean success, long times) {
            favoritesButton.setSelected(success);
        }
    }

    /**
     * Called once by ShareDialogBuilder.build() to get the initial favorite state for the click
     * handler.
     */
    public interface FavoritesProvider {
        ActionReport getFavoriteState();
    }
}
