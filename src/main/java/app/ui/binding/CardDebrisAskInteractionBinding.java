/*
 * Data-binding base for the ask-interaction card, exposing a consent widget, three text views and
 * one bindable string. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * card layout, and every bind overload in ViewDataBinding.bind. Where no binding component is
 * given, DataBindingUtil's default is filled in. Writing the string goes through the abstract
 * setText, while getText only reads the stored field.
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
import com.yixia.know.widgets.ConsentCheckWidget;

public abstract class CardDebrisAskInteractionBinding extends ViewDataBinding {
  @NonNull
  public final ConsentCheckWidget consentWidget;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView share;

  /**
   * Holds the value read back by getText; it stays null until something assigns it.
   */
  @Bindable
  public String mText;

  /**
   * The parameter names differ from the fields: txtLike is stored as like, txtMessage as message
   * and txtShare as share.
   */
  public CardDebrisAskInteractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConsentCheckWidget consentWidget, TextView txtLike,
      TextView txtMessage, TextView txtShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentWidget = consentWidget;
    this.like = txtLike;
    this.message = txtMessage;
    this.share = txtShare;
  }

  /**
   * Left abstract, so any concrete binding decides how a new text value is stored and shown.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static CardDebrisAskInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardDebrisAskInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form only adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardDebrisAskInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, so root must then be non-null.
    return ViewDataBinding.<CardDebrisAskInteractionBinding>inflateInternal(inflater, R.layout.card_debris_ask_interaction, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardDebrisAskInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardDebrisAskInteractionBinding>inflateInternal(inflater, R.layout.card_debris_ask_interaction, null, false, component);
  }

  public static CardDebrisAskInteractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardDebrisAskInteractionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from card_debris_ask_interaction. The result of the generic
    // bind is cast to this type, so a binding of another class would throw ClassCastException.
    return (CardDebrisAskInteractionBinding)bind(component, view, R.layout.card_debris_ask_interaction);
  }
}
