/*
 * Shows a slide-up share panel with seven platform buttons that all use one click listener. On
 * each click the listener looks up a VideoShareProvider through ARouter. It then passes the
 * clicked view and the provider's share info for mediaVideo to AppInstallChecker.share. At
 * construction, the WeChat, QQ and Weibo buttons are hidden when their app is missing, no provider
 * is found, or the provider disables that platform. The link and system buttons are never hidden.
 * setMediaBean supplies the video that a later click shares.
 */
package com.yixia.module.video.core.widgets.landscape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.interfaces.VideoShareProvider;
import com.yixia.module.video.core.widgets.PopComponent;

import app.helper.DensityUtils;
import app.share.AppInstallChecker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.lib.anim.AnimatorUtil;
import com.base.lib.ui.ClickListener;

/**
 * 分享
 */
public class SharePopWidget extends PopComponent {
    private final ViewGroup container;
    private final int slideDistance;
    /**
     * Null until setMediaBean is called, and passed to getShareInfo as it stands.
     */
    private ContentMediaVideoBean mediaVideo;

    public SharePopWidget(@NonNull Context context) {
        this(context, null, 0);
    }

    public SharePopWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharePopWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.m_video_widget_control_landscape_pop_share, this);
        container = findViewById(R.id.layout_controller_main);
        slideDistance = DensityUtils.dpToPx(context, 250);

        ClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The provider is looked up again on each click rather than reused from
                // construction. If it cannot be found, the click does nothing.
                VideoShareProvider videoShareProvider = ARouter.getInstance().navigation(
                        VideoShareProvider.class
                );
                if (videoShareProvider == null) {
                    return;
                }
                // The clicked view goes to share, which lets this one listener serve every
                // platform button.
                new AppInstallChecker().share(view, videoShareProvider.getShareInfo(mediaVideo));
            }
        };

        findViewById(R.id.btn_wechat).setOnClickListener(clickListener);
        findViewById(R.id.btn_group).setOnClickListener(clickListener);
        findViewById(R.id.btn_qq).setOnClickListener(clickListener);
        findViewById(R.id.btn_qz).setOnClickListener(clickListener);

        findViewById(R.id.btn_weibo).setOnClickListener(clickListener);
        findViewById(R.id.btn_link).setOnClickListener(clickListener);

        findViewById(R.id.btn_system).setOnClickListener(clickListener);

        // Button visibility is decided once, here. Installing an app later does not bring its
        // buttons back for this instance.
        AppInstallChecker appInstallChecker = new AppInstallChecker();
        VideoShareProvider videoShareProvider = ARouter.getInstance().navigation(
                VideoShareProvider.class
        );

        // WeChat and its group button are hidden together when any one of the three conditions
        // fails.
        if (!appInstallChecker.isWeChatInstalled(context) || videoShareProvider == null || !videoShareProvider.isWechatShareEnabled()) {
            findViewById(R.id.btn_wechat).setVisibility(GONE);
            findViewById(R.id.btn_group).setVisibility(GONE);
        }

        // The QQ button and the btn_qz button share one condition and are hidden together.
        if (!appInstallChecker.isQqInstalled(context) || videoShareProvider == null || !videoShareProvider.isQqShareEnabled()) {
            findViewById(R.id.btn_qq).setVisibility(GONE);
            findViewById(R.id.btn_qz).setVisibility(GONE);
        }

        if (!appInstallChecker.isWeiboInstalled(context) || videoShareProvider == null || !videoShareProvider.isWeiboShareEnabled()) {
            findViewById(R.id.btn_weibo).setVisibility(GONE);
        }
    }

    @Override
    public void animateIn() {
        // Slides the container from slideDistance up to 0.
        AnimatorUtil.animateTranslationY(container, 250, slideDistance, 0).start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener l) {
        // The listener is added before start so the caller sees this slide-out finish.
        Animator animator = AnimatorUtil.animateTranslationY(container, 250, 0, slideDistance);
        animator.addListener(l);
        animator.start();
    }

    public void setMediaBean(ContentMediaVideoBean mediaBean) {
        this.mediaVideo = mediaBean;
    }
}
