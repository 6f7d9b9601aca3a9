/*
 * Binds the question-message activity layout, whose only exposed view is its ConstraintLayout
 * root. Each inflate overload inflates a detached tree, optionally adds it to a parent, and passes
 * the root to bind to be wrapped.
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

public final class ActivityQuestionMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityQuestionMsgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated root as the return value, so bind always sees the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_question_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionMsgBinding bind(@NonNull View rootView) {
    // A null root gets its own NullPointerException naming the argument, before the cast below can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws.
    return new ActivityQuestionMsgBinding((ConstraintLayout) rootView);
  }
}
