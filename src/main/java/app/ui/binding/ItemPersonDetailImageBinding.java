/*
 * Data-binding base type for the item_person_detail_image_stely layout, exposing a Fresco
 * SimpleDraweeView as cover and a TextView as info. Instances come only from the static factories,
 * which go through ViewDataBinding with this layout id and cast the result to this abstract type.
 * The non-deprecated overloads pass the default component to the deprecated ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class ItemPersonDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView info;

  /**
   * ivCover becomes cover and tvInfo becomes info; both are stored as given after ViewDataBinding
   * receives the component, root and local field count.
   */
  public ItemPersonDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivCover, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = ivCover;
    this.info = tvInfo;
  }

  @NonNull
  public static ItemPersonDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null the attach flag has no parent to act on, and the view is returned
    // detached.
    return (ItemPersonDetailImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_person_detail_image_stely, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPersonDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null root and attachToRoot false.
    return (ItemPersonDetailImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_person_detail_image_stely, null, false, component);
  }

  public static ItemPersonDetailImageBinding bind(@NonNull View view) {
    // Binds an existing item view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from item_person_detail_image_stely.
    return (ItemPersonDetailImageBinding) ViewDataBinding.bind(component, view, R.layout.item_person_detail_image_stely);
  }
}
