/*
 * Declares the data-binding class for the avatar_card_title_widget layout, with its avatar image
 * and two text views as final fields set by the constructor. Being abstract, it is never
 * instantiated here. Every inflate and bind entry point hands layout creation to the data-binding
 * runtime and types or casts the result to this class. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

public abstract class AvatarCardTitleWidgetBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUserName;

  /**
   * Called by a concrete subclass; the image view passed as simpleUserConstra becomes the avatar
   * field.
   */
  public AvatarCardTitleWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView simpleUserConstra, TextView txtTime, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = simpleUserConstra;
    this.txtTime = txtTime;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static AvatarCardTitleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvatarCardTitleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<AvatarCardTitleWidgetBinding>inflateInternal(inflater,
        R.layout.avatar_card_title_widget, null, false, component);
  }

  @NonNull
  public static AvatarCardTitleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvatarCardTitleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvatarCardTitleWidgetBinding>inflateInternal(inflater, R.layout.avatar_card_title_widget, root, attachToRoot, component);
  }

  public static AvatarCardTitleWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarCardTitleWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result, so the
    // view should come from avatar_card_title_widget.
    return (AvatarCardTitleWidgetBinding)bind(component, view, R.layout.avatar_card_title_widget);
  }
}
