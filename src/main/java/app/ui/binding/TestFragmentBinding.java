package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yixia.know.R;

import java.util.Objects;

import a.b.i0;
import a.b.j0;
import a.j0.c_2;

public final class TestFragmentBinding implements c_2 {
  @i0
  private final LinearLayout root;

  private TestFragmentBinding(@i0 LinearLayout rootView) {
    this.root = rootView;
  }

  @i0
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @i0
  public static TestFragmentBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static TestFragmentBinding inflate(@i0 LayoutInflater inflater, 
      @j0 ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so the inflater can still build layout params from
    // it. Attaching happens separately below.
    View root = inflater.inflate(R.layout.test_fragmeng, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static TestFragmentBinding bind(@i0 View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The root view must be a LinearLayout, or this cast fails.
    return new TestFragmentBinding((LinearLayout) rootView);
  }
}
