/*
 * Gives typed references to the cache screen's views: a content frame, a top navigation bar, a
 * recycler list, and a bottom bar with select-all and more check boxes and a delete button. It
 * declares no bindable variables, so it only locates views. inflate builds the tree from
 * fragment_cache, and bind wraps a tree that is already inflated. Each overload without a
 * component argument passes the library's default component to the deprecated form that takes one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

public abstract class FragmentCacheBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final AppCompatCheckBox selectAllBox;
  @NonNull
  public final Button deleteButton;
  @NonNull
  public final AppCompatCheckBox moreBox;
  @NonNull
  public final ConstraintLayout bottomBar;
  @NonNull
  public final RecyclerView recyclerList;
  @NonNull
  public final TopNavigationWidgets topToolbar;

  public FragmentCacheBinding(
      Object _bindingComponent,
      View root,
      int bindIdx,
      FrameLayout frame,
      AppCompatCheckBox selectAllBox,
      Button deleteButton,
      AppCompatCheckBox moreBox,
      ConstraintLayout layoutBottom,
      RecyclerView listView,
      TopNavigationWidgets topToolbar
      ) {
    // The third argument is ViewDataBinding's count of locally observed fields. The parameters are
    // stored under new names, e.g. layoutBottom becomes bottomBar and listView becomes
    // recyclerList.
    super(_bindingComponent, root, bindIdx);
    this.contentFrame = frame;
    this.selectAllBox = selectAllBox;
    this.deleteButton = deleteButton;
    this.moreBox = moreBox;
    this.bottomBar = layoutBottom;
    this.recyclerList = listView;
    this.topToolbar = topToolbar;
  }
  @NonNull
  public static FragmentCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was set for the whole app, which may be null;
    // that value then flows through to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cache, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FragmentCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must place the returned root in a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cache, null, false, component);
  }
  public static FragmentCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_cache; the result of the library lookup is cast to
    // this class.
    return (FragmentCacheBinding)bind(component, view, R.layout.fragment_cache);
  }
}
