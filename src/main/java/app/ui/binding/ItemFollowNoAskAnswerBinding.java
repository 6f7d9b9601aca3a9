/*
 * Exposes a CardAvatarTitleWidget and the binding of an included body layout as typed fields of a
 * data-bound layout. The bind and inflate overloads all resolve to the data binding library with
 * this one layout id. When no component is passed, they use DataBindingUtil's default component.
 * The library decides which concrete class is created, and each factory casts it to this abstract
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yixia.know.R;
import com.yixia.know.widgets.CardAvatarTitleWidget;

public abstract class ItemFollowNoAskAnswerBinding extends ViewDataBinding {
  @NonNull
  public final CardAvatarTitleWidget cardAvatarTitle;

  /**
   * This is a binding object of the included layout, not a view, so its views are reached through
   * its own fields.
   */
  @NonNull
  public final ItemCardNoAskAnswerLayoutBinding noAskAnswerBody;

  /**
   * Keeps both references as given; the component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  public ItemFollowNoAskAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardAvatarTitleWidget cardAvatarTitle,
      ItemCardNoAskAnswerLayoutBinding noAskAnswerBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAvatarTitle = cardAvatarTitle;
    this.noAskAnswerBody = noAskAnswerBody;
  }

  public static ItemFollowNoAskAnswerBinding bind(@NonNull View view) {
    // Uses whatever DataBindingUtil.getDefaultComponent() returns as the binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemFollowNoAskAnswerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // A view bound under another binding class fails this cast with a ClassCastException.
    return (ItemFollowNoAskAnswerBinding)bind(bindingComponent, view, R.layout.item_follow_no_ask_answer_layout);
  }

  @NonNull
  public static ItemFollowNoAskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload at the end of
    // the class.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFollowNoAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFollowNoAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params for the inflated view, and the view is attached to root only
    // when attachToRoot is true.
    return (ItemFollowNoAskAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_no_ask_answer_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFollowNoAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated view stays detached, and the caller must add it to a container
    // itself.
    return (ItemFollowNoAskAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_no_ask_answer_layout, null, false, bindingComponent);
  }
}
