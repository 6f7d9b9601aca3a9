/*
 * Declares the view fields for the fragment_issue_search_query data-binding layout and the static
 * entry points that create or attach a binding for it. The class is abstract, and the constructor
 * only stores view references already resolved by the subclass that calls it. Every inflate and
 * bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;
import com.yixia.know.view.AutoClearEditText;
import com.yixia.know.widgets.KnowFlowLayout;

public abstract class FragmentIssueSearchQueryBinding extends ViewDataBinding {
  @NonNull
  public final AutoClearEditText editIssueDesc;

  @NonNull
  public final KnowFlowLayout knowFlowLayout;

  @NonNull
  public final Group featureGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View loadView;

  /**
   * _localFieldCount is passed to ViewDataBinding and sets how many observable local fields the
   * concrete binding tracks; the view arguments are stored as given.
   */
  public FragmentIssueSearchQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoClearEditText editIssueDesc, KnowFlowLayout knowFlowLayout,
      Group featureGroup, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView commitText, TextView titleText, TextView typeText, View lineView, View loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIssueDesc = editIssueDesc;
    this.knowFlowLayout = knowFlowLayout;
    this.featureGroup = featureGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.commitText = commitText;
    this.titleText = titleText;
    this.typeText = typeText;
    this.lineView = lineView;
    this.loadView = loadView;
  }

  @NonNull
  public static FragmentIssueSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a parent inflates with a null root and no attaching, through the
    // deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIssueSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated view gets no layout params from a parent; use the overload
    // with root when those matter.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue_search_query, null, false, component);
  }

  @NonNull
  public static FragmentIssueSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIssueSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the parent that should receive the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue_search_query, root, attachToRoot, component);
  }

  public static FragmentIssueSearchQueryBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_issue_search_query, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIssueSearchQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding of this type for this layout id.
    return (FragmentIssueSearchQueryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_issue_search_query);
  }
}
