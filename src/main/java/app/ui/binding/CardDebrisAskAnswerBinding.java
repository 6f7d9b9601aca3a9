/*
 * Declares the bindable state for the card_debris_ask_answer layout: the views btnAsk, detailTxt
 * and viewLine, plus three variables (a detail string, an enabled flag and a click listener).
 * Subclasses implement the abstract setters, which store into the m-prefixed fields that the
 * getters read back. Inflation and binding go through ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is given.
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
import com.yixia.module.common.ui.view.Button;

public abstract class CardDebrisAskAnswerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAsk;

  @NonNull
  public final TextView detailTxt;

  @NonNull
  public final View viewLine;

  /**
   * Marked Bindable so that changes can be announced through notifyPropertyChanged. Each getter
   * returns the field as last stored, which is null until a setter runs.
   */
  @Bindable
  public String mDetailText;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false until setEnabled runs.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The txtDetial argument becomes detailTxt; all three views arrive already located by the
   * concrete subclass.
   */
  public CardDebrisAskAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAsk, TextView txtDetial, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAsk = btnAsk;
    this.detailTxt = txtDetial;
    this.viewLine = viewLine;
  }

  @NonNull
  public static CardDebrisAskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDebrisAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardDebrisAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardDebrisAskAnswerBinding>inflateInternal(inflater, R.layout.card_debris_ask_answer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardDebrisAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardDebrisAskAnswerBinding>inflateInternal(inflater, R.layout.card_debris_ask_answer, null, false, component);
  }

  public static CardDebrisAskAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardDebrisAskAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from card_debris_ask_answer, because the lookup is keyed
    // by that layout id.
    return (CardDebrisAskAnswerBinding)bind(component, view, R.layout.card_debris_ask_answer);
  }

  public abstract void setDetailText(@Nullable String detailText);

  @Nullable
  public String getDetailText() {
    return mDetailText;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
