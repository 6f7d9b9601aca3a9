package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;

import a.b.i0;
import a.b.j0;
import a.m.l_2;

/**
 * Binding for the recommended issue list. It holds the recycler view, the refresh layout and a
 * loading view, and has no variables.
 */
public abstract class FragmentRecommendIssueBinding extends ViewDataBinding {
  @i0
  public final RecyclerView recyclerView;

  @i0
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentRecommendIssueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      View loadingView) {
    // loadingView is final and declared below the constructor. Java still requires it to be
    // assigned exactly once here, whatever the declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.loadingView = loadingView;
  }

  @i0
  public final View loadingView;

  @i0
  public static FragmentRecommendIssueBinding inflate(@i0 LayoutInflater inflater) {
    // Same as the overloads taking a component, with l_2.i() supplied.
    return inflate(inflater, l_2.i());
  }

  @Deprecated
  @i0
  public static FragmentRecommendIssueBinding inflate(@i0 LayoutInflater inflater,
      @j0 Object component) {
    // Passes no parent and false for attach, so the caller places the root.
    return (FragmentRecommendIssueBinding) ViewDataBinding.o0(inflater, R.layout.fragment_recommend_issue, null, false, component);
  }

  @i0
  public static FragmentRecommendIssueBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @Deprecated
  @i0
  public static FragmentRecommendIssueBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    return (FragmentRecommendIssueBinding) ViewDataBinding.o0(inflater, R.layout.fragment_recommend_issue, root, attachToRoot, component);
  }

  public static FragmentRecommendIssueBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static FragmentRecommendIssueBinding bind(@i0 View view, @j0 Object component) {
    return (FragmentRecommendIssueBinding) ViewDataBinding.s(component, view, R.layout.fragment_recommend_issue);
  }
}
