package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.Button;

import java.util.Objects;

import a.b.i0;
import a.j0.c_2;

/**
 * View binding for the recent browsing widget. Its root is the view passed to bind, not a view
 * created here.
 */
public final class WidgetRecentBrowsingBinding implements c_2 {
  @i0
  private final View rootView;

  @i0
  public final Button btnAll;

  @i0
  public final RecyclerView recyclerView;

  @i0
  public final TextView tvTag;

  private WidgetRecentBrowsingBinding(@i0 View rootView, @i0 Button btnAll,
      @i0 RecyclerView recyclerView, @i0 TextView tvTag) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.recyclerView = recyclerView;
    this.tvTag = tvTag;
  }

  @Override
  @i0
  public View getRoot() {
    return rootView;
  }

  @i0
  public static WidgetRecentBrowsingBinding bind(@i0 View view) {
    int id;
    // Each failed lookup breaks out while id still holds the missing view. The exception therefore
    // names the first absent one, checked in the order btn_all, recycler_view, tv_tag.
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

  @i0
  public static WidgetRecentBrowsingBinding inflate(@i0 LayoutInflater inflater,
      @i0 ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the parent itself is bound and
    // becomes getRoot.
    inflater.inflate(com.yixia.know.R.layout.widget_recent_browsing, parent);
    return bind(parent);
  }
}
