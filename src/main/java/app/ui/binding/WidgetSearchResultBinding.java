/*
 * Abstract data binding for widget_search_result_layout that gives typed access to the plain View
 * indicatorLine, an indicator, a filter text view and a ViewPager. It declares no bindable
 * variables, so apart from the static factories it only stores the four views that the concrete
 * subclass passes in. Every inflate and bind overload ends in the runtime with
 * R.layout.widget_search_result_layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.yixia.know.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class WidgetSearchResultBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View indicatorLine;

  @NonNull
  public final MagicIndicator indicatorSearchResult;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ViewPager viewSearchResult;

  /**
   * Public so that the runtime's concrete subclass can pass in the views it found;
   * _localFieldCount goes to the superclass unchanged.
   */
  public WidgetSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicatorLine, MagicIndicator indicatorSearchResult, TextView tvFilter,
      ViewPager viewSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorLine = indicatorLine;
    this.indicatorSearchResult = indicatorSearchResult;
    this.tvFilter = tvFilter;
    this.viewSearchResult = viewSearchResult;
  }

  @NonNull
  public static WidgetSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot with the default component; a null root leaves the view
    // detached.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and picks the binding class from the layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_search_result_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_search_result_layout, null, false, component);
  }

  public static WidgetSearchResultBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the runtime to return this binding type, which the
    // cast then narrows to.
    return (WidgetSearchResultBinding)bind(component, view, R.layout.widget_search_result_layout);
  }
}
