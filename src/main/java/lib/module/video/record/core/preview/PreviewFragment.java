package lib.module.video.record.core.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

/**
 * Shows a timeline in the SDK's live window; seekTo moves the picture to a time (microseconds).
 */
public class PreviewFragment extends Fragment {
    private NvsTimeline timeline;
    private NvsLiveWindow liveWindow;
    private boolean interactive = true;

    public void setTimeline(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    /** false: taps on the picture do nothing (no play or pause). */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        liveWindow = new NvsLiveWindow(inflater.getContext());
        liveWindow.setClickable(interactive);
        int height = getResources().getDisplayMetrics().widthPixels * 16 / 9;
        if (timeline != null && timeline.getVideoRes().imageWidth > 0) {
            height = getResources().getDisplayMetrics().widthPixels * timeline.getVideoRes().imageHeight / timeline.getVideoRes().imageWidth;
        }
        root.addView(liveWindow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, liveWindow);
        return root;
    }

    public void seekTo(long timestamp, int flags) {
        NvsStreamingContext.getInstance().seekTimeline(timeline, timestamp, NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, flags);
    }

    public NvsLiveWindow getLiveWindow() {
        return liveWindow;
    }
}
