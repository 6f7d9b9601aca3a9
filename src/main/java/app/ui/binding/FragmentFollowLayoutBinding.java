/*
 * Data-binding base for the follow fragment layout, holding a RecyclerView and a
 * SmartRefreshLayout and declaring no bindable variables. The short inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_follow_layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentFollowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * smartRef is stored as smartRefreshLayout; both views come from the data-binding runtime and
   * are never reassigned.
   */
  public FragmentFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRef) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRef;
  }

  @NonNull
  public static FragmentFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding, because the component-only overload passes a null root and
    // false for attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated tree and must be non-null.
    return ViewDataBinding.<FragmentFollowLayoutBinding>inflateInternal(inflater, R.layout.fragment_follow_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowLayoutBinding>inflateInternal(inflater, R.layout.fragment_follow_layout, null, false, component);
  }

  public static FragmentFollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_follow_layout; a binding of another
    // class fails with ClassCastException.
    return (FragmentFollowLayoutBinding)bind(component, view, R.layout.fragment_follow_layout);
  }
}
