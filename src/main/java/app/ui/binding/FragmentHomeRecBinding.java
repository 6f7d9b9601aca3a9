/*
 * Data-binding base type for the fragmeng_home_rec_layout layout, exposing a banner widget, a
 * recycler view, a refresh layout and a loading view as final fields. The class is abstract, so
 * callers get an instance only from the static factories, which go through ViewDataBinding and
 * cast the result to this type. The non-deprecated inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;
import com.yixia.know.widgets.RecHeadBannerWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentHomeRecBinding extends ViewDataBinding {
  @NonNull
  public final RecHeadBannerWidget bannerWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final View loadView;

  /**
   * The four views are stored exactly as passed; _bindingComponent, _root and _localFieldCount go
   * unchanged to ViewDataBinding.
   */
  public FragmentHomeRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecHeadBannerWidget bannerWidget, RecyclerView recyclerView,
      SmartRefreshLayout smartRefresh, View loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerWidget = bannerWidget;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.loadView = loadView;
  }

  @NonNull
  public static FragmentHomeRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly, while the others pass DataBindingUtil.getDefaultComponent(). The
    // cast throws ClassCastException if the result is not this type.
    return (FragmentHomeRecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragmeng_home_rec_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeRecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragmeng_home_rec_layout, null, false, component);
  }

  public static FragmentHomeRecBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of inflating; the view must have come from
    // fragmeng_home_rec_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRecBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind names which layout the view is expected to be;
    // the result is cast to this type.
    return (FragmentHomeRecBinding) ViewDataBinding.bind(component, view, R.layout.fragmeng_home_rec_layout);
  }
}
