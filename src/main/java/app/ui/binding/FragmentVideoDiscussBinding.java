/*
 * Abstract data-binding base for fragment_video_discuss, exposing a comment button, a list, a
 * refresh container, an input text view and a load view. The short overloads add
 * DataBindingUtil.getDefaultComponent(). Every path reaches a ViewDataBinding call keyed by that
 * one layout id, and the concrete binding it builds is cast to this type.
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

public abstract class FragmentVideoDiscussBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout btnComment;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRef;
    @NonNull
    public final android.widget.TextView tvInput;
    @NonNull
    public final android.view.View viewLoad;
  /**
   * The concrete binding passes the five views in this order after locating them. Each is stored
   * unchanged in a final field.
   */
  public FragmentVideoDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout btnComment, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRef, android.widget.TextView tvInput, android.view.View viewLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComment = btnComment;
        this.recyclerView = recyclerView;
        this.smartRef = smartRef;
        this.tvInput = tvInput;
        this.viewLoad = viewLoad;
  }
    @NonNull
    public static FragmentVideoDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated four-argument overload with the default component. root gives
        // layout params and is the parent only when attachToRoot is true.
        return FragmentVideoDiscussBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached until the caller adds it to a
        // container.
        return FragmentVideoDiscussBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVideoDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentVideoDiscussBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_discuss, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentVideoDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast assumes the library maps fragment_video_discuss to a subclass of this type; any
        // other mapping throws ClassCastException.
        return (FragmentVideoDiscussBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_discuss, null, false, component);
    }
    public static FragmentVideoDiscussBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating a new one.
        return FragmentVideoDiscussBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVideoDiscussBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVideoDiscussBinding)ViewDataBinding.bind(component, view, R.layout.fragment_video_discuss);
    }
}
