/*
 * Holds typed references to the views of the activity_web_view layout so callers look each one up
 * only once. inflate delegates to inflateAndAttach, which inflates the layout and hands the new
 * view to bind. bind looks up every required id in a fixed order and passes the results to the
 * private constructor, the only place the final fields are set. One instance therefore describes
 * one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final SimpleDraweeView rightImage;

  @NonNull
  public final FrameLayout knowLayoutContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopNavigationWidgets webToolbar;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRight, @NonNull SimpleDraweeView imageRight,
      @NonNull FrameLayout knowLayoutContainer, @NonNull ProgressBar progressBar,
      @NonNull TopNavigationWidgets webToolbar) {
    this.root = rootView;
    this.rightButton = btnRight;
    this.rightImage = imageRight;
    this.knowLayoutContainer = knowLayoutContainer;
    this.progressBar = progressBar;
    this.webToolbar = webToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new view instead of the parent, so bind receives
    // the layout root; any attaching is done by hand below.
    View view = inflater.inflate(R.layout.activity_web_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id holds the id being tried, so after a break it names the first missing view in lookup
    // order.
    int id;
    missingId: {
      id = R.id.btn_right;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.image_right;
      SimpleDraweeView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.know_layout_container;
      FrameLayout knowLayoutContainer = rootView.findViewById(id);
      if (knowLayoutContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      TopNavigationWidgets webToolbar = rootView.findViewById(id);
      if (webToolbar == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, rightButton, rightImage,
          knowLayoutContainer, progressBar, webToolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
