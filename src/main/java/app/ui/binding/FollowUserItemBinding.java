/*
 * Binds the item_follow_user_layout layout for a UserBean, with the user held in a bindable field
 * whose setter is left to a concrete subclass. The views are the avatar image, the name and
 * description texts, a follow-status button and the ConstraintLayout item. The inflate overloads
 * build the view and binding together, while bind attaches to a view that already exists. Each
 * short overload supplies DataBindingUtil's default component before forwarding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.ui.view.CenterButton;

public abstract class FollowUserItemBinding extends ViewDataBinding {

  @Bindable
  public UserBean user;

  @NonNull
  public final CenterButton btFollowStatus;

  @NonNull
  public final SimpleDraweeView imageUserHead;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  /**
   * Each view argument is stored in the final field of the same role, so the references cannot be
   * replaced after construction.
   */
  public FollowUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterButton btFollowStatus, SimpleDraweeView imageUserHead, ConstraintLayout itemCl,
      TextView tvUserDesc, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFollowStatus = btFollowStatus;
    this.imageUserHead = imageUserHead;
    this.itemCl = itemCl;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
  }

  public static FollowUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  public static FollowUserItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to the library with item_follow_user_layout. The cast holds only for a view
    // inflated from that layout.
    return (FollowUserItemBinding)bind(bindingComponent, view, R.layout.item_follow_user_layout);
  }

  @NonNull
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list item, pass the parent here with attachToRoot false. The item's layout_ attributes
    // are then resolved against the parent, while the container that owns the item adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  @NonNull
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowUserItemBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.item_follow_user_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated()
  @NonNull
  public static FollowUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null root and no attachment.
    return (FollowUserItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_user_layout, null, false, bindingComponent);
  }

  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return user;
  }
}
