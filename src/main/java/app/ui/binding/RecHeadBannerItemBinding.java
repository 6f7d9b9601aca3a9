/*
 * Binds the item_rec_head_banner_layout layout, whose only exposed view is a SimpleDraweeView
 * image, with no data variables. inflate builds the view and its binding together, and bind reuses
 * a view that is already inflated. The short overloads forward with DataBindingUtil's default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

public abstract class RecHeadBannerItemBinding extends ViewDataBinding {

  /**
   * The binding has no variables, so any image shown here is set through this field by the code
   * that holds the binding.
   */
  @NonNull
  public final SimpleDraweeView simpleImg;

  public RecHeadBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView simpleImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleImg = simpleImg;
  }

  public static RecHeadBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  public static RecHeadBannerItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from item_rec_head_banner_layout.
    return (RecHeadBannerItemBinding)bind(bindingComponent, view, R.layout.item_rec_head_banner_layout);
  }

  @NonNull
  public static RecHeadBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecHeadBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  @NonNull
  public static RecHeadBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root as part of the call.
    return (RecHeadBannerItemBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rec_head_banner_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated()
  @NonNull
  public static RecHeadBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RecHeadBannerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rec_head_banner_layout, null, false, bindingComponent);
  }
}
