/*
 * Gives typed access to the four required child views of the activity_kids layout, whose root must
 * be a ConstraintLayout. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by id and builds the binding only when all of them exist; otherwise it
 * throws, naming the first missing id. Each instance holds the views directly, so the lookups
 * happen once per binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;

public final class ActivityKidsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final View spline;

  @NonNull
  public final Button testKidsModeQuit;

  @NonNull
  public final TopNavigationLayout topToolbar;

  private ActivityKidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull View spline,
      @NonNull Button testKidsModeQuit, @NonNull TopNavigationLayout topToolbar) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.spline = spline;
    this.testKidsModeQuit = testKidsModeQuit;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build the root's layout params from
    // parent, while bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_kids, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the view that was not found. For example, a missing spline skips the later lookups and the
    // error reports R.id.spline.
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.spline;
      View spline = rootView.findViewById(R.id.spline);
      if (spline == null) {
        break missingId;
      }

      id = R.id.test_kids_mode_quit;
      Button testKidsModeQuit = rootView.findViewById(R.id.test_kids_mode_quit);
      if (testKidsModeQuit == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopNavigationLayout topToolbar = rootView.findViewById(R.id.top_toolbar);
      if (topToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityKidsBinding((ConstraintLayout) rootView, layoutContainer, spline,
          testKidsModeQuit, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
