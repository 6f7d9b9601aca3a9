/*
 * Abstract data-binding base for fragment_not_follow_rec_layout, holding a RecyclerView and the
 * refresh container around it. Every inflate and bind overload resolves to a ViewDataBinding call
 * keyed by that layout id. Callers get back the library-built concrete binding cast to this type,
 * and reach the two views through its final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public abstract class FragmentNotFollowRecBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
  /**
   * The refresh layout parameter is named smartRef but kept in the field smartRefresh; both
   * references are fixed for the binding's life.
   */
  public FragmentNotFollowRecBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRef) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRef;
  }
    @NonNull
    public static FragmentNotFollowRecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentNotFollowRecBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotFollowRecBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is detached and lacks parent layout params
        // until the caller adds it.
        return FragmentNotFollowRecBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNotFollowRecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root during inflation; otherwise root only
        // supplies layout params.
        return (FragmentNotFollowRecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_not_follow_rec_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentNotFollowRecBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentNotFollowRecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_not_follow_rec_layout, null, false, component);
    }
    public static FragmentNotFollowRecBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component rather than inflating a new one.
        return FragmentNotFollowRecBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotFollowRecBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNotFollowRecBinding)ViewDataBinding.bind(component, view, R.layout.fragment_not_follow_rec_layout);
    }
}
