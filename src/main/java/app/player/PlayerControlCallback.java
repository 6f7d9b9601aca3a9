package app.player;

import androidx.annotation.Nullable;

import android.widget.SeekBar;

/**
 * @Description: 播放器控制层事件回调
 */
public interface PlayerControlCallback {

    /**
     * getDuration, getProgress and seekTo all use milliseconds. Keep any new time member in that
     * unit.
     */
    boolean isPlaying();

    /**
     * 播放总时长（毫秒）
     */
    long getDuration();

    /**
     * 播放进度（毫秒）
     */
    long getProgress();

    /**
     * 跳转到(毫秒）
     */
    void seekTo(long time);

    /**
     * 播放/暂停
     */
    void togglePlay();


    /**
     * 当前倍速
     */
    float getSpeed();

    void showControls();

    void hideControls();

    /**
     * fromUser tells user drags apart from progress set in code, as in SeekBar's own listener.
     */
    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    void onStartTracking(SeekBar seekBar);

    void onStopTracking(SeekBar seekBar);

    /**
     * 设置屏幕模式
     */
    void setScreenMode(int mode);

    /**
     * 设置亮度
     */
    void setBrightness(float brightness);

    /**
     * 设置音量
     */
    void setVolume(float volume);

    /**
     * 设置音轨语言
     */
    void setLanguage(@Nullable String track);
}
