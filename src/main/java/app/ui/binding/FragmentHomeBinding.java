/*
 * Holds the views of fragment_home as non-null public fields for the Home screen code. A subclass
 * finds the views in the inflated layout and passes them to the constructor, which stores each one
 * once; this class declares no bindable variables, so nothing here is rebound from data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.yixia.know.widgets.HomeSearchIconWidget;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of fragment_home: the Home tab's top bar, channel tabs and channel pager (Impl:
 * HomeFragmentBinding).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLeftLogo;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FrameLayout searchConstraint;

  @NonNull
  public final HomeSearchIconWidget searchWidget;

  @NonNull
  public final TopNavigationLayout topNavigation;

  @NonNull
  public final TextView txtMessageNum;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLoad;

  @NonNull
  public final ViewFlipper viewfliper;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Views arrive by position, and several share a type (ivLeftLogo, ivMessage and ivMore are all
   * ImageView; viewLine and viewLoad are both View), so a subclass passing them in the wrong order
   * would still compile but bind the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftLogo, ImageView ivMessage, ImageView ivMore, MagicIndicator magicIndicator,
      FrameLayout searchConstraint, HomeSearchIconWidget searchWidget, TopNavigationLayout topNavigation,
      TextView txtMessageNum, View viewLine, View viewLoad, ViewFlipper viewfliper, ViewPager viewpage) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields that the subclass chose.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftLogo = ivLeftLogo;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.magicIndicator = magicIndicator;
    this.searchConstraint = searchConstraint;
    this.searchWidget = searchWidget;
    this.topNavigation = topNavigation;
    this.txtMessageNum = txtMessageNum;
    this.viewLine = viewLine;
    this.viewLoad = viewLoad;
    this.viewfliper = viewfliper;
    this.viewpage = viewpage;
  }
}
