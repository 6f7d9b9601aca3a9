package app.player;

/**
 * What a player reports: playing or not, speed, position and duration in ms, and the raw ExoPlayer
 * state (1 idle, 2 buffering, 3 ready, 4 ended).
 */
public interface PlayerStatus {

    boolean isPlaying();

    float getSpeed();

    long getPosition();

    long getDuration();

    int status();
}
