/*
 * Declares the abstract binding for the horizontal ask-interaction card layout. It exposes the
 * consent widget and two text views as final fields and holds one bindable text value. Subclasses
 * supply setText, which is where the text reaches the views; getText only returns the stored
 * field. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource, and the default binding component is filled
 * in when the caller passes none.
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
import com.yixia.know.widgets.ConsentCheckWidget;

public abstract class CardDebrisAskInteractionBinding2 extends ViewDataBinding {
  @NonNull
  public final ConsentCheckWidget consentWidget;

  @NonNull
  public final AppCompatTextView likeView;

  @NonNull
  public final AppCompatTextView messageView;

  /**
   * Holds the value given to the subclass's setText and is read back by getText. It is null until
   * a value is set.
   */
  @Bindable
  public String mText;

  public CardDebrisAskInteractionBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ConsentCheckWidget consentWidget, AppCompatTextView likeView,
      AppCompatTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentWidget = consentWidget;
    this.likeView = likeView;
    this.messageView = messageView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static CardDebrisAskInteractionBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardDebrisAskInteractionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_debris_ask_interaction_horizontal, null, false, component);
  }

  @NonNull
  public static CardDebrisAskInteractionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardDebrisAskInteractionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_debris_ask_interaction_horizontal, root, attachToRoot, component);
  }

  public static CardDebrisAskInteractionBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardDebrisAskInteractionBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this card layout.
    return (CardDebrisAskInteractionBinding2)ViewDataBinding.bind(component, view, R.layout.card_debris_ask_interaction_horizontal);
  }
}
