/*
 * Wraps the activity_follow_msg layout, whose root must be a ConstraintLayout, and exposes only
 * that root; no child views are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;

public final class FollowMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private FollowMsgBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    // the view by hand when asked; parent must then be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_follow_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowMsgBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument; a root that is not a
    // ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FollowMsgBinding((ConstraintLayout) rootView);
  }
}
