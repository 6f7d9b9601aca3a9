/*
 * Gives typed access to the container, the user list and the text view of the
 * widget_follow_list_layout layout. Static factories either inflate that layout or attach to an
 * existing view. Every factory goes through ViewDataBinding with that one layout ID, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;

public abstract class WidgetFollowListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCheckMore;

  @NonNull
  public final RecyclerView listFollowUser;

  @NonNull
  public final AppCompatTextView tvCheckMoreFollowUser;

  public WidgetFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCheckMore, RecyclerView listFollowUser,
      AppCompatTextView tvCheckMoreFollowUser) {
    // Only the superclass receives the binding component, root and field count. The three views
    // are stored exactly as given and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckMore = clCheckMore;
    this.listFollowUser = listFollowUser;
    this.tvCheckMoreFollowUser = tvCheckMoreFollowUser;
  }

  @NonNull
  public static WidgetFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with a null parent and attachToRoot false, so the result is
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form below, and both pass the same
    // layout ID.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_follow_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_follow_list_layout, null, false, component);
  }

  public static WidgetFollowListBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do, so inflating and binding an
    // existing view behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetFollowListBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetFollowListBinding)ViewDataBinding.bind(component, view, R.layout.widget_follow_list_layout);
  }
}
