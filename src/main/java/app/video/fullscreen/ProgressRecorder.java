/*
 * Maps each saved position in the resume-hint chain to itself, first calling recordProgress on the
 * fragment so the hint shows; an input that is not a Long fails the cast.
 */
package app.video.fullscreen;

import io.reactivex.rxjava3.functions.Function;

public final class ProgressRecorder implements Function<Object, Long> {
    public final FullscreenVideoFragment fragment;

    public ProgressRecorder(FullscreenVideoFragment fullscreenVideoFragment) {
        this.fragment = fullscreenVideoFragment;
    }

    @Override
    public final Long apply(Object obj) {
        Long progress = (Long) obj;
        this.fragment.recordProgress(progress);
        return progress;
    }
}
