/*
 * Placeholder shown in place of content when a load fails or returns nothing, with an icon, a
 * message, a subtitle and a reload button. showError maps an error code to one of four presets and
 * hands them to showContent, which fills the views and fades the widget in. setNight must be
 * called before showError for the night icons to be chosen, since showError reads the flag.
 * setOnClickListener is redirected so the listener fires only from the reload button.
 */
package com.yixia.module.common.ui.widgets;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yixia.module.common.ui.R;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.ui.ClickListener;

public class EmptyWidget extends LinearLayout {

    /**
     * Set through setOnClickListener; while it is null, reload taps do nothing.
     */
    private View.OnClickListener retryListener;

    private final ImageView iconView;
    private final TextView messageView;
    private final TextView subtitleView;
    private final TextView reloadButton;
    /**
     * Read by showError to pick the icons; setNight sets it and also recolours the text right
     * away.
     */
    private boolean night;

    public EmptyWidget(@NonNull Context context) {
        this(context, null);
    }

    public EmptyWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_empty, this);
        iconView = findViewById(R.id.iv_error_icon);
        messageView = findViewById(R.id.tv_error_msg);
        subtitleView = findViewById(R.id.tv_error_subtitle);
        reloadButton = findViewById(R.id.btn_reload);
        // Each tap is forwarded to retryListener when one is set.
        reloadButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
    }

    /**
     * Hides at once with no fade, while showContent fades in; the layout space is kept.
     */
    public void hide() {
        setVisibility(INVISIBLE);
    }

    public TextView getReloadButton() {
        return reloadButton;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void showError(int errorCode, String errorMsg) {
        // 网络错误码区间
        if (errorCode > -1003000 && errorCode < -1002000) {
            showContent(
                    night ? R.drawable.icon_error_for_no_network_night : R.drawable.icon_error_for_no_network,
                    "网络无法连接",
                    "别着急，网有点慢，再试试",
                    true
            );
        } else if (errorCode < 0) {
            showContent(
                    night ? R.drawable.icon_error_for_server_night : R.drawable.icon_error_for_server,
                    "服务器异常",
                    "抱歉，服务器睡着了",
                    true
            );
        } else if (errorCode == 4004) {
            showContent(
                    night ? R.drawable.icon_error_for_empty_night : R.drawable.icon_error_for_empty,
                    TextUtils.isEmpty(errorMsg) ? "这里空空如也" : errorMsg,
                    "愿你无论何时，心中满满",
                    false
            );
        } else {
            // Every other code, including 0 and other positive values, shows the code itself as
            // the subtitle; for example, 500 gives the subtitle "500".
            showContent(
                    night ? R.drawable.icon_error_for_data_night : R.drawable.icon_error_for_data,
                    TextUtils.isEmpty(errorMsg) ? "暂无数据" : errorMsg,
                    String.valueOf(errorCode),
                    true
            );
        }
    }

    public void showContent(@DrawableRes int drawableId, String msg, String subTitle, boolean reloadVisible) {
        iconView.setImageResource(drawableId);
        messageView.setText(msg);
        subtitleView.setText(subTitle);
        // INVISIBLE keeps the button's space, so the layout does not jump between presets.
        reloadButton.setVisibility(reloadVisible ? VISIBLE : INVISIBLE);

        // AnimatorUtil.fadeAnimator is called with 300, 0 and 1; VISIBLE is set when the animator
        // starts, so a hidden widget appears as the fade begins.
        ObjectAnimator alphaAnim = AnimatorUtil.fadeAnimator(this, 300, 0, 1);
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        alphaAnim.start();
    }

    public void setNight(boolean night) {
        this.night = night;
        if (night) {
            messageView.setTextColor(0xb3ffffff);
            subtitleView.setTextColor(0x4dffffff);
            reloadButton.setTextColor(0xb3ffffff);
            reloadButton.setBackgroundResource(R.drawable.m_base_shape_color_ffffff_a30_r17);
        } else {
            messageView.setTextColor(0xff24242c);
            subtitleView.setTextColor(0x4d24242c);
            reloadButton.setTextColor(0xff24242c);
            reloadButton.setBackgroundResource(R.drawable.m_base_shape_color_24242c_a30_r17);
        }
    }

    /**
     * Registers no click on the widget itself: the listener is stored and called only from the
     * reload button, and passing null turns reload taps off.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        retryListener = l;
    }
}
