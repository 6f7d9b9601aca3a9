package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;
import com.yixia.know.widgets.RecHeadBannerWidget;

import a.b.i0;
import a.b.j0;
import a.m.l_2;

/**
 * A subclass supplies the views through the constructor. Each field is assigned exactly once
 * there.
 */
public abstract class FragmentHomeRecBinding extends ViewDataBinding {
  @i0
  public final RecHeadBannerWidget bannerWidget;

  @i0
  public final RecyclerView recyclerView;

  @i0
  public final SmartRefreshLayout smartRefresh;

  @i0
  public final View loadView;

  /**
   * loadView is typed View, so any view compiles in that slot. The four arguments must follow the
   * field order, or the wrong view lands in each field.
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

  @i0
  public static FragmentHomeRecBinding inflate(@i0 LayoutInflater inflater) {
    // No parent and no attach. The caller adds the root to a hierarchy.
    return inflate(inflater, l_2.i());
  }

  @i0
  public static FragmentHomeRecBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @i0
  @Deprecated
  public static FragmentHomeRecBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot, @j0 Object component) {
    // The deprecated overloads take the component explicitly, while the others pass l_2.i(). The
    // cast throws ClassCastException if the result is not this type.
    return (FragmentHomeRecBinding) ViewDataBinding.o0(inflater, R.layout.fragmeng_home_rec_layout, root, attachToRoot, component);
  }

  @i0
  @Deprecated
  public static FragmentHomeRecBinding inflate(@i0 LayoutInflater inflater,
      @j0 Object component) {
    return (FragmentHomeRecBinding) ViewDataBinding.o0(inflater, R.layout.fragmeng_home_rec_layout, null, false, component);
  }

  public static FragmentHomeRecBinding bind(@i0 View view) {
    // Binding an existing view uses the same layout resource as inflation.
    return bind(view, l_2.i());
  }

  @Deprecated
  public static FragmentHomeRecBinding bind(@i0 View view, @j0 Object component) {
    return (FragmentHomeRecBinding) ViewDataBinding.s(component, view, R.layout.fragmeng_home_rec_layout);
  }
}
