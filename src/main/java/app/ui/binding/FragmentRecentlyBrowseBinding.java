/*
 * Declares the data-binding base type for the fragment_recently_browse layout: eight public view
 * fields set by the constructor, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The instance returned
 * is built by the data binding library for the layout id and cast to this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

public abstract class FragmentRecentlyBrowseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomDeleteLayout;

    @NonNull
    public final SubmitButton deleteButton;

    @NonNull
    public final View loadView;

    @NonNull
    public final Button manageListButton;

    @NonNull
    public final TopNavigationWidgets recentlyTopBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRef;

    @NonNull
    public final TextView selectAllText;

    /**
     * Meant to be called by the concrete binding. _localFieldCount sizes the observed-field slots
     * that ViewDataBinding keeps. The view arguments arrive in a different order from the field
     * declarations, so callers must follow the parameter list.
     */
    public FragmentRecentlyBrowseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SubmitButton deleteButton, Button manageListButton,
            ConstraintLayout bottomDeleteLayout, TopNavigationWidgets recentlyTopBar,
            RecyclerView recyclerView, SmartRefreshLayout smartRef, TextView selectAllText,
            View loadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDeleteLayout = bottomDeleteLayout;
        this.deleteButton = deleteButton;
        this.loadView = loadView;
        this.manageListButton = manageListButton;
        this.recentlyTopBar = recentlyTopBar;
        this.recyclerView = recyclerView;
        this.smartRef = smartRef;
        this.selectAllText = selectAllText;
    }

    /**
     * Uses the application-wide default component, which is null unless one has been set.
     */
    @NonNull
    public static FragmentRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the binding created for this layout extends this class; otherwise it
     * throws ClassCastException.
     */
    @Deprecated
    @NonNull
    public static FragmentRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRecentlyBrowseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recently_browse, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentRecentlyBrowseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recently_browse, null, false, component);
    }

    /**
     * Binds a view that is already inflated; the layout id passed on tells the library which
     * binding to build.
     */
    public static FragmentRecentlyBrowseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecentlyBrowseBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentRecentlyBrowseBinding)bind(component, view, R.layout.fragment_recently_browse);
    }
}
