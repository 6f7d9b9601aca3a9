/*
 * Holds typed references to the views of the issue_rec_layout layout: a card body, close and
 * collect image views and a recycler view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. The shorter overloads supply a null parent, no
 * attachment or the default binding component. Both bind overloads end in the base class bind with
 * the same layout id, cast back to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.know.view.IssueCardView;

public abstract class IssueRecBinding extends ViewDataBinding {

    @NonNull
    public final IssueCardView cardBody;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView collectButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views are stored by position, so ivClose lands in closeButton and ivCollect in
     * collectButton; a subclass must pass them in this order.
     */
    public IssueRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IssueCardView cardBody, ImageView ivClose, ImageView ivCollect,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBody = cardBody;
        this.closeButton = ivClose;
        this.collectButton = ivCollect;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static IssueRecBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated component overload, which inflates with no parent and
        // without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IssueRecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IssueRecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // Passes the layout id so the base class can create the concrete binding that matches
        // issue_rec_layout.
        return ViewDataBinding.<IssueRecBinding>inflateInternal(inflater, R.layout.issue_rec_layout,
                parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static IssueRecBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IssueRecBinding>inflateInternal(inflater, R.layout.issue_rec_layout, null, false, component);
    }

    public static IssueRecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IssueRecBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, hence the cast to this class.
        return (IssueRecBinding)bind(component, view, R.layout.issue_rec_layout);
    }
}
