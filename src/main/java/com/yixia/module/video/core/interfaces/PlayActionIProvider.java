package com.yixia.module.video.core.interfaces;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.callback.PlayEndCallback;

/**
 * What the app does around playback: resuming from the saved position and the view shown when a
 * video ends.
 */
public interface PlayActionIProvider extends IProvider {

    /**
     * 是否开启自动记录和续播 (card players)
     */
    boolean shouldAutoResume();

    /**
     * Whether a full-screen start waits for the saved position before playing.
     */
    boolean shouldDelayPlay();

    /**
     * Puts the play-end view (id layoutId) into layout; bundle holds "media" and, where there is
     * one, "next".
     */
    void bindPlayEnd(int layoutId, ConstraintLayout layout, PlayEndCallback callback, Bundle bundle);
}
