/*
 * Declares the views of a message list screen, namely the top bar, list, refresh layout and
 * loading view, as an abstract data binding with no bindable variables. Inflation and binding both
 * go through the ViewDataBinding base with the fragment_msg_list layout, and the result is
 * returned as this type. The four views are set once in the constructor and kept in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

public abstract class MsgListBinding extends ViewDataBinding {
  @NonNull
  public final TopNavigationWidgets topBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View loadingView;

  public MsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopNavigationWidgets topBar, RecyclerView list, SmartRefreshLayout refreshLayout,
      View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.loadingView = loadingView;
  }

  @NonNull
  public static MsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // This chains to the two-argument component form, so it gives no parent and does not attach
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and the attach flag pass through unchanged, and the view is attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_msg_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_msg_list, null, false, component);
  }

  public static MsgListBinding bind(@NonNull View view) {
    // This uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_msg_list);
  }
}
