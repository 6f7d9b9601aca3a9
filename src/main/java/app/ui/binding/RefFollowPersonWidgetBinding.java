/*
 * Holds typed references to a layout with two TextViews, a line view and a RecyclerView under a
 * ConstraintLayout root. inflate builds the view tree from ref_follow_persion_widget and passes it
 * to bind, which looks up all four children by id and throws on the first one missing. A
 * constructed instance therefore has every reference set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yixia.knowvideos.R;

public final class RefFollowPersonWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View liftLine;

  private RefFollowPersonWidgetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView mTxtAll, @NonNull TextView mTxtTitle,
      @NonNull View viewLiftLine) {
    this.rootLayout = rootLayout;
    this.recyclerView = mRecyclerView;
    this.txtAll = mTxtAll;
    this.txtTitle = mTxtTitle;
    this.liftLine = viewLiftLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RefFollowPersonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefFollowPersonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout parameters. With
    // attachToParent true, addView then needs a non-null parent.
    View root = inflater.inflate(com.yixia.know.R.layout.ref_follow_persion_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefFollowPersonWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view.
    missingId: {
      // The RecyclerView id comes from the imported R class, while the layout and the other three
      // ids come from the fully qualified R class. Each must resolve to a view in the inflated
      // layout.
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.mTxtAll;
      TextView txtAll = rootView.findViewById(com.yixia.know.R.id.mTxtAll);
      if (txtAll == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.mTxtTitle;
      TextView txtTitle = rootView.findViewById(com.yixia.know.R.id.mTxtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.view_lift_line;
      View liftLine = rootView.findViewById(com.yixia.know.R.id.view_lift_line);
      if (liftLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new RefFollowPersonWidgetBinding((ConstraintLayout) rootView, recyclerView, txtAll,
          txtTitle, liftLine);
    }
    // The resource name of the missing id, for example mTxtTitle's, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
