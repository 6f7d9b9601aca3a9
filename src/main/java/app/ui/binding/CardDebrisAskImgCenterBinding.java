/*
 * Declares the view handles and bindable values of a card layout as an abstract base, with the
 * setters left to a subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, and the
 * result is returned as this type. The constructor keeps the six views it is given in final
 * fields. The five bindable values start as null and change only through the abstract setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

public abstract class CardDebrisAskImgCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final SimpleDraweeView simpleImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView playCountText;

  @NonNull
  public final TextView tagText;

  /**
   * The bindable fields are public and are written by the subclass setters. Each getter reads its
   * field back, so it returns null until the matching setter has run.
   */
  @Bindable
  public String subtitle;

  @Bindable
  public String title;

  /**
   * This is a boxed Boolean, so null is a third state beside true and false.
   */
  @Bindable
  public Boolean followed;

  @Bindable
  public String detail;

  @Bindable
  public String playCount;

  public CardDebrisAskImgCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bodyLayout, CardView videoCard, SimpleDraweeView simpleImage,
      TextView detailText, TextView playCountText, TextView tagText) {
    // The base constructor has to run first, and the local field count is forwarded to it
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLayout = bodyLayout;
    this.videoCard = videoCard;
    this.simpleImage = simpleImage;
    this.detailText = detailText;
    this.playCountText = playCountText;
    this.tagText = tagText;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setFollowed(@Nullable Boolean followed);

  @Nullable
  public Boolean getFollowed() {
    return followed;
  }

  public abstract void setDetail(@Nullable String detail);

  @Nullable
  public String getDetail() {
    return detail;
  }

  public abstract void setPlayCount(@Nullable String playCount);

  @Nullable
  public String getPlayCount() {
    return playCount;
  }

  /**
   * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static CardDebrisAskImgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDebrisAskImgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardDebrisAskImgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths use the same layout resource as bind, so a view from either path can
    // later be passed to bind.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_debris_ask_img_center_mormal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardDebrisAskImgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_debris_ask_img_center_mormal, null, false, component);
  }

  public static CardDebrisAskImgCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardDebrisAskImgCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding built for this layout resource.
    return (CardDebrisAskImgCenterBinding)ViewDataBinding.bind(component, view, R.layout.card_debris_ask_img_center_mormal);
  }
}
