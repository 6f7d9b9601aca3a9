package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.knowvideos.R;

import a.b.i0;
import a.b.j0;
import a.j0.c_2;

public final class WidgetUserFollowLayoutBinding implements c_2 {
  @i0
  private final ConstraintLayout root;

  @i0
  public final ImageView followAll;

  @i0
  public final RecyclerView recyclerView;

  private WidgetUserFollowLayoutBinding(@i0 ConstraintLayout rootView,
      @i0 ImageView ivFollowAll, @i0 RecyclerView recyclerview) {
    this.root = rootView;
    this.followAll = ivFollowAll;
    this.recyclerView = recyclerview;
  }

  @Override
  @i0
  public ConstraintLayout getRoot() {
    return root;
  }

  @i0
  public static WidgetUserFollowLayoutBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static WidgetUserFollowLayoutBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.yixia.know.R.layout.widget_user_follow_layout, parent, false);
    // When attachToParent is true, parent must be non-null. The view is built unattached and only
    // added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static WidgetUserFollowLayoutBinding bind(@i0 View rootView) {
    // Every required view must be present; otherwise the missing id is reported.
    int id;
    // id always holds the lookup in progress, so after a break it names the first missing view.
    // Lookups stop at the first miss.
    missingId: {
      id = R.id.iv_follow_all;
      ImageView followAll = rootView.findViewById(id);
      if (followAll == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after both lookups succeed, so a
      // wrong root type surfaces as ClassCastException, not as a missing id.
      return new WidgetUserFollowLayoutBinding((ConstraintLayout) rootView, followAll,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
