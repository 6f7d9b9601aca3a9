/*
 * RxJava mapping step that shows the widget's resume hint for a Long count and passes that count
 * on unchanged; any other input type fails the cast.
 */
package com.yixia.module.video.feed.playback;

import com.yixia.module.video.core.widgets.card.SimplePlayWidget;

import io.reactivex.rxjava3.functions.Function;

public final class PlayCountConsumer implements Function {
    public final SimplePlayWidget widget;

    public PlayCountConsumer(SimplePlayWidget wiget) {
        this.widget = wiget;
    }

    @Override
    public final Object apply(Object counts) {
        Long count = (Long) counts;
        widget.showResumeHintChecked(count);
        return count;
    }
}
