/*
 * Declares the data-binding class for the recommend-search widget layout and exposes its
 * RecyclerView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * base bind with the same layout id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;

public abstract class RecommendSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recommendList;

  /**
   * Called by subclasses: the base constructor receives the binding component, the root and the
   * count of observed local fields, and then the list view is stored.
   */
  public RecommendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recommendSearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendList = recommendSearchList;
  }

  @NonNull
  public static RecommendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendSearchBinding>inflateInternal(inflater, R.layout.widget_recommend_search_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendSearchBinding>inflateInternal(inflater, R.layout.widget_recommend_search_layout, null, false, component);
  }

  public static RecommendSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic base bind is given this layout id and its result is cast, so the view must come
    // from that layout for the cast to hold.
    return (RecommendSearchBinding)bind(component, view, R.layout.widget_recommend_search_layout);
  }
}
