/*
 * Declares the data binding for the item_msg_list_praise layout: five views (two image views and
 * three text views) and one bindable variable holding a Message. An instance comes from the static
 * inflate or bind factories, which resolve the layout id through ViewDataBinding. The Message is
 * then supplied through setPraise, which a subclass implements, and read back through getPraise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

import app.message.model.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ItemMsgListPraiseBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final SimpleDraweeView videoImage;

  /**
   * This field is null until a value is stored, and getPraise returns it as is.
   */
  @Bindable
  public Message mPraise;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final SimpleDraweeView avatarImage;

  /**
   * mPraise is not a constructor argument, so a new binding starts with no Message.
   */
  public ItemMsgListPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, SimpleDraweeView videoImage, TextView nameText, TextView timeText,
      SimpleDraweeView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.videoImage = videoImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
  }

  /**
   * Because this is abstract, each concrete binding decides how a new Message is stored and shown
   * in the views; getPraise only reads the field.
   */
  public abstract void setPraise(@Nullable Message praise);

  @Nullable
  public Message getPraise() {
    return mPraise;
  }

  @NonNull
  public static ItemMsgListPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload that takes a component, with DataBindingUtil.getDefaultComponent() supplied as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgListPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with the given component and casts the result to this type.
    return (ItemMsgListPraiseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_praise, null, false, component);
  }

  @NonNull
  public static ItemMsgListPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgListPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMsgListPraiseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_praise, root, attachToRoot, component);
  }

  public static ItemMsgListPraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgListPraiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_msg_list_praise, since that layout id chooses the binding that
    // is created.
    return (ItemMsgListPraiseBinding) ViewDataBinding.bind(component, view, R.layout.item_msg_list_praise);
  }
}
