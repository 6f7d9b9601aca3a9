/*
 * Declares the data binding for the fragment_recommend_issue layout, exposing a RecyclerView, a
 * SmartRefreshLayout and a loading view, each set once by the constructor. Static inflate and bind
 * overloads build an instance from the layout id through ViewDataBinding and cast it to this
 * abstract type. The overloads without a component argument supply the default component and
 * delegate to the deprecated ones.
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

public abstract class FragmentRecommendIssueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentRecommendIssueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    // loadingView is declared below the constructor, but because it is final it is still assigned
    // exactly once, here.
    this.loadingView = loadingView;
  }

  @NonNull
  public final View loadingView;

  @NonNull
  public static FragmentRecommendIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overloads taking a component, with DataBindingUtil.getDefaultComponent() supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the new root has no parent, and adding it to a
    // hierarchy is left to the caller.
    return (FragmentRecommendIssueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_issue, null, false, component);
  }

  @NonNull
  public static FragmentRecommendIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true and root is non-null;
    // otherwise it stays unattached.
    return (FragmentRecommendIssueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_issue, root, attachToRoot, component);
  }

  public static FragmentRecommendIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_recommend_issue; the layout id
    // tells ViewDataBinding which binding class to create.
    return (FragmentRecommendIssueBinding) ViewDataBinding.bind(component, view, R.layout.fragment_recommend_issue);
  }
}
