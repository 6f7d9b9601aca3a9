/*
 * Declares the view references and the bindable Message model for the item_msg_list_follow layout
 * and leaves setModel to the concrete binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, filling in DataBindingUtil's
 * default component when none is given. The object returned is whichever binding class is
 * registered for the layout, cast to this type.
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
import com.yixia.module.common.ui.view.CenterButton;

import app.message.model.Message;

/**
 * Base class for Views binding
 */
public abstract class FollowItemBinding extends ViewDataBinding {
  /**
   * 关注
   */
  @NonNull
  public final CenterButton btFollowStatus;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvTypeTime;

  @NonNull
  public final SimpleDraweeView userAvatarIv;

  /**
   * Holds the value last given to setModel; it is null until then, and getModel returns it as is.
   */
  @Bindable
  public Message mModel;

  public FollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterButton btFollowStatus, TextView contentTv, TextView nameTv, TextView tvTypeTime,
      SimpleDraweeView userAvatarIv) {
    // The local field count sizes the base class's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btFollowStatus = btFollowStatus;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
    this.tvTypeTime = tvTypeTime;
    this.userAvatarIv = userAvatarIv;
  }

  /**
   * Abstract here, so only the concrete class for this layout decides how a model reaches the
   * views.
   */
  public abstract void setModel(@Nullable Message model);

  @Nullable
  public Message getModel() {
    return mModel;
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater apply the parent's layout params, but the view is attached
    // only when attachToRoot is true.
    return ViewDataBinding.<FollowItemBinding>inflateInternal(inflater, R.layout.item_msg_list_follow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the inflated view has no parent until the caller adds it.
    return ViewDataBinding.<FollowItemBinding>inflateInternal(inflater, R.layout.item_msg_list_follow, null, false, component);
  }

  public static FollowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that is returned for this layout id.
    return (FollowItemBinding)bind(component, view, R.layout.item_msg_list_follow);
  }
}
