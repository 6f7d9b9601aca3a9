/*
 * Abstract data binding for item_follow_ask_normal_layout that exposes the layout's views plus two
 * bindable variables, a media video bean and an ask bean. The getters read the m-prefixed fields
 * directly. The setters are abstract, so storing a value and refreshing the views is left to the
 * concrete subclass the runtime creates. The static inflate and bind overloads all hand this
 * layout id to the runtime, using the default component unless one is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.know.widgets.CardAvatarTitleWidget;
import com.yixia.module.common.bean.ContentMediaVideoBean;

public abstract class ItemFollowAskNormalBinding extends ViewDataBinding {
  @NonNull
  public final CardAvatarTitleWidget cardAvatarTitle;

  @Bindable
  public ContentMediaVideoBean mMediaVideoBean;

  @Bindable
  public AskBean mAskBean;

  /**
   * Unlike the other fields, this holds a binding object rather than a View.
   */
  @NonNull
  public final PlayCardDebrisAskNormalBinding cardDebrisAskNormal;

  @NonNull
  public final AskTitleView cardTitleConstr;

  @NonNull
  public final ConstraintLayout constrItemVideoBody;

  @NonNull
  public final View viewLine;

  public ItemFollowAskNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardAvatarTitleWidget cardAvatarTitle, PlayCardDebrisAskNormalBinding cardDebrisAskNormal,
      AskTitleView cardTitleConstr, ConstraintLayout constrItemVideoBody, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAvatarTitle = cardAvatarTitle;
    this.cardDebrisAskNormal = cardDebrisAskNormal;
    this.cardTitleConstr = cardTitleConstr;
    this.constrItemVideoBody = constrItemVideoBody;
    this.viewLine = viewLine;
  }

  /**
   * Abstract: the subclass decides how a new value reaches mMediaVideoBean and the views; null is
   * accepted.
   */
  public abstract void setMediaVideoBean(@Nullable ContentMediaVideoBean mediaVideoBean);

  @Nullable
  public ContentMediaVideoBean getMediaVideoBean() {
    return mMediaVideoBean;
  }

  /**
   * Abstract like setMediaVideoBean; the subclass stores the value in mAskBean, and null is
   * accepted.
   */
  public abstract void setAskBean(@Nullable AskBean askBean);

  @Nullable
  public AskBean getAskBean() {
    return mAskBean;
  }

  @NonNull
  public static ItemFollowAskNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFollowAskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowAskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the item is inflated detached; with a non-null root and attachToRoot true,
    // it is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_ask_normal_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFollowAskNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_ask_normal_layout, null, false, component);
  }

  public static ItemFollowAskNormalBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowAskNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast expects the runtime to return this
    // layout's binding type.
    return (ItemFollowAskNormalBinding)bind(component, view, R.layout.item_follow_ask_normal_layout);
  }
}
