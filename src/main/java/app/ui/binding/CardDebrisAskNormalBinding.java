/*
 * Declares the typed handle for a data-bound ask card: four child views fixed at construction plus
 * ten bindable display properties. Each property has a public field that a concrete getter reads,
 * while its setter is abstract, so a concrete subclass decides how a new value is stored and
 * pushed to the views. The static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout card_debris_ask_normal,
 * and they use DataBindingUtil's default component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.widgets.CardLittleAvatarTitleWidget;

public abstract class CardDebrisAskNormalBinding extends ViewDataBinding {

  /**
   * This is the binding of an included layout, not a plain view, so its own children are reached
   * through it.
   */
  @androidx.annotation.NonNull
    public final CardDebrisAskImgCenterBinding cardDebris;

  @androidx.annotation.NonNull
    public final CardLittleAvatarTitleWidget avatarTitle;

  @androidx.annotation.NonNull
    public final ConstraintLayout bodyLayout;

  @androidx.annotation.NonNull
    public final LinearLayout endorseBody;

  /**
   * Bindable lets notifyPropertyChanged refer to the property; the field is null until something
   * writes it.
   */
  @androidx.databinding.Bindable
  public String author;

  @androidx.databinding.Bindable
  public String likeCount;

  @androidx.databinding.Bindable
  public String commentCount;

  @androidx.databinding.Bindable
  public String title;

  /**
   * Boolean rather than boolean gives endorsed and following a third, null state that any view
   * logic reading them must handle.
   */
  @androidx.databinding.Bindable
  public Boolean endorsed;

  @androidx.databinding.Bindable
  public Boolean following;

  @androidx.databinding.Bindable
  public String subtitle;

  @androidx.databinding.Bindable
  public String content;

  @androidx.databinding.Bindable
  public String time;

  @androidx.databinding.Bindable
  public String source;

  /**
   * The parameter names differ from the fields they fill, and a subclass must pass the views in
   * this order. _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  public CardDebrisAskNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardDebrisAskImgCenterBinding cardDebrisAskImgCenterMormal,
      CardLittleAvatarTitleWidget cardLittleAvatar,
      ConstraintLayout constrDisbrisAskNomalBody, LinearLayout linearEndorseBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDebris = cardDebrisAskImgCenterMormal;
    this.avatarTitle = cardLittleAvatar;
    this.bodyLayout = constrDisbrisAskNomalBody;
    this.endorseBody = linearEndorseBody;
  }

  /**
   * The setter is abstract, so the subclass's implementation decides whether the field and the
   * views are updated; getAuthor only returns the field.
   */
  public abstract void setAuthor(@androidx.annotation.Nullable String author);

  @androidx.annotation.Nullable
  public String getAuthor() {
    return author;
  }

  public abstract void setLikeCount(@androidx.annotation.Nullable String likeCount);

  @androidx.annotation.Nullable
  public String getLikeCount() {
    return likeCount;
  }

  public abstract void setCommentCount(@androidx.annotation.Nullable String commentCount);

  @androidx.annotation.Nullable
  public String getCommentCount() {
    return commentCount;
  }

  public abstract void setTitle(@androidx.annotation.Nullable String title);

  @androidx.annotation.Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setEndorsed(@androidx.annotation.Nullable Boolean endorsed);

  @androidx.annotation.Nullable
  public Boolean getEndorsed() {
    return endorsed;
  }

  public abstract void setFollowing(@androidx.annotation.Nullable Boolean following);

  @androidx.annotation.Nullable
  public Boolean getFollowing() {
    return following;
  }

  public abstract void setSubtitle(@androidx.annotation.Nullable String subtitle);

  @androidx.annotation.Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setContent(@androidx.annotation.Nullable String content);

  @androidx.annotation.Nullable
  public String getContent() {
    return content;
  }

  public abstract void setTime(@androidx.annotation.Nullable String time);

  @androidx.annotation.Nullable
  public String getTime() {
    return time;
  }

  public abstract void setSource(@androidx.annotation.Nullable String source);

  @androidx.annotation.Nullable
  public String getSource() {
    return source;
  }

  @androidx.annotation.NonNull
  public static CardDebrisAskNormalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This delegates to the deprecated (inflater, component) overload, so the view is created
    // without a parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CardDebrisAskNormalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CardDebrisAskNormalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates card_debris_ask_normal and returns the binding created for it; when
    // attachToRoot is true the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_debris_ask_normal, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CardDebrisAskNormalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_debris_ask_normal, null, false, component);
  }

  public static CardDebrisAskNormalBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardDebrisAskNormalBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the view was inflated from card_debris_ask_normal, because that layout id
    // is what selects the binding returned.
    return (CardDebrisAskNormalBinding) ViewDataBinding.bind(component, view, R.layout.card_debris_ask_normal);
  }
}
