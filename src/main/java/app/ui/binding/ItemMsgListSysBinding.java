/*
 * Abstract data binding for the item_msg_list_sys layout, exposing a cover image, three text views
 * and one bindable Message variable, sysMessage. getSysMessage reads the field directly, while
 * setSysMessage is abstract and left to the concrete subclass. Inflation and binding go through
 * the runtime, keyed by R.layout.item_msg_list_sys and using the default component unless one is
 * passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

import app.message.model.Message;

public abstract class ItemMsgListSysBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a value is assigned; the abstract setter is how the subclass stores a new message.
   */
  @Bindable
  public Message mSysMessage;

  public ItemMsgListSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivCover, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null; how the value is stored and shown in the views is up to the subclass.
   */
  public abstract void setSysMessage(@Nullable Message sysMessage);

  @Nullable
  public Message getSysMessage() {
    return mSysMessage;
  }

  @NonNull
  public static ItemMsgListSysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment, through the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgListSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgListSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and chooses the binding class by layout id; a non-null root
    // with attachToRoot true adds the view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_sys, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgListSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_sys, null, false, component);
  }

  public static ItemMsgListSysBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgListSysBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout and returns its binding instead of
    // inflating again.
    return (ItemMsgListSysBinding)bind(component, view, R.layout.item_msg_list_sys);
  }
}
