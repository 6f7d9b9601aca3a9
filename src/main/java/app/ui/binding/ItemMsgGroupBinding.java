/*
 * Abstract data-binding base for item_msg_group, exposing an image view, a spacer and four text
 * views for content, number, time and title. It declares two bindable variables, a message string
 * and an AnswerInfo object. Their setters are abstract and left to the concrete binding; the
 * getters read the public fields that those setters are meant to fill. The inflate and bind
 * overloads all resolve to ViewDataBinding calls keyed by item_msg_group, and the result is cast
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;

public abstract class ItemMsgGroupBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView messageIcon;
    @NonNull
    public final android.view.View spacer;
    @NonNull
    public final android.widget.TextView messageContent;
    @NonNull
    public final android.widget.TextView messageNumber;
    @NonNull
    public final android.widget.TextView messageTime;
    @NonNull
    public final android.widget.TextView messageTitle;
  /**
   * Receives the six views in this order from the concrete binding and stores each one unchanged.
   */
  public ItemMsgGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView messageIcon, android.view.View spacer, android.widget.TextView messageContent, android.widget.TextView messageNumber, android.widget.TextView messageTime, android.widget.TextView messageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageIcon = messageIcon;
        this.spacer = spacer;
        this.messageContent = messageContent;
        this.messageNumber = messageNumber;
        this.messageTime = messageTime;
        this.messageTitle = messageTitle;
  }
    /**
     * The concrete binding implements this, so whether a change triggers a rebind depends on that
     * implementation.
     */
    public abstract void setMessageText(@Nullable String messageText);
    @Nullable
    public String getMessageText() {
        // Returns whatever mMessageText holds, which is null until a value is set.
        return mMessageText;
    }
    /**
     * Abstract like setMessageText; the value is read back through getMessageData.
     */
    public abstract void setMessageData(@Nullable app.message.model.AnswerInfo messageData);
    @Nullable
    public app.message.model.AnswerInfo getMessageData() {
        return mMessageData;
    }
    @NonNull
    public static ItemMsgGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemMsgGroupBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMsgGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated row is detached and lacks parent layout params until
        // a container adds it.
        return ItemMsgGroupBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMsgGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root during inflation; otherwise root only
        // supplies layout params.
        return (ItemMsgGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_group, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemMsgGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMsgGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_group, null, false, component);
    }
    public static ItemMsgGroupBinding bind(@NonNull View view) {
        // Wraps an existing item_msg_group tree, as when a recycled row view is reused.
        return ItemMsgGroupBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMsgGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMsgGroupBinding)ViewDataBinding.bind(component, view, R.layout.item_msg_group);
    }
    @Bindable
    public String mMessageText;
    @Bindable
    public app.message.model.AnswerInfo mMessageData;
}
