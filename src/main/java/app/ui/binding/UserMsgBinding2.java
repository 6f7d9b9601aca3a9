/*
 * Gives typed references to a user message screen's views: a top bar, a recycler list, a
 * pull-to-refresh layout and a loading view. There are no bindable variables, so the class only
 * locates views. inflate overloads build the tree from fragment_user_msg, and bind wraps a tree
 * that is already inflated. Overloads without a component argument delegate with the library's
 * default component.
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

public abstract class UserMsgBinding2 extends ViewDataBinding {
  @NonNull
  public final TopNavigationWidgets topBar;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final View loadingView;

  public UserMsgBinding2(
      Object _bindingComponent,
      View root,
      int bindIdx,
      TopNavigationWidgets msgTopBar,
      RecyclerView recyclerView,
      SmartRefreshLayout smartRefresh,
      View viewLoad
      ) {
    // The third argument is ViewDataBinding's count of locally observed fields. The views are
    // stored under new names, e.g. smartRefresh becomes refreshLayout and viewLoad becomes
    // loadingView.
    super(_bindingComponent, root, bindIdx);
    this.topBar = msgTopBar;
    this.listView = recyclerView;
    this.refreshLayout = smartRefresh;
    this.loadingView = viewLoad;
  }
  @NonNull
  public static UserMsgBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null; it is passed on unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static UserMsgBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static UserMsgBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_msg, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static UserMsgBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_msg, null, false, component);
  }
  public static UserMsgBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static UserMsgBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of fragment_user_msg; the result of the library lookup is cast to this
    // class.
    return (UserMsgBinding2)bind(component, view, R.layout.fragment_user_msg);
  }
}
