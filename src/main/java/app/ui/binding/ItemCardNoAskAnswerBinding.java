/*
 * Declares the abstract binding for the no-answer ask card. It exposes the ask button, the title
 * view and two text views, and holds three bindable values: the ask bean and two click listeners.
 * Subclasses implement the three setters, so the way values reach the views lives there; the
 * getters just return the stored fields, which stay null until set. Each static inflate and bind
 * overload resolves to the library's inflateInternal or bind with the same layout resource, and
 * the default binding component is used when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.module.common.ui.view.Button;

public abstract class ItemCardNoAskAnswerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAsk;

  @NonNull
  public final AskTitleView tvCardTitle;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTime;

  /**
   * Returned by getAsk; null until a value is set.
   */
  @Bindable
  public AskBean mAsk;

  /**
   * The two listeners are held separately, so the ask action and the answer action can be wired to
   * different handlers.
   */
  @Bindable
  public View.OnClickListener mAskClickListener;

  @Bindable
  public View.OnClickListener mAnswerClickListener;

  public ItemCardNoAskAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAsk, AskTitleView tvCardTitle, TextView txtDesc, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAsk = btnAsk;
    this.tvCardTitle = tvCardTitle;
    this.txtDesc = txtDesc;
    this.txtTime = txtTime;
  }

  public abstract void setAsk(@Nullable AskBean ask);

  @Nullable
  public AskBean getAsk() {
    return mAsk;
  }

  public abstract void setAskClickListener(@Nullable View.OnClickListener askClickListener);

  @Nullable
  public View.OnClickListener getAskClickListener() {
    return mAskClickListener;
  }

  public abstract void setAnswerClickListener(@Nullable View.OnClickListener answerClickListener);

  @Nullable
  public View.OnClickListener getAnswerClickListener() {
    return mAnswerClickListener;
  }

  @NonNull
  public static ItemCardNoAskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardNoAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_no_ask_answer_question_layout, null, false, component);
  }

  @NonNull
  public static ItemCardNoAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. The view is attached to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardNoAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_no_ask_answer_question_layout, root, attachToRoot, component);
  }

  public static ItemCardNoAskAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardNoAskAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this card layout.
    return (ItemCardNoAskAnswerBinding)ViewDataBinding.bind(component, view, R.layout.item_card_no_ask_answer_question_layout);
  }
}
