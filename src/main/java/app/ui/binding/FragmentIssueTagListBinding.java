/*
 * Data-binding base type for the fragment_issue_tag_list layout, exposing a recycler view and a
 * refresh layout. Instances come only from the static factories: every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the
 * result is cast to this abstract type. Overloads without a component argument use the default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentIssueTagListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Stores the two child views as given, after passing the binding component, root and local field
   * count to ViewDataBinding.
   */
  public FragmentIssueTagListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentIssueTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument overload, giving no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIssueTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIssueTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to that root by the
    // layout inflater.
    return (FragmentIssueTagListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue_tag_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIssueTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false, so the view is
    // created detached.
    return (FragmentIssueTagListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue_tag_list, null, false, component);
  }

  public static FragmentIssueTagListBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, like the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIssueTagListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_issue_tag_list tree; the result is cast to this
    // type.
    return (FragmentIssueTagListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_issue_tag_list);
  }
}
