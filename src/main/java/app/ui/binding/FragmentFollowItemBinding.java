/*
 * Declares typed view fields for fragment_follow_item_layout and the static entry points that
 * create a binding for it. Every inflate or bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The library builds the concrete binding, which is
 * cast to this type here, and a subclass passes the views it found to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;
import com.yixia.know.widgets.UserFollowWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentFollowItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout followBody;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final View viewLoad;

  @NonNull
  public final UserFollowWidget widgetFollowUser;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The five views are stored as given, with
   * fragmentFollowBody kept as followBody.
   */
  public FragmentFollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentFollowBody, RecyclerView recyclerView, SmartRefreshLayout smartRefresh,
      View viewLoad, UserFollowWidget widgetFollowUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBody = fragmentFollowBody;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.viewLoad = viewLoad;
    this.widgetFollowUser = widgetFollowUser;
  }

  @NonNull
  public static FragmentFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload and bind(View) pass DataBindingUtil.getDefaultComponent() as the component instead of an
    // explicit one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library builds, and the cast assumes it is a
    // FragmentFollowItemBinding.
    return (FragmentFollowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the layout's root params are not resolved against
    // any container.
    return (FragmentFollowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_item_layout, null, false, component);
  }

  public static FragmentFollowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one; view must be the root of a
    // fragment_follow_item_layout tree.
    return (FragmentFollowItemBinding)ViewDataBinding.bind(component, view, R.layout.fragment_follow_item_layout);
  }
}
