package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import a.b.i0;
import a.b.j0;
import a.m.l_2;

/**
 * Abstract binding for R.layout.activity_user_detial. Every inflate and bind overload names this
 * same layout, so renaming the layout means updating each call.
 */
public abstract class UserDetailBinding extends ViewDataBinding {
  @i0
  public final FrameLayout layoutContainer;

  public UserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
  }

  @i0
  public static UserDetailBinding inflate(@i0 LayoutInflater inflater) {
    // With no parent, the new view is never attached; the caller must add it to a hierarchy.
    return inflate(inflater, l_2.i());
  }

  @i0
  public static UserDetailBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @i0
  @Deprecated
  public static UserDetailBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup root,
      boolean attachToRoot, @j0 Object component) {
    // The cast throws ClassCastException at run time if the call returns a binding of another type
    // for this layout.
    return (UserDetailBinding)ViewDataBinding.o0(inflater, R.layout.activity_user_detial, root, attachToRoot, component);
  }

  @i0
  @Deprecated
  public static UserDetailBinding inflate(@i0 LayoutInflater inflater, @j0 Object component) {
    // The parent is null and attach is false, so the result is always detached.
    return (UserDetailBinding)ViewDataBinding.o0(inflater, R.layout.activity_user_detial, null, false, component);
  }

  public static UserDetailBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static UserDetailBinding bind(@i0 View view, @j0 Object component) {
    return (UserDetailBinding)ViewDataBinding.s(component, view, R.layout.activity_user_detial);
  }
}
