/*
 * Declares the views of item_card_normal_layout and two bindable variables, an AskBean and a
 * ContentMediaVideoBean. A subclass passes the views to the constructor and implements the two
 * abstract setters; the getters here only return the stored values, which stay null until set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.module.common.bean.ContentMediaVideoBean;

/**
 * Binding of item_card_normal_layout: a question card with its answer video (Impl: AskVideoCardBinding).
 */
public abstract class ItemCardNormalBinding extends ViewDataBinding {

  /**
   * cardDebris is a binding of its own rather than a view, so its views are reached through it.
   */
  @NonNull
  public final CardDebrisAskNormalBinding cardDebris;

  @NonNull
  public final AskTitleView cardTitleConstr;

  @NonNull
  public final ConstraintLayout askBody;

  @NonNull
  public final TextView recText;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final View viewLine;

  /**
   * mAsk and mContentMedia are written only by the subclass's setters; code reading them through
   * the getters gets null until a setter has run.
   */
  @Bindable
  protected AskBean mAsk;

  @Bindable
  protected ContentMediaVideoBean mContentMedia;

  /**
   * askBody, recText, txtTime and viewLine are passed by position, and recText and txtTime are
   * both TextView, so their order must match the subclass's.
   */
  protected ItemCardNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardDebrisAskNormalBinding cardDebris, AskTitleView cardTitleConstr, ConstraintLayout askBody,
      TextView recText, TextView txtTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDebris = cardDebris;
    this.cardTitleConstr = cardTitleConstr;
    this.askBody = askBody;
    this.recText = recText;
    this.txtTime = txtTime;
    this.viewLine = viewLine;
  }

  public abstract void setAsk(@Nullable AskBean ask);

  @Nullable
  public AskBean getAsk() {
    return mAsk;
  }

  public abstract void setContentMedia(@Nullable ContentMediaVideoBean contentMedia);

  @Nullable
  public ContentMediaVideoBean getContentMedia() {
    return mContentMedia;
  }
}
