package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yixia.know.R;

import java.util.Objects;

import a.b.i0;
import a.b.j0;
import a.j0.c_2;

/**
 * Binding with no child views; it only wraps the root layout.
 */
public final class ActivitySysMsgBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  private ActivitySysMsgBinding(@i0 ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @i0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @i0
  public static ActivitySysMsgBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ActivitySysMsgBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sys_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ActivitySysMsgBinding bind(@i0 View rootView) {
    // Puts the argument name in the exception when rootView is null. The cast below throws
    // ClassCastException if the root is not a ConstraintLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivitySysMsgBinding((ConstraintLayout) rootView);
  }
}
