/*
 * Author and description block of the portrait overlay. It shows the avatar, talent badge,
 * nickname, title and publish time from a ContentMediaVideoBean, along with a follow button styled
 * from FollowState. Tapping the description or the expand button switches between a collapsed
 * one-line view and an expanded view that also shows the publish time, and each change is reported
 * to an ExpandCallback. Tapping the avatar or the name opens the user page through ARouter, which
 * reads the media stored by setMedia, so setMedia must run before those taps.
 */
package com.yixia.module.video.core.widgets.portrait;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.MediaInfoBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.video.core.R;

import app.helper.DensityUtils;
import app.helper.TimeFormatUtils;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;
import app.model2.FollowState;
import app.manager.Managers;
import app.user.follow.FollowClickHandler;

import java.util.Locale;

/**
 * 用户信息
 */
public class PortraitControlInfoWidget extends ConstraintLayout {

    private final SimpleDraweeView avatarView;
    private final SimpleDraweeView verifiedView;
    private final TextView followButton;
    private final TextView nameText;

    private final TextView descText;
    private final TextView createTimeText;
    private final TextView infoButton;

    /**
     * Avatar edge length in pixels, computed from 20 dp. It is passed as resize options so the
     * avatar is decoded at display size.
     */
    private final int avatarSize;

    public PortraitControlInfoWidget(@NonNull Context context) {
        this(context, null);
    }

    public PortraitControlInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitControlInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        avatarSize = DensityUtils.dpToPx(context, 20);
        inflate(context, R.layout.m_video_widget_control_portrait_info, this);

        //noinspection ConstantConditions
        avatarView = findViewById(R.id.iv_avatar);
        //noinspection ConstantConditions
        verifiedView = findViewById(R.id.iv_v);
        //noinspection ConstantConditions
        followButton = findViewById(R.id.btn_follow);

        //noinspection ConstantConditions
        nameText = findViewById(R.id.tv_name);
        //noinspection ConstantConditions
        descText = findViewById(R.id.tv_des);
        //noinspection ConstantConditions
        createTimeText = findViewById(R.id.tv_create_time);
        //noinspection ConstantConditions
        infoButton = findViewById(R.id.btn_info);

        // infoButton's selected state means expanded. A collapsed click allows up to 10 lines and
        // shows the publish time, while an expanded click returns to one line and hides it.
        ClickListener infoButtonClickListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (infoButton.isSelected()) {
                    descText.setMaxLines(1);
                    createTimeText.setVisibility(GONE);
                    infoButton.setText("展开");
                } else {
                    descText.setMaxLines(10);
                    createTimeText.setVisibility(VISIBLE);
                    infoButton.setText("收起");
                }
                // The flip comes after the branch so the branch reads the old state, and the
                // callback then receives the new one. For example, a collapsed click reports true.
                infoButton.setSelected(!infoButton.isSelected());
                if (callback != null) {
                    callback.onExpandChanged(infoButton.isSelected());
                }
            }
        };
        infoButton.setOnClickListener(infoButtonClickListener);
        descText.setOnClickListener(infoButtonClickListener);

        ClickListener userDetailPageVisitListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Navigation needs a non-null user with a non-empty id. Otherwise a data-error
                // toast is shown and nothing opens.
                if (media.getUser() != null && !TextUtils.isEmpty(media.getUser().getUserId())) {
                    ARouter.getInstance()
                            .build("/home/user")
                            .withString("uid", media.getUser().getUserId())
                            .withParcelable("user", media.getUser())
                            .navigation();
                } else {
                    ToastUtils.show(getContext(), "数据错误");
                }
            }
        };
        avatarView.setOnClickListener(userDetailPageVisitListener);
        nameText.setOnClickListener(userDetailPageVisitListener);
    }

    /**
     * Optional. When it is null, expand changes only update this widget.
     */
    private ExpandCallback callback;

    public void setCallback(ExpandCallback callback) {
        this.callback = callback;
    }

    public interface ExpandCallback {
        void onExpandChanged(boolean expanded);
    }

    private ContentMediaVideoBean media;

    /**
     * media must not be null. When it has no user, the avatar, badge and name from the previous
     * media are left as they were.
     */
    public void setMedia(ContentMediaVideoBean media) {
        this.media = media;

        UserBean user = this.media.getUser();
        if (user != null) {
            // Without an avatar the previous image stays. Passing the old controller to the
            // builder lets Fresco reuse it rather than build a new one.
            if (user.getAvatar() != null) {
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(UriUtil.parseUriOrNull(user.getAvatar().getUrl()))
                        .setResizeOptions(new ResizeOptions(avatarSize, avatarSize))
                        .build();
                avatarView.setController(Fresco.newDraweeControllerBuilder()
                        .setOldController(avatarView.getController())
                        .setImageRequest(request)
                        .build());
            }
            // The badge is shown only when certified is above zero and the icon URL is non-empty,
            // and it is hidden in every other case.
            if (user.getTalentInfo() != null && user.getTalentInfo().getCertified() > 0 && !TextUtils.isEmpty(user.getTalentInfo().getIcon())) {
                verifiedView.setImageURI(user.getTalentInfo().getIcon());
                verifiedView.setVisibility(VISIBLE);
            } else {
                verifiedView.setVisibility(GONE);
            }

            nameText.setText(user.getNickName());
        }

        MediaInfoBean mediaInfo = this.media.getMediaInfo();
        // An empty or missing title hides the description. The publish time text is only refreshed
        // when a title exists.
        if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getTitle())) {
            descText.setText(mediaInfo.getTitle());
            descText.setVisibility(VISIBLE);

            createTimeText.setText(String.format(Locale.CHINA, "%s 发布", TimeFormatUtils.formatDate(mediaInfo.getAddTime())));
        } else {
            descText.setVisibility(GONE);
        }
    }

    public Observer<FollowState> getFollowStateObserver() {
        return followState -> updateFollowState(followState);
    }

    /**
     * The follow button is hidden for the logged-in user's own content, which is detected by
     * comparing the state's id with the current user's id.
     */
    private void updateFollowState(FollowState followState) {
        boolean isMine = Managers.getMemberManager().isLoggedIn() && followState.getId() != null
                && followState.getId().equals(Managers.getMemberManager().getUser().getUserId());
        if (isMine) {
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(VISIBLE);
            followButton.setSelected(followState.isFollow());
            // Followed state uses plain type and no icon. Unfollowed uses bold type with the
            // follow icon drawn on the left.
            if (followState.isFollow()) {
                followButton.setText("已关注");
                followButton.getPaint().setTypeface(Typeface.DEFAULT);
                followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                followButton.setText("关注");
                followButton.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.m_video_portrait_icon_follow, 0, 0, 0);
            }
        }
    }

    /**
     * The handler is attached directly, so follow clicks never pass through this widget.
     */
    public void setFollowAction(FollowClickHandler followAction) {
        followButton.setOnClickListener(followAction);
    }

}
