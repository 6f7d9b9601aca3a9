/*
 * Control-layer callbacks that a player view can call for play state, timing, seeking, speed,
 * brightness, screen mode and track language. Each default forwards this to a static
 * PlayerControlHelper method whose shown body does nothing and returns false or 0, so implementers
 * override the methods they need.
 */
package app.player;

import androidx.annotation.Nullable;

import android.widget.SeekBar;

/**
 * @Description: 播放器控制层事件回调
 */
public interface PlayerControlCallback {

    /**
     * False by default, so a control bar that relies on it treats the player as stopped.
     */
    default boolean isPlaying() {
        return PlayerControlHelper.isControlPrepared(this);
    }

    /**
     * 播放总时长（毫秒）
     */
    default long getDuration() {
        return PlayerControlHelper.getControlDuration(this);
    }

    /**
     * 播放进度（毫秒）
     */
    default long getProgress() {
        // 0 by default, so a progress bar stays at the start until this is overridden.
        return PlayerControlHelper.getControlPosition(this);
    }

    /**
     * 跳转到(毫秒）
     */
    default void seekTo(long time) {
        PlayerControlHelper.setControlTime(this, time);
    }

    /**
     * 播放/暂停
     */
    default void togglePlay() {
        PlayerControlHelper.onControlStart(this);
    }


    /**
     * 当前倍速
     */
    default float getSpeed() {
        return PlayerControlHelper.getControlVolume(this);
    }

    default void showControls() {
        PlayerControlHelper.onControlShow(this);
    }

    default void hideControls() {
        PlayerControlHelper.onControlHide(this);
    }

    /**
     * Takes the same arguments as a SeekBar change callback; fromUser separates user drags from
     * programmatic updates.
     */
    default void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PlayerControlHelper.onControlProgressChanged(this, seekBar, progress, fromUser);
    }

    default void onStartTracking(SeekBar seekBar) {
        PlayerControlHelper.onControlStartTracking(this, seekBar);
    }

    default void onStopTracking(SeekBar seekBar) {
        PlayerControlHelper.onControlStopTracking(this, seekBar);
    }

    /**
     * 设置屏幕模式
     */
    default void setScreenMode(int mode) {
        PlayerControlHelper.setControlScreenMode(this, mode);
    }

    /**
     * 设置亮度
     */
    default void setBrightness(float brightness) {
        PlayerControlHelper.setControlVolume(this, brightness);
    }

    /**
     * 设置倍速
     */
    default void setSpeed(float speed) {
        PlayerControlHelper.setControlSpeed(this, speed);
    }

    /**
     * 设置音轨语言
     */
    default void setLanguage(@Nullable String track) {
        PlayerControlHelper.setControlLanguage(this, track);
    }
}
