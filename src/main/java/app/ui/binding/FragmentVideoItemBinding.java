/*
 * Holds typed references to the seven child views of the fragment_video_item layout plus its
 * ConstraintLayout root. inflate builds the layout and hands it to bind, which looks each view up
 * by id in a fixed order. bind either returns a binding or throws, naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.page.video.widget.PlayEndWidget;
import com.yixia.know.page.video.widget.PlayerControlSmallWidget;
import com.yixia.knowvideos.R;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoLoadingView;
import com.yixia.module.video.core.widgets.landscape.PlayerControlLandscapeWidget;

public final class FragmentVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final VideoLoadingView widgetAnimLoading;

  @NonNull
  public final PlayerControlLandscapeWidget widgetControlLandscape;

  @NonNull
  public final PlayerControlSmallWidget widgetControlPortrait;

  @NonNull
  public final PlayEndWidget widgetPlayEnd;

  @NonNull
  public final VideoDisplayView zoomVideoView;

  private FragmentVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvResume,
      @NonNull VideoLoadingView widgetAnimLoading,
      @NonNull PlayerControlLandscapeWidget widgetControlLandscape,
      @NonNull PlayerControlSmallWidget widgetControlPortrait,
      @NonNull PlayEndWidget widgetPlayEnd, @NonNull VideoDisplayView zoomVideoView) {
    this.root = rootView;
    this.ivCover = ivCover;
    this.tvResume = tvResume;
    this.widgetAnimLoading = widgetAnimLoading;
    this.widgetControlLandscape = widgetControlLandscape;
    this.widgetControlPortrait = widgetControlPortrait;
    this.widgetPlayEnd = widgetPlayEnd;
    this.zoomVideoView = zoomVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no parent to resolve against
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(com.yixia.know.R.layout.fragment_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break out of this block leaves id naming the view
    // that was not found; the block ends normally only by returning.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        // Breaking early skips the remaining lookups, so only the first missing view is reported
        // even if several are absent.
        break missingId;
      }

      id = com.yixia.know.R.id.tv_resume;
      TextView tvResume = rootView.findViewById(com.yixia.know.R.id.tv_resume);
      if (tvResume == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.widget_anim_loading;
      VideoLoadingView widgetAnimLoading = rootView.findViewById(com.yixia.know.R.id.widget_anim_loading);
      if (widgetAnimLoading == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.widget_control_landscape;
      PlayerControlLandscapeWidget widgetControlLandscape = rootView.findViewById(com.yixia.know.R.id.widget_control_landscape);
      if (widgetControlLandscape == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.widget_control_portrait;
      PlayerControlSmallWidget widgetControlPortrait = rootView.findViewById(com.yixia.know.R.id.widget_control_portrait);
      if (widgetControlPortrait == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.widget_play_end;
      PlayEndWidget widgetPlayEnd = rootView.findViewById(com.yixia.know.R.id.widget_play_end);
      if (widgetPlayEnd == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.zoom_video_view;
      VideoDisplayView zoomVideoView = rootView.findViewById(com.yixia.know.R.id.zoom_video_view);
      if (zoomVideoView == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException even
      // when every child was found.
      return new FragmentVideoItemBinding((ConstraintLayout) rootView, ivCover, tvResume,
          widgetAnimLoading, widgetControlLandscape, widgetControlPortrait, widgetPlayEnd,
          zoomVideoView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
