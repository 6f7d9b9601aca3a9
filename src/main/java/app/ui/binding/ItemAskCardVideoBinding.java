/*
 * Holds the typed views and bound values for an ask card with a video. The views are a nested
 * binding for an included block, an AskTitleView, a body ConstraintLayout, two TextViews and a
 * divider, and the three bindable values sit beside them. The getters only read the public fields,
 * and storing a value is left to the subclass through the abstract setters. All static factories
 * go through the data binding library with the same layout id, and they fall back to the default
 * component when the caller gives none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.module.common.bean.ContentMediaVideoBean;

public abstract class ItemAskCardVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayCardDebrisAskNormalBinding cardDebris;

  @NonNull
  public final AskTitleView titleView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView answerCountText;

  @NonNull
  public final TextView recText;

  @NonNull
  public final View divider;

  /**
   * This field is public and writable, so assigning it directly skips setVideoBean and whatever
   * the subclass does there. The same holds for askBean and askText.
   */
  @Bindable
  public ContentMediaVideoBean videoBean;

  @Bindable
  public AskBean askBean;

  @Bindable
  public String askText;

  public ItemAskCardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayCardDebrisAskNormalBinding cardDebris, AskTitleView titleView,
      ConstraintLayout bodyLayout, TextView answerCountText, TextView recText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDebris = cardDebris;
    this.titleView = titleView;
    this.bodyLayout = bodyLayout;
    this.answerCountText = answerCountText;
    this.recText = recText;
    this.divider = divider;
  }

  /**
   * The setter is abstract, so the concrete class for the layout decides how the value is stored
   * and when views refresh. getVideoBean only reflects what that code writes to the field.
   */
  public abstract void setVideoBean(@Nullable ContentMediaVideoBean videoBean);

  @Nullable
  public ContentMediaVideoBean getVideoBean() {
    return videoBean;
  }

  /**
   * Same contract as setVideoBean: getAskBean returns only what the implementation of this setter
   * stores.
   */
  public abstract void setAskBean(@Nullable AskBean askBean);

  @Nullable
  public AskBean getAskBean() {
    return askBean;
  }

  /**
   * A null askText is allowed and is what getAskText returns until a value is set.
   */
  public abstract void setAskText(@Nullable String askText);

  @Nullable
  public String getAskText() {
    return askText;
  }

  public static ItemAskCardVideoBinding bind(@NonNull View view) {
    // Uses whatever DataBindingUtil.getDefaultComponent() returns as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemAskCardVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so a view bound under a different binding class throws a
    // ClassCastException here.
    return (ItemAskCardVideoBinding)bind(bindingComponent, view, R.layout.item_ask_card_video_layout);
  }

  @NonNull
  public static ItemAskCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAskCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAskCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root gives the inflated view its layout params, and the view is added to root only when
    // attachToRoot is true.
    return (ItemAskCardVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ask_card_video_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAskCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent, so the inflated view is left detached and has no layout params from a
    // parent.
    return (ItemAskCardVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ask_card_video_layout, null, false, bindingComponent);
  }
}
