/*
 * Declares the data binding type for the activity_user_msg layout, exposing its FrameLayout
 * contentFrame; all binding work is left to ViewDataBinding. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_user_msg layout id
 * and casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class UserMsgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A concrete subclass supplies the FrameLayout it found for the layout; _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  public UserMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static UserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (UserMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_msg, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static UserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (UserMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_msg, parent, attachToParent, bindingComponent);
  }

  public static UserMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMsgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast succeeds only if the library's mapping for activity_user_msg yields a subclass of
    // this type.
    return (UserMsgBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_user_msg);
  }
}
