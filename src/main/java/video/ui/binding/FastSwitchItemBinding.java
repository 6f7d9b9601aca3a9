/*
 * Binds the fast-switch item layout, a ConstraintLayout holding a cover image, a loading view,
 * landscape and portrait control widgets and a video display view, to typed fields. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up each child by
 * id and either returns a binding holding all five or throws when any is absent. All fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoLoadingView;
import com.yixia.module.video.core.widgets.landscape.PlayerControlLandscapeWidget;
import com.yixia.module.video.core.widgets.portrait.PlayerControlPortraitWidget;

/**
 * A view binding for resource layout m_video_fragment_fast_switch_item.xml This class holds
 * references to the views in the associated layout resource file to avoid needing to use
 * findViewById() to get views.
 *
 */
public final class FastSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final VideoLoadingView loading;

  @NonNull
  public final PlayerControlLandscapeWidget controlLandscape;

  @NonNull
  public final PlayerControlPortraitWidget controlPortrait;

  @NonNull
  public final VideoDisplayView zoomView;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private FastSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull VideoLoadingView widgetAnimLoading,
      @NonNull PlayerControlLandscapeWidget widgetControlLandscape,
      @NonNull PlayerControlPortraitWidget widgetControlPortrait,
      @NonNull VideoDisplayView zoomVideoView) {
    this.root = rootView;
    this.cover = ivCover;
    this.loading = widgetAnimLoading;
    this.controlLandscape = widgetControlLandscape;
    this.controlPortrait = widgetControlPortrait;
    this.zoomView = zoomVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FastSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can use its layout params; the inflater never
    // attaches, and the flag below decides whether addView runs, which needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.m_video_fragment_fast_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. With
    // iv_cover found but widget_anim_loading absent, id equals R.id.widget_anim_loading and the
    // message names that entry. Lookups run in this order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.widget_anim_loading;
      VideoLoadingView widgetAnimLoading = rootView.findViewById(id);
      if (widgetAnimLoading == null) {
        break missingId;
      }

      id = R.id.widget_control_landscape;
      PlayerControlLandscapeWidget widgetControlLandscape = rootView.findViewById(id);
      if (widgetControlLandscape == null) {
        break missingId;
      }

      id = R.id.widget_control_portrait;
      PlayerControlPortraitWidget widgetControlPortrait = rootView.findViewById(id);
      if (widgetControlPortrait == null) {
        break missingId;
      }

      id = R.id.zoom_video_view;
      VideoDisplayView zoomVideoView = rootView.findViewById(id);
      if (zoomVideoView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new FastSwitchItemBinding((ConstraintLayout) rootView, ivCover, widgetAnimLoading,
          widgetControlLandscape, widgetControlPortrait, zoomVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
