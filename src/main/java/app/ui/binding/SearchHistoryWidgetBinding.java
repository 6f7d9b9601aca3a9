/*
 * Binds the children of widget_search_history_layout, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself serves as the binding's root. inflate attaches the
 * layout to the parent and then calls bind on the parent. bind searches the parent's subtree for
 * five required views and throws NullPointerException with the missing view's resource name at the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchHistoryWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the parent the layout was inflated into, not a view taken
   * from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button clearHistoryButton;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final View tagSearchHistory;

  @NonNull
  public final AppCompatTextView checkMoreHistory;

  @NonNull
  public final AppCompatTextView searchHistoryView;

  private SearchHistoryWidgetBinding(@NonNull View rootView, @NonNull Button clearHistoryButton,
      @NonNull RecyclerView searchHistoryList, @NonNull View tagSearchHistory,
      @NonNull AppCompatTextView checkMoreHistory, @NonNull AppCompatTextView searchHistoryView) {
    this.rootView = rootView;
    this.clearHistoryButton = clearHistoryButton;
    this.searchHistoryList = searchHistoryList;
    this.tagSearchHistory = tagSearchHistory;
    this.checkMoreHistory = checkMoreHistory;
    this.searchHistoryView = searchHistoryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it; a null parent fails here with the
    // message parent instead of deeper inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so passing parent to bind
    // searches everything just added.
    inflater.inflate(R.layout.widget_search_history_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchHistoryWidgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Because the search starts at whatever view is passed in, a matching id anywhere in its
    // subtree, including siblings added before this layout, can satisfy a lookup; findViewById
    // returns the first match it meets.
    missingId: {
      id = R.id.bt_clear_search_history;
      Button clearHistoryButton = rootView.findViewById(id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.list_search_history;
      RecyclerView searchHistoryList = rootView.findViewById(id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.tag_search_history_view;
      View tagSearchHistory = rootView.findViewById(id);
      if (tagSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_check_more_history;
      AppCompatTextView checkMoreHistory = rootView.findViewById(id);
      if (checkMoreHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_history_view;
      AppCompatTextView searchHistoryView = rootView.findViewById(id);
      if (searchHistoryView == null) {
        break missingId;
      }

      return new SearchHistoryWidgetBinding(rootView, clearHistoryButton, searchHistoryList,
          tagSearchHistory, checkMoreHistory, searchHistoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
