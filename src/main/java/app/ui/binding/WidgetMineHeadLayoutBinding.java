/*
 * Abstract data-binding base for widget_mine_head_layout, exposing a banner view and the indicator
 * view paired with it. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent(). They then reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the concrete binding the library builds is cast to
 * this type.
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

public abstract class WidgetMineHeadLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.to.aboomy.pager2banner.Banner banner;
    @NonNull
    public final com.to.aboomy.pager2banner.IndicatorView indicatorView;
  /**
   * The concrete binding passes the banner and its indicator after locating them; both references
   * are final.
   */
  public WidgetMineHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.to.aboomy.pager2banner.Banner banner, com.to.aboomy.pager2banner.IndicatorView indicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.indicatorView = indicatorView;
  }
    @NonNull
    public static WidgetMineHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component. root is the parent only
        // when attachToRoot is true.
        return WidgetMineHeadLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetMineHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the header view is detached until the caller adds it.
        return WidgetMineHeadLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WidgetMineHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes widget_mine_head_layout is mapped to a subclass of this type; any other
        // mapping throws ClassCastException.
        return (WidgetMineHeadLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_mine_head_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static WidgetMineHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WidgetMineHeadLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_mine_head_layout, null, false, component);
    }
    public static WidgetMineHeadLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated widget_mine_head_layout tree instead of creating a new one.
        return WidgetMineHeadLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetMineHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library check the tree and pick the concrete binding to build for
        // view.
        return (WidgetMineHeadLayoutBinding)ViewDataBinding.bind(component, view, R.layout.widget_mine_head_layout);
    }
}
