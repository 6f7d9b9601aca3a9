/*
 * Static no-op targets for the PlayerControlCallback defaults. Actions ignore their arguments and
 * queries return false or zero, so a callback that overrides nothing behaves like a player that is
 * stopped, at 0 ms, with speed reported as 0.
 */
package app.player;

import android.widget.SeekBar;

/**
 * PlayerControlCallback 的默认空实现
 */
public final class PlayerControlHelper {

    public static void onControlShow(PlayerControlCallback target) {

    }

    public static void onControlHide(PlayerControlCallback target) {

    }

    public static void onControlProgressChanged(PlayerControlCallback target, SeekBar seekBar, int progress, boolean fromUser) {

    }

    public static void onControlStartTracking(PlayerControlCallback target, SeekBar seekBar) {

    }

    public static void onControlStopTracking(PlayerControlCallback target, SeekBar seekBar) {

    }

    /**
     * PlayerControlCallback's default isPlaying reports this value.
     */
    public static boolean isControlPrepared(PlayerControlCallback target) {
        return false;
    }

    public static void setControlTime(PlayerControlCallback target, long millis) {}

    /**
     * Both time queries report 0 ms.
     */
    public static long getControlDuration(PlayerControlCallback target) {
        return 0L;
    }

    public static long getControlPosition(PlayerControlCallback target) {
        return 0L;
    }

    public static void setControlLanguage(PlayerControlCallback target, String language) {}

    public static void setControlVolume(PlayerControlCallback target, float volume) {

    }

    public static float getControlVolume(PlayerControlCallback target) {
        return 0.0F;
    }

    public static void setControlSpeed(PlayerControlCallback target, float speed) {
    }

    public static void setControlScreenMode(PlayerControlCallback target, int screenMode) {

    }

    public static void onControlStart(PlayerControlCallback target) {

    }
}
