/*
 * View-binding holder for the widget_user_follow_layout layout: a follow-all ImageView and a
 * RecyclerView under a ConstraintLayout root. Both inflate overloads build the tree detached,
 * attach it if asked and pass it to bind. bind resolves the two children by id in a fixed order
 * and fails with the name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.knowvideos.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WidgetUserFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView followAll;

  @NonNull
  public final RecyclerView recyclerView;

  private WidgetUserFollowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFollowAll, @NonNull RecyclerView recyclerview) {
    this.root = rootView;
    this.followAll = ivFollowAll;
    this.recyclerView = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetUserFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUserFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from com.yixia.know.R, while the ids in bind come from the imported R
    // class.
    View root = inflater.inflate(com.yixia.know.R.layout.widget_user_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUserFollowLayoutBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the missing id is reported.
    int id;
    // id is updated before each lookup; e.g. if iv_follow_all is found but recyclerview is not,
    // the break leaves id at recyclerview and the exception names it.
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

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new WidgetUserFollowLayoutBinding((ConstraintLayout) rootView, followAll,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
