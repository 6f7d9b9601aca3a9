/*
 * RxJava map step that passes the saved position to the fragment's resume-hint display and emits
 * the same value unchanged to the next operator.
 */
package app.video.player;

import io.reactivex.rxjava3.functions.Function;

public final class ResumeProgressConsumer implements Function<Long, Long> {
    public final VideoDetailFragment fragment;

    public ResumeProgressConsumer(VideoDetailFragment videoDetailFragment) {
        this.fragment = videoDetailFragment;
    }

    @Override
    public final Long apply(Long progress) {
        fragment.applyResumeProgress(progress);
        return progress;
    }
}
