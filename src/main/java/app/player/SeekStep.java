/*
 * RxJava map step in getSavedProgress: on the main thread it casts the item to Long, seeks the
 * ExoVideoPlayer there and starts playback, then emits the same position.
 */
package app.player;

import io.reactivex.rxjava3.functions.Function;

public final class SeekStep implements Function {

    public final ExoVideoPlayer player;

    public SeekStep(ExoVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final Object apply(Object object) {
        ExoVideoPlayer player = this.player;
        Long progress = (Long) object;
        player.seekAndGet(progress);

        return progress;
    }
}
