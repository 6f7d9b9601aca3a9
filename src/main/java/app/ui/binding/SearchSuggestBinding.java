/*
 * Exposes the single title text view of a search suggestion item as an abstract data binding.
 * Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the item_search_suggest_layout resource and returns the result as this
 * type. The constructor sets the view once.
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

import com.yixia.know.R;

public abstract class SearchSuggestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchTitle;

  public SearchSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchTitle = tvSearchTitle;
  }

  @NonNull
  public static SearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // The component defaults to DataBindingUtil.getDefaultComponent(), with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This adds the default component and keeps the parent and the attach flag as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_suggest_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent with attach set to false, so the inflated item stands alone until
    // a caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_suggest_layout, null, false, component);
  }

  public static SearchSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind building a binding for this layout.
    return (SearchSuggestBinding)ViewDataBinding.bind(component, view, R.layout.item_search_suggest_layout);
  }
}
