/*
 * Abstract data-binding base for the activity_recently_browse layout, exposing its one FrameLayout
 * as frameBody. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins give the layout id
 * to ViewDataBinding, which builds the concrete subclass that the cast then narrows to this type.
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

public abstract class ActivityRecentlyBrowseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameBody;
  /**
   * Called by the concrete binding once it has found the views. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  public ActivityRecentlyBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameBody) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameBody = frameBody;
  }
    @NonNull
    public static ActivityRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityRecentlyBrowseBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityRecentlyBrowseBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout params unless attachToRoot is true; the cast fails with
        // ClassCastException if the layout id maps to another binding type.
        return (ActivityRecentlyBrowseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recently_browse, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityRecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRecentlyBrowseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recently_browse, null, false, component);
    }
    /**
     * view should be the root inflated from activity_recently_browse, because that layout id is
     * what the library uses to choose and build the binding.
     */
    public static ActivityRecentlyBrowseBinding bind(@NonNull View view) {
        return ActivityRecentlyBrowseBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecentlyBrowseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecentlyBrowseBinding)ViewDataBinding.bind(component, view, R.layout.activity_recently_browse);
    }
}
