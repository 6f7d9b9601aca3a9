/*
 * Holds typed references to the top bar, indicator and pager of the activity_follow layout, and
 * offers static factories that inflate or bind that layout through the data binding runtime. Every
 * public inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_follow. When the caller passes no component, DataBindingUtil's default
 * component is used. The concrete subclass that the runtime returns fills the three final fields
 * through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.yixia.know.R;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFollowBinding extends ViewDataBinding {
  @NonNull
  public final TopNavigationWidgets followTopBar;

  @NonNull
  public final MagicIndicator indicatorFollow;

  @NonNull
  public final ViewPager viewpagerFollow;

  public ActivityFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopNavigationWidgets followTopBar, MagicIndicator indicatorFollow, ViewPager viewpagerFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followTopBar = followTopBar;
    this.indicatorFollow = indicatorFollow;
    this.viewpagerFollow = viewpagerFollow;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this delegates to the two-argument overload, so the view is inflated
    // detached, with no root and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and picks the concrete binding class by layout id;
    // attachToRoot is passed through, so true adds the inflated view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow, null, false, component);
  }

  public static ActivityFollowBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating; the runtime finds the binding for this
    // layout id and the cast narrows it to this type.
    return (ActivityFollowBinding)bind(component, view, R.layout.activity_follow);
  }
}
