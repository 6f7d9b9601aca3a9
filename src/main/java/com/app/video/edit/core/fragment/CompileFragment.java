/*
 * Runs one timeline compile through the shared streaming context and reports it twice: as a
 * percent in its own full-size text view and through the listener. setTimeline and
 * setCompileListener must come before compileVideo, which installs the context's compile callback
 * and then starts the compile. onDestroy removes that callback again.
 */
package com.app.video.edit.core.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import app.media.files.TimelineCompiler;

/**
 * The compile page: compiles the timeline's range into a new file under the output directory,
 * shows the progress and tells the listener how it ends.
 */
public class CompileFragment extends Fragment {
    private NvsTimeline timeline;
    private CompileListener compileListener;
    private TextView progressView;
    /**
     * Kept in a field so the finish and failure callbacks report the same path the compile writes
     * to.
     */
    private String outputPath;

    public interface CompileListener {
        void onCompileDismissed();

        void onCompileCanceled(NvsTimeline timeline);

        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFailed(String path, NvsTimeline timeline);

        void onCompileFinished(String path, NvsTimeline timeline, boolean isCanceled);
    }

    public void setTimeline(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    public void setCompileListener(CompileListener compileListener) {
        this.compileListener = compileListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progressView = new TextView(inflater.getContext());
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressView.setGravity(Gravity.CENTER);
        progressView.setTextColor(Color.WHITE);
        progressView.setText("0%");
        return progressView;
    }

    /** Compiles from inPoint to outPoint (microseconds); no output directory: failed at once. */
    public void compileVideo(long inPoint, long outPoint) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        outputPath = TimelineCompiler.buildOutputPath();
        // Without a path the compile never starts, and the listener gets a null path.
        if (outputPath == null) {
            compileListener.onCompileFailed(null, timeline);
            return;
        }
        // The callback is set before the compile starts so that its first progress events reach
        // it.
        context.setCompileCallback(new NvsStreamingContext.CompileCallback() {
            @Override
            public void onCompileProgress(NvsTimeline nvsTimeline, int progress) {
                // compileVideo may run before onCreateView, so progress can arrive while there is
                // no view yet.
                if (progressView != null) {
                    // Progress is shown as a whole percent; for example 42 becomes "42%".
                    progressView.setText(progress + "%");
                }
                compileListener.onCompileProgress(nvsTimeline, progress);
            }

            @Override
            public void onCompileFinished(NvsTimeline nvsTimeline) {
                // This path always reports isCanceled as false.
                compileListener.onCompileFinished(outputPath, nvsTimeline, false);
            }

            @Override
            public void onCompileFailed(NvsTimeline nvsTimeline) {
                compileListener.onCompileFailed(outputPath, nvsTimeline);
            }
        });
        TimelineCompiler.compileTimelineToFile(context, timeline, outputPath, inPoint, outPoint);
    }

    @Override
    public void onDestroy() {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context != null) {
            // Clears the callback on the shared context so later compile events don't call into
            // this destroyed fragment or its listener.
            context.setCompileCallback(null);
        }
        super.onDestroy();
    }
}
