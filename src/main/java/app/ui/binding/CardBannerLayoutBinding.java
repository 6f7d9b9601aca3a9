/*
 * Holds typed references to three views of the item_card_banner_layout layout, plus a bindable
 * title string. Its static factories either inflate that layout or attach to a view that is
 * already inflated, and every overload ends in a ViewDataBinding call keyed by that one layout ID.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class
 * is abstract, so the object returned is a concrete subclass that implements setTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.view.RecyclerViewAtViewPager2;
import com.yixia.know.widgets.AskTitleView;

public abstract class CardBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewAtViewPager2 banner;

  @NonNull
  public final AskTitleView cardTitle;

  @NonNull
  public final ConstraintLayout askBody;

  /**
   * getTitle returns this field exactly as stored, so it reads null until something assigns it.
   */
  @Bindable
  public String title;

  public CardBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewAtViewPager2 banner, AskTitleView cardTitle, ConstraintLayout askBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cardTitle = cardTitle;
    this.askBody = askBody;
  }

  /**
   * Abstract, so the concrete binding returned by inflate or bind decides how a new title is
   * stored and pushed to the views.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static CardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with a null parent and attachToRoot false, so the returned
    // root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed straight to the inflation together with the layout ID.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_banner_layout, null, false, component);
  }

  public static CardBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the layout ID ties the view to this class, and the result is cast to
    // CardBannerLayoutBinding.
    return (CardBannerLayoutBinding)ViewDataBinding.bind(component, view, R.layout.item_card_banner_layout);
  }
}
