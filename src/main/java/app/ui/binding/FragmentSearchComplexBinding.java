/*
 * Declares the binding type for the complex search fragment layout and exposes a RecyclerView and
 * a pull-to-refresh container as final fields. Each inflate and bind overload supplies
 * DataBindingUtil's default component when none is given. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_search_complex layout
 * id, and the data binding runtime picks the concrete subclass it returns from that id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;

public abstract class FragmentSearchComplexBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentSearchComplexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list_video_card, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter list_video_card is the RecyclerView stored as videoList.
    this.videoList = list_video_card;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentSearchComplexBinding inflate(@NonNull LayoutInflater inflater) {
    // This no-parent form inflates through the component overload with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the runtime maps fragment_search_complex to a subclass of this type.
    return (FragmentSearchComplexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_complex, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchComplexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_complex, null, false, component);
  }

  /**
   * For a view already inflated from fragment_search_complex; it is bound with the default
   * component.
   */
  public static FragmentSearchComplexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchComplexBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchComplexBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_complex);
  }
}
