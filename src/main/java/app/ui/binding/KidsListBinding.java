/*
 * Wraps activity_kids_list, whose root is a LinearLayout, in a view-binding object that exposes
 * only that root and no child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;

public final class KidsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KidsListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kids_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidsListBinding bind(@NonNull View rootView) {
    // The explicit check turns a null into a NullPointerException naming the parameter, before the
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs a LinearLayout root, or it throws ClassCastException.
    return new KidsListBinding((LinearLayout) rootView);
  }
}
