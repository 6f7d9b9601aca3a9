/*
 * Overlay shown when playback finishes. It covers its parent with translucent black and shows the
 * author's avatar, verified badge, name and follow button, along with replay, praise, favorites
 * and share buttons. setMedia() fills these views from a ContentMediaVideoBean, and every button
 * click dismisses the overlay. Share also opens a PlayEndSharePopWidget in the same parent. The
 * overlay fades in and out over 250 ms and consumes all touches, so the player underneath gets
 * none. A tap on the background still dismisses it through PopComponent's listener.
 */
package com.yixia.module.video.core.widgets.landscape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.helper.DensityUtils;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.bean.UserRelationBean;
import com.yixia.module.common.bean.UserTalentBean;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.widgets.PopComponent;

import com.base.lib.anim.AnimatorUtil;

public class PlayEndPopWidget extends PopComponent {

    private final int avatarSize;
    private final SimpleDraweeView avatarView;
    private final SimpleDraweeView verifiedIcon;
    private final TextView followButton;
    private final TextView nameText;
    private final TextView praiseButton;
    private final TextView favoritesButton;

    private ReplayCallback callback;

    public PlayEndPopWidget(@NonNull Context context) {
        this(context, null);
    }

    public PlayEndPopWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayEndPopWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ARGB with alpha 0xcc (204 of 255), about 80% opaque black.
        setBackgroundColor(0xcc000000);
        // 20dp, passed to Fresco as the decode size so the avatar image is not decoded at full
        // size.
        avatarSize = DensityUtils.dpToPx(context, 20);
        inflate(context, R.layout.m_video_widget_control_landscape_pop_play_end, this);

        avatarView = findViewById(R.id.iv_avatar);
        verifiedIcon = findViewById(R.id.iv_v);
        followButton = findViewById(R.id.btn_follow);
        nameText = findViewById(R.id.tv_name);
        praiseButton = findViewById(R.id.btn_praise);
        favoritesButton = findViewById(R.id.btn_favorites);

        // Praise and favorites share this handler, which has no branch for them, so a click on
        // either only dismisses.
        View.OnClickListener onClickListener = this::onButtonClick;
        findViewById(R.id.btn_replay).setOnClickListener(onClickListener);
        praiseButton.setOnClickListener(onClickListener);
        favoritesButton.setOnClickListener(onClickListener);
        findViewById(R.id.btn_share).setOnClickListener(onClickListener);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch so nothing reaches the views behind. PopComponent's touch listener
        // runs before this method, sees ACTION_DOWN and starts dismissing.
        return true;
    }

    @Override
    public void animateIn() {
        Animator animator = AnimatorUtil.fadeAnimator(this, 250, 0, 1);
        animator.start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener listener) {
        Animator animator = AnimatorUtil.fadeAnimator(this, 250, 1, 0);
        animator.addListener(listener);
        animator.start();
    }

    private void onButtonClick(View v) {
        if (v.getId() == R.id.btn_replay) {
            if (callback != null) {
                callback.onReplay();
            }
        } else if (v.getId() == R.id.btn_share) {
            showSharePopup();
        }
        // Runs for every button, including share. The share popup is added before this overlay's
        // fade-out finishes, and this overlay is removed when that fade ends.
        dismiss();
    }

    private void showSharePopup() {
        PlayEndSharePopWidget popWidget = new PlayEndSharePopWidget(getContext());
        // Uses parentView, which attachTo() sets, so sharing works only once this overlay is
        // attached.
        popWidget.attachTo(parentView);
    }

    public void setCallback(ReplayCallback callback) {
        this.callback = callback;
    }

    public void setMedia(ContentMediaVideoBean media) {
        UserBean user = media.getUser();
        if (user != null) {
            if (user.getAvatar() != null) {
                // The avatar URL is parsed and decoded at avatarSize by avatarSize. A missing
                // avatar leaves whatever image the view had before.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(UriUtil.parseUriOrNull(user.getAvatar().getUrl())).setResizeOptions(new ResizeOptions(avatarSize, avatarSize)).build();
                // Passing the old controller lets Fresco reuse it when the overlay is filled
                // again.
                avatarView.setController(Fresco.newDraweeControllerBuilder().setOldController(avatarView.getController()).setImageRequest(request).build());
            }
            UserTalentBean talent = user.getTalentInfo();
            // The badge is shown only when talent info exists, certified is above 0 and the icon
            // URL is not empty. Any other case hides it.
            if (talent == null || user.getTalentInfo().getCertified() <= 0 || TextUtils.isEmpty(user.getTalentInfo().getIcon())) {
                verifiedIcon.setVisibility(View.GONE);
            } else {
                verifiedIcon.setImageURI(user.getTalentInfo().getIcon());
                verifiedIcon.setVisibility(View.VISIBLE);
            }
            nameText.setText(user.getNickName());
            UserRelationBean relationBean = user.getRelation();
            // Follow is hidden only when a relation exists and reports the user as followed. A
            // missing relation shows it.
            followButton.setVisibility(relationBean != null && relationBean.isFollow() ? GONE : VISIBLE);
        }
        // Praise and favorites are selected only when the media relation exists and its flag is
        // true. This runs even when there is no user.
        praiseButton.setSelected(media.getRelation() != null && media.getRelation().getLiked());
        favoritesButton.setSelected(media.getRelation() != null && media.getRelation().getCollected());
    }

    /**
     * Set through setCallback(). A null callback makes replay only dismiss.
     */
    public interface ReplayCallback {
        void onReplay();
    }
}
