/*
 * Data-binding base for a no-answer ask item card, exposing a nested ask-answer card binding, an
 * AskTitleView and a time-count text view. It has two bindable variables, a click listener and an
 * AskBean. Their setters are abstract, while the getters read the stored fields. The inflate
 * overloads end in ViewDataBinding.inflateInternal with item_card_no_ask_answer_layout, and the
 * bind overloads in ViewDataBinding.bind. Both fill in DataBindingUtil's default component when
 * none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;

public abstract class ItemCardNoAskAnswerLayoutBinding extends ViewDataBinding {
  /**
   * A child binding object rather than a view, so the included card's own views are reached
   * through it.
   */
  @NonNull
  public final CardDebrisAskAnswerBinding askAnswerCard;

  @NonNull
  public final AskTitleView title;

  @NonNull
  public final AppCompatTextView timeCount;

  /**
   * Returned by getOnClickListener; it stays null until set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Returned by getAsk; it stays null until set.
   */
  @Bindable
  public AskBean mAsk;

  /**
   * The parameters are renamed on storage: cardDebrisAskAnswer becomes askAnswerCard,
   * cardTitleConstr becomes title and txtTimeCount becomes timeCount.
   */
  public ItemCardNoAskAnswerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardDebrisAskAnswerBinding cardDebrisAskAnswer,
      AskTitleView cardTitleConstr, AppCompatTextView txtTimeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askAnswerCard = cardDebrisAskAnswer;
    this.title = cardTitleConstr;
    this.timeCount = txtTimeCount;
  }

  /**
   * Abstract, so the listener only takes effect through a concrete binding's implementation.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract like setOnClickListener; the value returned by getAsk is whatever that implementation
   * keeps in mAsk.
   */
  public abstract void setAsk(@Nullable AskBean ask);

  @Nullable
  public AskBean getAsk() {
    return mAsk;
  }

  @NonNull
  public static ItemCardNoAskAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardNoAskAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardNoAskAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, which must then be non-null.
    return ViewDataBinding.<ItemCardNoAskAnswerLayoutBinding>inflateInternal(inflater, R.layout.item_card_no_ask_answer_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCardNoAskAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a detached tree whose layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ItemCardNoAskAnswerLayoutBinding>inflateInternal(inflater, R.layout.item_card_no_ask_answer_layout, null, false, component);
  }

  public static ItemCardNoAskAnswerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardNoAskAnswerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_card_no_ask_answer_layout; a binding of
    // another class would throw ClassCastException.
    return (ItemCardNoAskAnswerLayoutBinding)bind(component, view, R.layout.item_card_no_ask_answer_layout);
  }
}
