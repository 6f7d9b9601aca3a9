/*
 * Declares the data-binding holder for one message list row: an icon, a spacer and four text
 * views, plus a bindable Message item. Callers get it from the inflate or bind factories, which
 * resolve R.layout.item_msg_list_ques through ViewDataBinding. They then supply data with the
 * abstract setItem, while getItem only reads back the stored field.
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

public abstract class MessageQuestionItemBinding extends ViewDataBinding {
  /**
   * The subclass's setItem writes this field; assigning the field directly bypasses that method.
   */
  @Bindable
  public Message item;

  @NonNull
  public final SimpleDraweeView ivMessageIcon;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageNumber;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageTitle;

  public MessageQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivMessageIcon, View spaceView, TextView messageContent,
      TextView messageNumber, TextView messageTime, TextView messageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessageIcon = ivMessageIcon;
    this.spaceView = spaceView;
    this.messageContent = messageContent;
    this.messageNumber = messageNumber;
    this.messageTime = messageTime;
    this.messageTitle = messageTitle;
  }

  public abstract void setItem(@Nullable Message item);

  @Nullable
  public Message getItem() {
    // Returns whatever was last stored, which is null until something assigns it.
    return item;
  }

  @NonNull
  public static MessageQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast requires the binding that the library builds for item_msg_list_ques to extend this
    // class.
    return (MessageQuestionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_ques, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MessageQuestionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_ques, null, false, component);
  }

  public static MessageQuestionItemBinding bind(@NonNull View view) {
    // Maps an existing view rather than inflating one, so the view must come from
    // item_msg_list_ques.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageQuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageQuestionItemBinding)ViewDataBinding.bind(component, view, R.layout.item_msg_list_ques);
  }
}
