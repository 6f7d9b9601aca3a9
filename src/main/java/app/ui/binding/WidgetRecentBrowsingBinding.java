/*
 * Binds the widget_recent_browsing layout's button, list and tag text inside a parent that the
 * layout is added to. inflate adds the inflated layout to the given parent and then binds with
 * that parent as root, so getRoot returns the parent rather than a view from the layout. bind
 * finds each view by id and reports the first missing one by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.Button;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetRecentBrowsingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTag;

  private WidgetRecentBrowsingBinding(@NonNull View rootView, @NonNull Button btnAll,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.recyclerView = recyclerView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecentBrowsingBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found, and the exception message names it.
    missingId: {
      id = R.id.btn_all;
      Button btnAll = view.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = view.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.tv_tag;
      TextView tvTag = view.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new WidgetRecentBrowsingBinding(view, btnAll, recyclerView, tvTag);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetRecentBrowsingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing parent as root with no attach flag adds the inflated layout to parent. The returned
    // view is not kept, because the binding searches from parent.
    inflater.inflate(com.yixia.know.R.layout.widget_recent_browsing, parent);
    return bind(parent);
  }
}
