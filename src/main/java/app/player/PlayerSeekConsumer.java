/*
 * RxJava map function that casts each item to Long, hands it to DefaultPlayer.seekAndPlaySafe and
 * emits the same Long; a non-Long item throws ClassCastException.
 */
package app.player;

import com.yixia.module.video.core.media.DefaultPlayer;

import io.reactivex.rxjava3.functions.Function;

public final class PlayerSeekConsumer implements Function {

    public final DefaultPlayer player;

    public PlayerSeekConsumer(DefaultPlayer player) {
        this.player = player;
    }

    @Override
    public final Object apply(Object object) {
        DefaultPlayer player = this.player;
        final Long progress = (Long) object;
        player.seekAndPlaySafe(progress);

        return progress;
    }
}
