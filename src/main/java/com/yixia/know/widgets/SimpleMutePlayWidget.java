package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yixia.module.video.core.widgets.card.SimplePlayWidget;

/**
 * A muted in-list video player: a card player whose sound is off (a question's card plays the
 * sound apart).
 */
public class SimpleMutePlayWidget extends SimplePlayWidget {

    public SimpleMutePlayWidget(@NonNull Context context) {
        this(context, null);
    }

    public SimpleMutePlayWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleMutePlayWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startPlayback(boolean needResume) {
        super.startPlayback(needResume);
        getPlayer().setVolume(0f);
    }
}
