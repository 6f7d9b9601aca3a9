/*
 * Gives typed references to the three text views of a hot search list item and holds one bindable
 * HotBean value. The concrete subclass implements setHotItem, and getHotItem reads mHotItem.
 * inflate overloads build the tree from item_hot_search_layout, and bind wraps a tree that is
 * already inflated. Overloads without a component argument delegate with the library's default
 * component.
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

import com.yixia.know.R;

import data.content.HotBean;

public abstract class HotSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotDescText;
  @NonNull
  public final TextView hotTitleText;
  @NonNull
  public final TextView serialNumberText;

  @Bindable
  public HotBean mHotItem;

  public HotSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvHotDesc
      , TextView tvHotTitle, TextView tvSerialNumber) {
    // _localFieldCount tells ViewDataBinding how many local fields it may observe. The three text
    // views are only stored, e.g. tvSerialNumber becomes serialNumberText.
    super(_bindingComponent, _root, _localFieldCount);
    this.hotDescText = tvHotDesc;
    this.hotTitleText = tvHotTitle;
    this.serialNumberText = tvSerialNumber;
  }
  /**
   * Left to the concrete subclass; null is permitted.
   */
  public abstract void setHotItem(@Nullable HotBean item);
  @Nullable
  public HotBean getHotItem() {
    return mHotItem;
  }
  @NonNull
  public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_search_layout, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_search_layout, null, false, component);
  }
  public static HotSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HotSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of item_hot_search_layout; the result of the library lookup is cast to this
    // class.
    return (HotSearchItemBinding)bind(component, view, R.layout.item_hot_search_layout);
  }
}
