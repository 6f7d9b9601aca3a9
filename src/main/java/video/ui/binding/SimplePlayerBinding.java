/*
 * Holds typed references to the sixteen child views of the simple player: the two control buttons,
 * the cover, the controller and end layouts, the progress views, the time and info texts, the
 * loading view and the video display view. inflate adds the layout's views directly into a
 * caller-supplied parent and binds against that parent, so the parent becomes the root and can be
 * of any View type. bind looks up each ID in a fixed order and throws on the first one absent, so
 * a returned binding always has every field set.
 */
package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.view.ImageView;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoLoadingView;
import com.yixia.module.video.core.widgets.GestureVideoProgressWidget;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/**
 * 简单播放器控件
 */
public final class SimplePlayerBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts it; for bindings made by inflate this is the
   * parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageButton playButton;

  /**
   * The module's own ImageView class from the video view package, not android.widget.ImageView,
   * bound from iv_cover.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout controllerLayout;

  @NonNull
  public final FrameLayout coverLayout;

  /**
   * Bound from ll_end, a ConstraintLayout in the layout.
   */
  @NonNull
  public final ConstraintLayout endLayout;

  /**
   * Bound from ll_progress, the gesture progress widget.
   */
  @NonNull
  public final GestureVideoProgressWidget progressWidget;

  /**
   * Bound from the ID progress, an indeterminate-or-not ProgressBar distinct from progressBar
   * below.
   */
  @NonNull
  public final ProgressBar progressSpinner;

  /**
   * Bound from progress_bar and typed as SeekBar, so it accepts user seeking, unlike
   * progressSpinner.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView resumeText;

  @NonNull
  public final TextView sumTimeText;

  /**
   * Bound from widget_anim_loading.
   */
  @NonNull
  public final VideoLoadingView loadingView;

  /**
   * Bound from zoom_video_view.
   */
  @NonNull
  public final VideoDisplayView displayView;

  /**
   * Private, so instances come only from bind; the parameter order must stay in step with the
   * argument list in the call at the end of bind.
   */
  private SimplePlayerBinding(@NonNull View rootView, @NonNull ImageButton btnFullScreen,
      @NonNull ImageButton btnPlay, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout layoutController, @NonNull FrameLayout layoutCover,
      @NonNull ConstraintLayout llEnd, @NonNull GestureVideoProgressWidget llProgress,
      @NonNull ProgressBar progress, @NonNull SeekBar progressBar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvInfo, @NonNull TextView tvResume,
      @NonNull TextView tvSumTime, @NonNull VideoLoadingView widgetAnimLoading,
      @NonNull VideoDisplayView zoomVideoView) {
    this.rootView = rootView;
    this.fullScreenButton = btnFullScreen;
    this.playButton = btnPlay;
    this.coverImage = ivCover;
    this.controllerLayout = layoutController;
    this.coverLayout = layoutCover;
    this.endLayout = llEnd;
    this.progressWidget = llProgress;
    this.progressSpinner = progress;
    this.progressBar = progressBar;
    this.currentTimeText = tvCurrentTime;
    this.infoText = tvInfo;
    this.resumeText = tvResume;
    this.sumTimeText = tvSumTime;
    this.loadingView = widgetAnimLoading;
    this.displayView = zoomVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached into it and then serves as the root; a
    // null parent fails here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.m_video_widget_simple_player, parent);
    return bind(parent);
  }

  @NonNull
  public static SimplePlayerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after any break, it still holds the ID of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btn_full_screen;
      ImageButton btnFullScreen = rootView.findViewById(id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_controller;
      ConstraintLayout layoutController = rootView.findViewById(id);
      if (layoutController == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      FrameLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.ll_end;
      ConstraintLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      GestureVideoProgressWidget llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView tvResume = rootView.findViewById(id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tv_sum_time;
      TextView tvSumTime = rootView.findViewById(id);
      if (tvSumTime == null) {
        break missingId;
      }

      id = R.id.widget_anim_loading;
      VideoLoadingView widgetAnimLoading = rootView.findViewById(id);
      if (widgetAnimLoading == null) {
        break missingId;
      }

      id = R.id.zoom_video_view;
      VideoDisplayView zoomVideoView = rootView.findViewById(id);
      if (zoomVideoView == null) {
        break missingId;
      }

      // No cast is needed, so unlike the dialog bindings any root type is accepted once all
      // sixteen views are found.
      return new SimplePlayerBinding(rootView, btnFullScreen, btnPlay, ivCover, layoutController,
          layoutCover, llEnd, llProgress, progress, progressBar, tvCurrentTime, tvInfo, tvResume,
          tvSumTime, widgetAnimLoading, zoomVideoView);
    }
    // Example: if btn_full_screen and btn_play are found but iv_cover is not, id is R.id.iv_cover
    // at the break and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
