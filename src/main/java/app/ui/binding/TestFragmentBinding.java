/*
 * View-binding holder for the test_fragmeng layout, whose only reference is its LinearLayout root.
 * inflate builds the tree detached, adds it to a parent if asked, and wraps it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yixia.know.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TestFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private TestFragmentBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added by hand; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.test_fragmeng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFragmentBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView on null input; with no child views to look up, this is
    // the only check before the cast.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException unless the layout root is a LinearLayout.
    return new TestFragmentBinding((LinearLayout) rootView);
  }
}
