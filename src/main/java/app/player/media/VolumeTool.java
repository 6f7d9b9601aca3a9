package app.player.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * The media volume as a fraction 0..1 of the stream's maximum, for the volume gesture and the
 * slider of the more panel.
 */
public class VolumeTool {

    private final AudioManager audioManager;

    public VolumeTool(Activity activity) {
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    public float getVolume() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
    }

    public void setVolume(float volume) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int index = Math.round(Math.max(0f, Math.min(1f, volume)) * max);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    /**
     * One gesture step up (1) or down (-1) of the stream's own steps; returns the volume reached.
     */
    public float toProgress(int range) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int index = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + range;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, index)), 0);
        return getVolume();
    }
}
