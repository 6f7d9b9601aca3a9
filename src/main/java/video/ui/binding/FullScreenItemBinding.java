/*
 * Binds the full-screen item layout to typed fields: a cover image, the root again as playRoot, a
 * resume label, a loading view, a landscape control widget and a video display view. inflate turns
 * the layout resource into views and passes the root to bind. bind resolves each child by id and
 * returns a binding only when all are present; otherwise it throws, naming the first id it could
 * not find.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoLoadingView;
import com.yixia.module.video.core.widgets.landscape.PlayerControlLandscapeWidget;

/**
 * A view binding for resource layout m_video_fragment_full_screen_item.xml This class holds
 * references to the views in the associated layout resource file to avoid needing to use
 * findViewById() to get views.
 *
 */
public final class FullScreenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final ConstraintLayout playRoot;

  @NonNull
  public final TextView resume;

  @NonNull
  public final VideoLoadingView loading;

  @NonNull
  public final PlayerControlLandscapeWidget controlLandscape;

  @NonNull
  public final VideoDisplayView zoomView;

  /**
   * From bind, playRootView and rootView arrive as the same object, so playRoot and getRoot()
   * return one view.
   */
  private FullScreenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull ConstraintLayout playRootView,
      @NonNull TextView tvResume, @NonNull VideoLoadingView widgetAnimLoading,
      @NonNull PlayerControlLandscapeWidget widgetControlLandscape,
      @NonNull VideoDisplayView zoomVideoView) {
    this.root = rootView;
    this.cover = ivCover;
    this.playRoot = playRootView;
    this.resume = tvResume;
    this.loading = widgetAnimLoading;
    this.controlLandscape = widgetControlLandscape;
    this.zoomView = zoomVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FullScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added by hand, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.m_video_fragment_full_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenItemBinding bind(@NonNull View rootView) {
    int id;
    // Before every lookup, id is set to the id being searched, so leaving the block by break
    // carries the failed id to the error message below.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // playRoot is not looked up but reuses the root cast, so it can never be reported missing;
      // it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout playRoot = (ConstraintLayout) rootView;

      id = R.id.tv_resume;
      TextView tvResume = rootView.findViewById(id);
      if (tvResume == null) {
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

      id = R.id.zoom_video_view;
      VideoDisplayView zoomVideoView = rootView.findViewById(id);
      if (zoomVideoView == null) {
        break missingId;
      }

      return new FullScreenItemBinding((ConstraintLayout) rootView, ivCover, playRoot, tvResume,
          widgetAnimLoading, widgetControlLandscape, zoomVideoView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. When
    // tv_resume is absent, it reports that entry even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
