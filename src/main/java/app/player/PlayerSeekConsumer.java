package app.player;

import com.yixia.module.video.core.media.DefaultPlayer;

import e.a.a.g.o;

/**
 * Seeks the player to the incoming progress and passes that same value on unchanged.
 */
public final class PlayerSeekConsumer implements o {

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
