/*
 * Gives typed access to the eleven views of the video_widget_issue_player layout, which is
 * inflated directly into a parent supplied by the caller. inflate adds the layout's content to
 * that parent and then binds against the parent itself, so getRoot returns the parent rather than
 * a view from the layout. bind checks the views in a fixed order through nested null tests and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.know.view.ScrollableSeekBar;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.video.core.view.ImageView;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoLoadingView;

import java.util.Objects;

public final class VideoWidgetIssuePlayerBinding implements ViewBinding {
    /**
     * When the binding is created through inflate, this is the parent passed in; its type is plain
     * View, so bind accepts any view without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton btnPlay;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ConstraintLayout layoutController;

    @NonNull
    public final FrameLayout layoutCover;

    @NonNull
    public final ScrollableSeekBar progressBar;

    @NonNull
    public final TextView txtHitMiddle;

    @NonNull
    public final TextView txtVideoDuration;

    @NonNull
    public final TextView txtVideoNowDuration;

    @NonNull
    public final View viewLine;

    @NonNull
    public final VideoLoadingView widgetAnimLoading;

    @NonNull
    public final VideoDisplayView zoomVideoView;

    /**
     * Only bind calls this, after all eleven lookups have returned non-null views.
     */
    private VideoWidgetIssuePlayerBinding(@NonNull View rootView, @NonNull ImageButton btnPlay,
        @NonNull ImageView ivCover, @NonNull ConstraintLayout layoutController,
        @NonNull FrameLayout layoutCover, @NonNull ScrollableSeekBar progressBar,
        @NonNull TextView txtHitMiddle, @NonNull TextView txtVideoDuration,
        @NonNull TextView txtVideoNowDuration, @NonNull View viewLine,
        @NonNull VideoLoadingView widgetAnimLoading, @NonNull VideoDisplayView zoomVideoView) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.ivCover = ivCover;
        this.layoutController = layoutController;
        this.layoutCover = layoutCover;
        this.progressBar = progressBar;
        this.txtHitMiddle = txtHitMiddle;
        this.txtVideoDuration = txtVideoDuration;
        this.txtVideoNowDuration = txtVideoNowDuration;
        this.viewLine = viewLine;
        this.widgetAnimLoading = widgetAnimLoading;
        this.zoomVideoView = zoomVideoView;
    }

    @NonNull
    public static VideoWidgetIssuePlayerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so whichever test fails, falling out of the labelled
        // block leaves it holding the id just searched for.
        int id;
        missingId: {
            id = R.id.btn_play;
            ImageButton btnPlay = rootView.findViewById(R.id.btn_play);
            // Each success nests the next lookup, and a null at any depth skips the rest. Example:
            // if progress_bar is missing, the last id set is R.id.progress_bar and the six later
            // views are never searched.
            if (btnPlay != null) {
                // The iv_cover id is read from com.yixia.knowvideos.R, unlike the other ids here.
                id = com.yixia.knowvideos.R.id.iv_cover;
                ImageView ivCover = rootView.findViewById(com.yixia.knowvideos.R.id.iv_cover);
                if (ivCover != null) {
                    id = R.id.layout_controller;
                    ConstraintLayout layoutController = rootView.findViewById(R.id.layout_controller);
                    if (layoutController != null) {
                        id = R.id.layout_cover;
                        FrameLayout layoutCover = rootView.findViewById(R.id.layout_cover);
                        if (layoutCover != null) {
                            id = R.id.progress_bar;
                            ScrollableSeekBar progressBar = rootView.findViewById(R.id.progress_bar);
                            if (progressBar != null) {
                                id = R.id.txt_hit_middle;
                                TextView txtHitMiddle = rootView.findViewById(R.id.txt_hit_middle);
                                if (txtHitMiddle != null) {
                                    id = R.id.txt_video_duration;
                                    TextView txtVideoDuration = rootView.findViewById(R.id.txt_video_duration);
                                    if (txtVideoDuration != null) {
                                        id = R.id.txt_video_now_duration;
                                        TextView txtVideoNowDuration = rootView.findViewById(R.id.txt_video_now_duration);
                                        if (txtVideoNowDuration != null) {
                                            id = R.id.view_line;
                                            View viewLine = rootView.findViewById(R.id.view_line);
                                            if (viewLine != null) {
                                                id = R.id.widget_anim_loading;
                                                VideoLoadingView widgetAnimLoading = rootView.findViewById(R.id.widget_anim_loading);
                                                if (widgetAnimLoading != null) {
                                                    id = R.id.zoom_video_view;
                                                    VideoDisplayView zoomVideoView = rootView.findViewById(R.id.zoom_video_view);
                                                    if (zoomVideoView != null) {
                                                        // Reached only when every lookup succeeded;
                                                        // returning here skips the exception below.
                                                        return new VideoWidgetIssuePlayerBinding(rootView, btnPlay,
                                                            ivCover, layoutController, layoutCover, progressBar,
                                                            txtHitMiddle, txtVideoDuration, txtVideoNowDuration,
                                                            viewLine, widgetAnimLoading, zoomVideoView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name has the package:type/entry form, so the message names the missing view
        // rather than giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoWidgetIssuePlayerBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // Fails with a NullPointerException whose message is "parent" before any inflation
        // happens.
        Objects.requireNonNull(parent, "parent");
        // This two-argument inflate attaches the inflated content to parent, so the views become
        // descendants of parent.
        inflater.inflate(R.layout.video_widget_issue_player, parent);
        // Binding against parent means the lookups search its whole subtree, including children it
        // held before this inflation, and findViewById returns the first match.
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view that bind was given, which for inflate is the parent.
        return rootView;
    }
}
