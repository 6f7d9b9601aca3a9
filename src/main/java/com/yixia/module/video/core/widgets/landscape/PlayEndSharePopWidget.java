/*
 * A landscape pop-up shown when playback ends, built on PopComponent. The constructor paints a
 * translucent black backdrop, inflates its layout and wires the cancel button to dismiss it. Entry
 * and exit are both 250 ms fades of the whole view, and the caller's listener is attached to the
 * exit fade.
 */
package com.yixia.module.video.core.widgets.landscape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yixia.module.video.core.R;
import com.yixia.module.video.core.widgets.PopComponent;

import com.base.lib.anim.AnimatorUtil;

/**
 * 播放结束分享
 */
public class PlayEndSharePopWidget extends PopComponent {

    public PlayEndSharePopWidget(@NonNull Context context) {
        this(context, null, 0);
    }

    public PlayEndSharePopWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayEndSharePopWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An alpha of 0xcc is 204 of 255, about 80% opacity, which dims the player behind the pop.
        setBackgroundColor(0xcc000000);
        inflate(context, R.layout.m_video_widget_control_landscape_pop_play_end_share, this);
        final View.OnClickListener listener = v -> onViewClick(v);
        findViewById(R.id.btn_cancel).setOnClickListener(listener);
    }

    private void onViewClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    public void animateIn() {
        final Animator animator = AnimatorUtil.fadeAnimator(this, 250, 0.f, 1.f);
        animator.start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener listener) {
        final Animator animator = AnimatorUtil.fadeAnimator(this, 250, 1.f, 0.f);
        // The listener is added before start so the caller's callback fires when the fade to
        // transparent finishes.
        animator.addListener(listener);
        animator.start();
    }

}
