/*
 * Declares the binding type for the issue list fragment layout and exposes its RecyclerView and
 * pull-to-refresh container as final fields. Each inflate and bind overload fills in
 * DataBindingUtil's default component when none is given. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_issue_list layout id,
 * and the data binding runtime picks the concrete subclass it returns from that id.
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

public abstract class FragmentIssueListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView issueList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentIssueListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView issueList, SmartRefreshLayout refreshLayout) {
    // A concrete subclass's constructor passes in its own local field count and sets the two view
    // references once.
    super(_bindingComponent, _root, _localFieldCount);
    this.issueList = issueList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    // This no-parent form goes through the component overload, which inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the runtime maps fragment_issue_list to a subclass of this type.
    return (FragmentIssueListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentIssueListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_issue_list; it is bound with the default component.
   */
  public static FragmentIssueListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIssueListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIssueListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_issue_list);
  }
}
