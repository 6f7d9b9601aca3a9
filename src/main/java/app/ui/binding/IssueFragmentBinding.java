/*
 * Declares the data-binding holder for the issue fragment layout, exposing its loading view, list
 * and top navigation bar. Every inflate and bind factory goes through ViewDataBinding, which
 * inflates or maps R.layout.fragment_issue and returns the binding registered for that layout. The
 * variants without a component fill in DataBindingUtil's default one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class IssueFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopNavigationLayout topNavigation;

  public IssueFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingView, RecyclerView recyclerView, TopNavigationLayout topNavigation) {
    // _localFieldCount is the number of observable fields the subclass listens to, passed straight
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.topNavigation = topNavigation;
  }

  @NonNull
  public static IssueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IssueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The result is cast, so the
    // binding built for this layout must extend this class.
    return (IssueFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IssueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (IssueFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue, null, false, component);
  }

  public static IssueFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IssueFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this maps an existing view; the layout id tells the library which binding to
    // build for it.
    return (IssueFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_issue);
  }
}
