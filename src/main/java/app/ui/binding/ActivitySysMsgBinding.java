/*
 * Wraps the activity_sys_msg layout, which exposes no child views, so the binding only holds and
 * returns its ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yixia.know.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivitySysMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySysMsgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachment follows the attachToParent flag alone, through
    // addView.
    View root = inflater.inflate(R.layout.activity_sys_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysMsgBinding bind(@NonNull View rootView) {
    // There is no id lookup here; the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a ConstraintLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivitySysMsgBinding((ConstraintLayout) rootView);
  }
}
