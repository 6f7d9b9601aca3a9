/*
 * Binds the yx_subscribe_head_item_view layout for one FollowUserBean, held in a bindable field
 * whose setter a concrete subclass implements. The views are an image, a tag text, a background
 * frame, a divider view and the ConstraintLayout body. inflate creates the view and binding
 * together, and bind attaches to a view already inflated. Each short overload fills in
 * DataBindingUtil's default component before calling the deprecated overload that takes one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.know.bean.response.FollowUserBean;

public abstract class SubscribeHeadItemBinding extends ViewDataBinding {

  @Bindable
  public FollowUserBean followUser;

  @NonNull
  public final ConstraintLayout constrainBody;

  @NonNull
  public final TextView ivTag;

  @NonNull
  public final SimpleDraweeView simpleImg;

  @NonNull
  public final FrameLayout viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Stores each view once in a final field. _localFieldCount goes to ViewDataBinding, which uses
   * it as the number of observed fields.
   */
  public SubscribeHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constrainBody, TextView ivTag, SimpleDraweeView simpleImg,
      FrameLayout viewBg, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constrainBody = constrainBody;
    this.ivTag = ivTag;
    this.simpleImg = simpleImg;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  public static SubscribeHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  public static SubscribeHeadItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to the library with yx_subscribe_head_item_view. The cast holds only when the view
    // was inflated from that layout.
    return (SubscribeHeadItemBinding)bind(bindingComponent, view, R.layout.yx_subscribe_head_item_view);
  }

  @NonNull
  public static SubscribeHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped; for list items, use the
    // three-argument form with the parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribeHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  @NonNull
  public static SubscribeHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true, the view is added to root during inflation.
    return (SubscribeHeadItemBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.yx_subscribe_head_item_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated()
  @NonNull
  public static SubscribeHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SubscribeHeadItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.yx_subscribe_head_item_view, null, false, bindingComponent);
  }

  /**
   * Abstract, so a concrete subclass must supply the code that stores the value and updates the
   * views.
   */
  public abstract void setFollowUser(@Nullable FollowUserBean followUser);

  @Nullable
  public FollowUserBean getFollowUser() {
    return followUser;
  }
}
