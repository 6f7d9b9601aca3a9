/*
 * Declares the data-binding holder for the user detail screen, whose only exposed view is a
 * FrameLayout container. Every factory resolves R.layout.activity_user_detial through
 * ViewDataBinding, either inflating it or mapping an existing view. Each then casts the result, so
 * the binding registered for that layout must extend this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class UserDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContainer;

  public UserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContainer) {
    // No observable fields are declared here; the count is whatever the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless one was set
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (UserDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_detial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (UserDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_detial, null, false, component);
  }

  public static UserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_user_detial layout for the library to build this
    // binding.
    return (UserDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_user_detial);
  }
}
