/*
 * Declares the data-binding holder for the item_msg_list_comment layout: five view fields and a
 * bindable Message that a subclass assigns through setComment. The static inflate and bind methods
 * delegate to ViewDataBinding with that layout id. When no component is given, they fill in the
 * default component from DataBindingUtil.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import app.message.model.Message;

public abstract class ItemMsgListCommentBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivVideo;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvTypeTime;

  @NonNull
  public final SimpleDraweeView userAvatarIv;

  @Bindable
  public Message comment;

  public ItemMsgListCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivVideo, TextView nameTv, TextView tvMsgContent, TextView tvTypeTime,
      SimpleDraweeView userAvatarIv) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its observable-field
    // tracking with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideo = ivVideo;
    this.nameTv = nameTv;
    this.tvMsgContent = tvMsgContent;
    this.tvTypeTime = tvTypeTime;
    this.userAvatarIv = userAvatarIv;
  }

  public abstract void setComment(@Nullable Message comment);

  @Nullable
  public Message getComment() {
    return comment;
  }

  @NonNull
  public static ItemMsgListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component is registered as DataBindingUtil's default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding creation to ViewDataBinding for this layout, honoring root
    // and attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_comment, null, false, component);
  }

  public static ItemMsgListCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgListCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id extends this class; otherwise it
    // throws ClassCastException.
    return (ItemMsgListCommentBinding) ViewDataBinding.bind(component, view, R.layout.item_msg_list_comment);
  }
}
