package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yixia.module.video.core.widgets.card.SimplePlayWidget;

/**
 * The in-list player of the question cards (card_video_widget): the card player SimplePlayWidget
 * under the name the card layouts and the auto-play give it.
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
}
