/*
 * Shows the seek target while a horizontal drag scrubs the video: a direction icon, a progress
 * bar, the target time and the total time. show() records the position where the gesture started
 * and sets the bar's maximum. Each setProgress() call adds the drag delta, scaled by 60 * 1000
 * units, to that saved start, clamps the sum to the bar's range and then updates the bar and the
 * time text. getProgress() reads the last clamped value back from the bar.
 */
package com.yixia.module.video.core.widgets;

import androidx.annotation.Nullable;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.helper.DensityUtils;
import app.helper.TimeFormatUtils;

import com.yixia.module.video.core.R;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.anim.SimpleAnimatorListener;

public class GestureVideoProgressWidget extends LinearLayout {

    private final ImageView iconView;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final TextView maxTimeText;

    /**
     * Holds the drawable last set on the icon. It starts at 0, so the first setProgress() call
     * always sets an image.
     */
    private int iconResId;
    /**
     * Position when the gesture began. Every delta is applied to this base rather than to the last
     * result, so deltas do not add up between calls.
     */
    private long basePosition;

    public GestureVideoProgressWidget(Context context) {
        this(context, null);
    }

    public GestureVideoProgressWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoProgressWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.m_video_widget_gesture_video_progress_display, this);
        setBackgroundResource(R.drawable.m_video_widget_bg_gesture_video);
        int vPadding = DensityUtils.dpToPx(context, 6);
        int hPadding = DensityUtils.dpToPx(context, 25);
        setPadding(hPadding, vPadding, hPadding, DensityUtils.dpToPx(context, 12));

        iconView = findViewById(R.id.iv_icon);
        progressBar = findViewById(R.id.progress_time);
        progressText = findViewById(R.id.tv_progress);
        maxTimeText = findViewById(R.id.tv_max_time);
    }

    /**
     * Visibility becomes INVISIBLE only at the end of the fade, so isShowing() stays true until
     * the fade-out finishes.
     */
    public void hide() {
        Animator animator = AnimatorUtil.fadeAnimator(this, 50, 1, 0);
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
            }
        });
        animator.start();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Must run before setProgress(), because the clamp reads the bar's maximum set here. The max
     * is cast to int before use, and the total-time label shows the value the bar actually holds.
     */
    public void show(long currentPosition, long max) {
        basePosition = currentPosition;
        progressBar.setMax((int) max);
        maxTimeText.setText(TimeFormatUtils.formatTime(progressBar.getMax()));
        Animator animator = AnimatorUtil.fadeAnimator(this, 50, 0, 1);
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Returns the clamped target from the last setProgress() call, or the bar's previous value if
     * none has been made since show().
     */
    public long getProgress() {
        return progressBar.getProgress();
    }

    /**
     * A delta of exactly 0 takes the rewind branch. The icon is only replaced when the direction
     * changes, which avoids resetting the same drawable on every move.
     */
    public void setProgress(float delta) {
        if (delta > 0) {
            if (iconResId != R.drawable.m_video_icon_gesture_progress_forward) {
                iconView.setImageResource(iconResId = R.drawable.m_video_icon_gesture_progress_forward);
            }
        } else {
            if (iconResId != R.drawable.m_video_icon_gesture_progress_rewind) {
                iconView.setImageResource(iconResId = R.drawable.m_video_icon_gesture_progress_rewind);
            }
        }
        // Worked example: base 30000 and delta 0.5 give 30000 + 30000 = 60000. A delta of -1 gives
        // -30000, which is clamped to 0. A result above the bar's max is clamped to that max.
        long progress = basePosition + (long) (delta * (60 * 1000));
        if (progress < 0) {
            progress = 0;
        }
        if (progress > progressBar.getMax()) {
            progress = progressBar.getMax();
        }
        progressBar.setProgress((int) progress);
        progressText.setText(TimeFormatUtils.formatTime(progress));
    }
}
