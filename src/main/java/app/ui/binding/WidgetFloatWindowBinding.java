/*
 * Holds references to six views of widget_float_window: a cover image, close and play buttons, a
 * video display and two text views. inflate adds that layout straight to a required parent and
 * binds against the parent itself, so the parent becomes the binding's root. bind looks each view
 * up by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.video.core.view.VideoDisplayView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetFloatWindowBinding implements ViewBinding {
  /**
   * A plain View, since the root is whatever container inflate was given rather than a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView backgroundCover;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final VideoDisplayView displayView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private WidgetFloatWindowBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView backgroundCover, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnPlay, @NonNull VideoDisplayView displayView,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundCover = backgroundCover;
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.displayView = displayView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Views are searched below rootView in the listed order, and the first failed lookup leaves its
   * id in id and jumps to the exception. If only display_view is absent, id ends as
   * R.id.display_view.
   */
  @NonNull
  public static WidgetFloatWindowBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.background_cover;
      SimpleDraweeView backgroundCover = rootView.findViewById(R.id.background_cover);
      if (backgroundCover == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = rootView.findViewById(R.id.btn_play);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.display_view;
      VideoDisplayView displayView = rootView.findViewById(R.id.display_view);
      if (displayView == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_name;
      TextView tvName = rootView.findViewById(com.yixia.knowvideos.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.yixia.knowvideos.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetFloatWindowBinding(rootView, backgroundCover, btnClose, btnPlay, displayView,
          tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why bind(parent) can
    // then find them among its descendants.
    inflater.inflate(R.layout.widget_float_window, parent);
    return bind(parent);
  }
}
