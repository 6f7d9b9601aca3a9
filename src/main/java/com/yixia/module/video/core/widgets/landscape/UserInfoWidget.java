/*
 * Shows the author row of a landscape video: avatar, verified badge, nickname and follow button.
 * setMedia fills the row and hides the whole widget when the media has no user. Follow updates
 * come through the Observer returned by getFollowObserver, which sets the name suffix and shows or
 * hides the follow button. The avatar/name click handler and updateFollowState both read the media
 * field, so setMedia must run before either is triggered. Tapping the avatar or name opens the
 * "/home/user" route with the user's id and object.
 */
package com.yixia.module.video.core.widgets.landscape;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.video.core.R;

import app.helper.DensityUtils;
import app.manager.Managers;
import app.model2.FollowState;
import app.user.follow.FollowClickHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.Locale;

public class UserInfoWidget extends ConstraintLayout {
    private final SimpleDraweeView avatarView;
    private final SimpleDraweeView verifiedIcon;
    private final TextView followButton;
    private final TextView nameView;
    /**
     * 20dp in pixels, used as the target decode size for the avatar image.
     */
    private final int avatarSize;
    private ContentMediaVideoBean media;

    public UserInfoWidget(Context context) {
        this(context, null, 0);
    }

    public UserInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarSize = DensityUtils.dpToPx(context, 20);
        inflate(context, R.layout.m_video_widget_control_landscape_user_info, this);

        avatarView = findViewById(R.id.iv_avatar);
        verifiedIcon = findViewById(R.id.iv_v);
        followButton = findViewById(R.id.btn_follow);
        nameView = findViewById(R.id.tv_name);
        ClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {

                // A missing user or an empty user id shows an error toast instead of navigating.
                if (media.getUser() == null || TextUtils.isEmpty(media.getUser().getUserId())) {
                    ToastUtils.show(getContext(), "数据错误");
                    return;
                }
                ARouter.getInstance().build("/home/user").withString(
                        "uid", media.getUser().getUserId()
                ).withParcelable("user", media.getUser()).navigation();
            }
        };
        avatarView.setOnClickListener(clickListener);
        nameView.setOnClickListener(clickListener);
    }

    private void updateFollowState(FollowState state) {
        // The update is skipped when there is no state, the state has no id, or the current media
        // has no user.
        if (state == null || state.getId() == null || media.getUser() == null) {
            return;
        }

        boolean isVip = Managers.getMemberManager().isLoggedIn();
        // "isMine" is true only for a logged-in member whose own user id equals the state's id.
        boolean isMine = isVip && state.getId() != null && state.getId().equals(Managers.getMemberManager().getUser().getUserId());

        // For example, an unfollowed author who is not the viewer gets the name "Name |" and a
        // visible follow button. A followed author, or the viewer themselves, gets a bare name
        // with the button gone.
        if (state.isFollow() || isMine) {
            nameView.setText(String.format(Locale.CHINA, "%s", media.getUser().getNickName()));
        } else {
            nameView.setText(String.format(Locale.CHINA, "%s |", media.getUser().getNickName()));
        }

        followButton.setVisibility(state.isFollow() || isMine ? GONE : VISIBLE);
    }

    public Observer<FollowState> getFollowObserver() {
        // Each call returns a new method reference that forwards to updateFollowState.
        return this::updateFollowState;
    }

    public void setFollowAction(FollowClickHandler followAction) {
        followButton.setOnClickListener(followAction);
    }

    public void setMedia(ContentMediaVideoBean media) {
        this.media = media;

        // setMedia dereferences media immediately, so it expects a non-null argument.
        UserBean userBean = media.getUser();
        if (userBean != null) {
            setVisibility(VISIBLE);
            if (userBean.getAvatar() != null) {
                // The avatar is decoded at avatarSize by avatarSize, which keeps the bitmap small
                // for a 20dp view.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(UriUtil.parseUriOrNull(userBean.getAvatar().getUrl()))
                        .setResizeOptions(new ResizeOptions(avatarSize, avatarSize))
                        .build();
                avatarView.setController(
                        Fresco.newDraweeControllerBuilder()
                                .setOldController(avatarView.getController())
                                .setImageRequest(request)
                                .build()
                );
            }

            // The badge shows only when the user is certified (a count above 0) and has a
            // non-empty icon URI. Otherwise it is hidden.
            if (userBean.getTalentInfo() != null && userBean.getTalentInfo().getCertified() > 0 && !TextUtils.isEmpty(userBean
                    .getTalentInfo().getIcon())) {
                verifiedIcon.setImageURI(userBean.getTalentInfo().getIcon());
                verifiedIcon.setVisibility(VISIBLE);
            } else {
                verifiedIcon.setVisibility(GONE);
            }
        } else {
            // With no user, the whole row is hidden rather than showing empty views.
            setVisibility(GONE);
        }
    }
}
