/*
 * Declares the two widget fields of the fragment_search_index data-binding layout, a
 * recommended-search widget and a search-history widget. It also provides the static inflate and
 * bind entry points for that layout. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent and forwards to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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
import com.yixia.know.widgets.RecommendSearchWidget;
import com.yixia.know.widgets.SearchHistoryWidget;

public abstract class FragmentSearchIndexBinding extends ViewDataBinding {
  @NonNull
  public final RecommendSearchWidget recommendSearch;

  @NonNull
  public final SearchHistoryWidget searchHistory;

  /**
   * The widgets are stored as given; _localFieldCount goes to ViewDataBinding for observable local
   * fields.
   */
  public FragmentSearchIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecommendSearchWidget recommendSearch, SearchHistoryWidget searchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendSearch = recommendSearch;
    this.searchHistory = searchHistory;
  }

  @NonNull
  public static FragmentSearchIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_index, null, false, component);
  }

  @NonNull
  public static FragmentSearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_index, root, attachToRoot, component);
  }

  public static FragmentSearchIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding mapped for this layout id is a FragmentSearchIndexBinding.
    return (FragmentSearchIndexBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_index);
  }
}
