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

public abstract class FragmentIssueTagListBinding extends ViewDataBinding {
  @i0
  public final RecyclerView recyclerView;

  @i0
  public final SmartRefreshLayout smartRefresh;

  /**
   * _localFieldCount is handed to super unchanged. The two views are stored as given, with no null
   * check.
   */
  public FragmentIssueTagListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @i0
  public static FragmentIssueTagListBinding inflate(@i0 LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, l_2.i());
  }

  @i0
  public static FragmentIssueTagListBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @i0
  @Deprecated
  public static FragmentIssueTagListBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    // All inflate paths use fragment_issue_tag_list. The cast fails if the produced binding is of
    // another type.
    return (FragmentIssueTagListBinding) ViewDataBinding.o0(inflater, R.layout.fragment_issue_tag_list, root, attachToRoot, component);
  }

  @i0
  @Deprecated
  public static FragmentIssueTagListBinding inflate(@i0 LayoutInflater inflater,
      @j0 Object component) {
    return (FragmentIssueTagListBinding) ViewDataBinding.o0(inflater, R.layout.fragment_issue_tag_list, null, false, component);
  }

  public static FragmentIssueTagListBinding bind(@i0 View view) {
    // Uses l_2.i() as the component, like the non-deprecated inflate overloads.
    return bind(view, l_2.i());
  }

  @Deprecated
  public static FragmentIssueTagListBinding bind(@i0 View view, @j0 Object component) {
    return (FragmentIssueTagListBinding) ViewDataBinding.s(component, view, R.layout.fragment_issue_tag_list);
  }
}
