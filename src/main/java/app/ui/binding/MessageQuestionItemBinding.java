package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import app.message.model.Message;
import a.b.i0;
import a.b.j0;
import a.m.c_2;
import a.m.l_2;

/**
 * Abstract binding for R.layout.item_msg_list_ques. Storing the item is left to the subclass's
 * setItem.
 */
public abstract class MessageQuestionItemBinding extends ViewDataBinding {
  /**
   * Public and not final, so it can be written directly. getItem returns whatever was stored last.
   */
  @c_2
  public Message item;

  @i0
  public final SimpleDraweeView ivMessageIcon;

  @i0
  public final View spaceView;

  @i0
  public final TextView messageContent;

  @i0
  public final TextView messageNumber;

  @i0
  public final TextView messageTime;

  @i0
  public final TextView messageTitle;

  /**
   * The item is not set here, so getItem returns null until setItem runs.
   */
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

  /**
   * Takes a possibly null Message. Implementations decide how the views react to it.
   */
  public abstract void setItem(@j0 Message item);

  @j0
  public Message getItem() {
    return item;
  }

  @i0
  public static MessageQuestionItemBinding inflate(@i0 LayoutInflater inflater) {
    // No parent is given, so the row comes back detached. A list adapter usually wants the
    // three-argument form with attach set to false.
    return inflate(inflater, l_2.i());
  }

  @i0
  public static MessageQuestionItemBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l_2.i());
  }

  @i0
  @Deprecated
  public static MessageQuestionItemBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup root,
      boolean attachToRoot, @j0 Object component) {
    // The cast throws ClassCastException if the returned binding is not a
    // MessageQuestionItemBinding.
    return (MessageQuestionItemBinding)ViewDataBinding.o0(inflater, R.layout.item_msg_list_ques, root, attachToRoot, component);
  }

  @i0
  @Deprecated
  public static MessageQuestionItemBinding inflate(@i0 LayoutInflater inflater, @j0 Object component) {
    return (MessageQuestionItemBinding)ViewDataBinding.o0(inflater, R.layout.item_msg_list_ques, null, false, component);
  }

  public static MessageQuestionItemBinding bind(@i0 View view) {
    return bind(view, l_2.i());
  }

  @Deprecated
  public static MessageQuestionItemBinding bind(@i0 View view, @j0 Object component) {
    // Binds an existing view to this layout. The view must come from item_msg_list_ques.
    return (MessageQuestionItemBinding)ViewDataBinding.s(component, view, R.layout.item_msg_list_ques);
  }
}
