/*
 * Holds the list, its SmartRefreshLayout and the empty view of fragment_questions_item as non-null
 * fields, stored once from the views a subclass finds and passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_questions_item: a refreshable list with its empty view (Impl:
 * RefreshRecyclerBinding).
 */
public abstract class FragmentQuestionsItemBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final View viewEmpty;

  /**
   * A RecyclerView is also a View, so swapping recyclerView and viewEmpty in a subclass would
   * compile and bind the wrong views.
   */
  protected FragmentQuestionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefresh, View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.viewEmpty = viewEmpty;
  }
}
