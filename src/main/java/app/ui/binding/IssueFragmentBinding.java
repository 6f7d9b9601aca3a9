package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;
import a.b.i0;
import a.b.j0;
import a.m.l_2;

/**
 * Abstract binding for R.layout.fragment_issue. All inflate and bind paths name this layout.
 */
public abstract class IssueFragmentBinding extends ViewDataBinding {
  @i0
  public final View loadingView;

  @i0
  public final RecyclerView recyclerView;

  @i0
  public final TopNavigationLayout topNavigation;

  /**
   * The views are stored exactly as given; none is checked for null here.
   */
  public IssueFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingView, RecyclerView recyclerView, TopNavigationLayout topNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.topNavigation = topNavigation;
  }

  @i0
  public static IssueFragmentBinding inflate(@i0 LayoutInflater inflater) {
    // No parent is passed, so the view comes back detached.
    return inflate(inflater, l_2.i());
  }

  @i0
  public static IssueFragmentBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @i0
  @Deprecated
  public static IssueFragmentBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup root,
      boolean attachToRoot, @j0 Object component) {
    // The cast throws ClassCastException if the returned binding is not an IssueFragmentBinding.
    return (IssueFragmentBinding)ViewDataBinding.o0(inflater, R.layout.fragment_issue, root, attachToRoot, component);
  }

  @i0
  @Deprecated
  public static IssueFragmentBinding inflate(@i0 LayoutInflater inflater, @j0 Object component) {
    // The parent is null and attach is false, so the caller attaches the view.
    return (IssueFragmentBinding)ViewDataBinding.o0(inflater, R.layout.fragment_issue, null, false, component);
  }

  public static IssueFragmentBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static IssueFragmentBinding bind(@i0 View view, @j0 Object component) {
    return (IssueFragmentBinding)ViewDataBinding.s(component, view, R.layout.fragment_issue);
  }
}
