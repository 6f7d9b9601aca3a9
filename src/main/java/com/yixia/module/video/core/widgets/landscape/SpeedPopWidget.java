/*
 * Shows a slide-up panel with six playback-speed buttons from 0.5x to 2.0x. The shared click
 * listener maps the clicked view id to a speed, passes it to the OnSpeedChangeListener and
 * dismisses the panel. Highlighting is separate from clicking: only setNowSpeed changes which
 * button looks selected. So the caller has to call setNowSpeed to show the current speed.
 */
package com.yixia.module.video.core.widgets.landscape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yixia.module.video.core.R;
import com.yixia.module.video.core.widgets.PopComponent;

import app.helper.DensityUtils;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.ui.ClickListener;

/**
 * 播放倍速
 */
public class SpeedPopWidget extends PopComponent {
    private final ViewGroup container;
    private final TextView speed05;
    private final TextView speed075;
    private final TextView speed100;
    private final TextView speed125;
    private final TextView speed150;
    private final TextView speed200;
    private final int slideDistance;
    /**
     * Set through setCallback. If it is null, speed buttons do nothing.
     */
    private OnSpeedChangeListener callback;

    public SpeedPopWidget(@NonNull Context context) {
        this(context, null, 0);
    }

    public SpeedPopWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedPopWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.m_video_widget_control_landscape_pop_speed, this);
        container = findViewById(R.id.layout_controller_main);
        slideDistance = DensityUtils.dpToPx(context, 250);
        speed05 = findViewById(R.id.btn_speed_05_x);
        speed075 = findViewById(R.id.btn_speed_075_x);
        speed100 = findViewById(R.id.btn_speed_100_x);
        speed125 = findViewById(R.id.btn_speed_125_x);
        speed150 = findViewById(R.id.btn_speed_150_x);
        speed200 = findViewById(R.id.btn_speed_200_x);

        ClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // With no callback, the click returns early, so the panel is not dismissed either.
                if (callback == null) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.btn_speed_05_x) {
                    callback.onSpeedChanged(0.5f);
                } else if (id == R.id.btn_speed_075_x) {
                    callback.onSpeedChanged(0.75f);
                } else if (id == R.id.btn_speed_100_x) {
                    callback.onSpeedChanged(1.0f);
                } else if (id == R.id.btn_speed_125_x) {
                    callback.onSpeedChanged(1.25f);
                } else if (id == R.id.btn_speed_150_x) {
                    callback.onSpeedChanged(1.5f);
                } else if (id == R.id.btn_speed_200_x) {
                    callback.onSpeedChanged(2.0f);
                }
                // Runs after any matching id, closing the panel once the speed has been passed on.
                dismiss();
            }
        };

        speed05.setOnClickListener(clickListener);
        speed075.setOnClickListener(clickListener);
        speed100.setOnClickListener(clickListener);
        speed125.setOnClickListener(clickListener);
        speed150.setOnClickListener(clickListener);
        speed200.setOnClickListener(clickListener);
    }

    /**
     * Exactly one button ends up selected, with a translucent white background; every other button
     * is deselected and its background removed.
     */
    private void setStatus(View view) {
        TextView[] views = new TextView[]{speed05, speed075, speed100, speed125, speed150, speed200};
        for (TextView tv : views) {
            if (tv == view) {
                tv.setSelected(true);
                // 0x33FFFFFF is white at alpha 0x33, which is 51 out of 255, or about 20% opacity.
                tv.setBackgroundColor(0x33FFFFFF);
            } else {
                tv.setSelected(false);
                tv.setBackground(null);
            }
        }
    }

    @Override
    public void animateIn() {
        AnimatorUtil.animateTranslationY(container, 250, slideDistance, 0).start();
    }

    @Override
    public void animateOut(Animator.AnimatorListener l) {
        Animator animator = AnimatorUtil.animateTranslationY(container, 250, 0, slideDistance);
        animator.addListener(l);
        animator.start();
    }

    public void setCallback(OnSpeedChangeListener callback) {
        this.callback = callback;
    }

    /**
     * Uses exact float equality, and any value that matches none of the five cases highlights
     * 1.0x. For example, setNowSpeed(1.1f) and setNowSpeed(1.0f) both select speed100.
     */
    public void setNowSpeed(float speed) {
        if (speed == 0.5f) {
            setStatus(speed05);
        } else if (speed == 0.75f) {
            setStatus(speed075);
        } else if (speed == 1.25f) {
            setStatus(speed125);
        } else if (speed == 1.5f) {
            setStatus(speed150);
        } else if (speed == 2.0f) {
            setStatus(speed200);
        } else {
            setStatus(speed100);
        }
    }

    public interface OnSpeedChangeListener {
        void onSpeedChanged(float speed);
    }

}
