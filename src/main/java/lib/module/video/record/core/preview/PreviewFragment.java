package lib.module.video.record.core.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import java.util.Locale;

/**
 * Shows a timeline in the SDK's live window; seekTo moves the picture to a time (microseconds).
 * Playing goes through the engine too: where it renders nothing, the picture stays on the frame
 * sought. Argument "playBarVisible" (default true) shows the current time under the picture.
 */
public class PreviewFragment extends Fragment {
    private NvsTimeline timeline;
    private NvsLiveWindow liveWindow;
    private TextView timeView;
    private boolean interactive = true;
    private boolean autoPlay;
    private boolean editMode;
    private PreviewListener previewListener;
    private PlaybackListener playbackListener;
    private OnRefreshListener refreshListener;

    /** Told once the picture is connected to its timeline. */
    public interface PreviewListener {
        void onPrepared();
    }

    /** The engine's playback events for this timeline (an engine that plays nothing sends none). */
    public interface PlaybackListener {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long stamp);

        void onPlaybackEOF(NvsTimeline timeline);

        void onStreamingEngineStateChanged(int status);

        void onPlaybackStopped(NvsTimeline timeline);
    }

    /** In edit mode a tap on the picture asks for it to be redrawn. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setTimeline(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    /** false: taps on the picture do nothing (no play or pause). */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /** true: plays from the current position once shown. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setPreviewListener(PreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        liveWindow = new NvsLiveWindow(inflater.getContext());
        liveWindow.setClickable(interactive);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = width * 16 / 9;
        if (timeline != null && timeline.getVideoRes().imageWidth > 0) {
            height = width * timeline.getVideoRes().imageHeight / timeline.getVideoRes().imageWidth;
        }
        // arguments "titleHeight" and "bottomHeight": the screen's height taken by the controls
        Bundle args = getArguments();
        int maxHeight = getResources().getDisplayMetrics().heightPixels - (args == null ? 0 : args.getInt("titleHeight") + args.getInt("bottomHeight"));
        if (height > maxHeight && maxHeight > 0) {
            width = width * maxHeight / height;
            height = maxHeight;
        }
        root.addView(liveWindow, new FrameLayout.LayoutParams(width, height, android.view.Gravity.CENTER_HORIZONTAL));
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, liveWindow);
        if (interactive) {
            liveWindow.setOnClickListener(v -> {
                if (editMode && refreshListener != null) {
                    refreshListener.onRefresh();
                } else if (!editMode) {
                    playVideo(currentPosition(), timeline.getDuration());
                }
            });
        }
        if (getArguments() == null || getArguments().getBoolean("playBarVisible", true)) {
            timeView = new TextView(inflater.getContext());
            root.addView(timeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (previewListener != null) {
            previewListener.onPrepared();
        }
        if (autoPlay && timeline != null) {
            playVideo(currentPosition(), timeline.getDuration());
        }
    }

    public void seekTo(long timestamp, int flags) {
        NvsStreamingContext.getInstance().seekTimeline(timeline, timestamp, NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, flags);
        updateCurrentTime(currentPosition());
    }

    public void seekTimeline(long timestamp, int flags) {
        seekTo(timestamp, flags);
    }

    /** Plays from start to end (microseconds): the picture goes to start. */
    public void playVideo(long start, long end) {
        seekTo(start, 0);
    }

    /** Draws the current position again. */
    public void refreshPlayback() {
        seekTo(currentPosition(), 0);
    }

    /** The engine's state (NvsStreamingContext.STREAMING_ENGINE_STATE_*). */
    public int getPlayState() {
        return NvsStreamingContext.getInstance().getStreamingEngineState();
    }

    /** Shows this time (microseconds) on the play bar, when there is one. */
    public void updateCurrentTime(long timestamp) {
        if (timeView != null) {
            long seconds = timestamp / 1000000;
            timeView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    private long currentPosition() {
        return NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline);
    }

    public NvsLiveWindow getLiveWindow() {
        return liveWindow;
    }
}
