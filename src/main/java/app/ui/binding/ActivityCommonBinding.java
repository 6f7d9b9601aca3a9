/*
 * Holds typed references to the three views of the activity_common layout (a right-text button, a
 * top navigation bar and a body frame) plus its ConstraintLayout root. Both inflate overloads end
 * in bind, and a caller can also pass an existing root view to bind directly. bind looks each view
 * up by id and, if one is absent, throws with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRightText;

  @NonNull
  public final TopNavigationWidgets commonTopBar;

  @NonNull
  public final FrameLayout frameBody;

  private ActivityCommonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRightText,
      @NonNull TopNavigationWidgets commonTopBar, @NonNull FrameLayout frameBody) {
    this.rootView = rootView;
    this.btRightText = btRightText;
    this.commonTopBar = commonTopBar;
    this.frameBody = frameBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with the parent used only for layout params, so
    // attachment is decided by the attachToParent flag alone through the addView below.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // still names the view that was not found. The lookups run in order, so the first missing view
    // is the one reported.
    missingId: {
      id = R.id.bt_right_text;
      Button btRightText = rootView.findViewById(id);
      if (btRightText == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.common_top_bar;
      TopNavigationWidgets commonTopBar = rootView.findViewById(id);
      if (commonTopBar == null) {
        break missingId;
      }

      id = R.id.frame_body;
      FrameLayout frameBody = rootView.findViewById(id);
      if (frameBody == null) {
        break missingId;
      }

      // The cast assumes the given root is the layout's ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityCommonBinding((ConstraintLayout) rootView, btRightText, commonTopBar,
          frameBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
