/*
 * Declares the Banner and IndicatorView references for the widget_rec_head_layout layout and
 * declares no bindable variables. Each inflate and bind overload substitutes DataBindingUtil's
 * default component when none is passed, resolves the binding through ViewDataBinding with that
 * layout id, and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.yixia.know.R;

/**
 * Base class for Views binding
 */
public abstract class RecHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * The indiactorView parameter fills the indicatorView field, and the local field count goes to
   * the base class.
   */
  public RecHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, IndicatorView indiactorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicatorView = indiactorView;
  }

  @NonNull
  public static RecHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true, though root alone still
    // supplies the layout params.
    return ViewDataBinding.<RecHeadLayoutBinding>inflateInternal(inflater, R.layout.widget_rec_head_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the inflated view has no parent until the caller adds it.
    return ViewDataBinding.<RecHeadLayoutBinding>inflateInternal(inflater, R.layout.widget_rec_head_layout, null, false, component);
  }

  public static RecHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (RecHeadLayoutBinding)bind(component, view, R.layout.widget_rec_head_layout);
  }
}
