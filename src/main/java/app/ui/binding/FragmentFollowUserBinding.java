/*
 * Abstract data-binding base for fragment_follow_user_layout, exposing a RecyclerView, a
 * pull-to-refresh container, a divider-like view and a load view. The inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The
 * short overloads add DataBindingUtil.getDefaultComponent() on the way, and the returned concrete
 * binding is cast to this type.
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

public abstract class FragmentFollowUserBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final android.view.View userTopLine;
    @NonNull
    public final android.view.View viewLoad;
  /**
   * The refresh layout arrives as smartRef but is stored as smartRefresh. The four view references
   * are final and never reassigned after construction.
   */
  public FragmentFollowUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRef, android.view.View userTopLine, android.view.View viewLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRef;
        this.userTopLine = userTopLine;
        this.viewLoad = viewLoad;
  }
    @NonNull
    public static FragmentFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers get the same result as the deprecated
        // overload below without naming a component.
        return FragmentFollowUserBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentFollowUserBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFollowUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_user_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false means the new tree gets no parent layout
        // params; the caller must add it somewhere itself.
        return (FragmentFollowUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_follow_user_layout, null, false, component);
    }
    public static FragmentFollowUserBinding bind(@NonNull View view) {
        return FragmentFollowUserBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated fragment_follow_user_layout tree instead of inflating a new one.
     */
    @Deprecated
    public static FragmentFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFollowUserBinding)ViewDataBinding.bind(component, view, R.layout.fragment_follow_user_layout);
    }
}
