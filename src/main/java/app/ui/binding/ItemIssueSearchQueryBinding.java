/*
 * Holds the three child views of the item_issue_search_query layout, whose root must be a
 * ConstraintLayout: a Button tvAdd and the TextViews tvAnswer and tvType. inflate creates the tree
 * detached, adds it to the parent when asked, and hands it to bind. bind looks up each id in turn
 * and reports the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;

public final class ItemIssueSearchQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tvAdd;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvType;

  private ItemIssueSearchQueryBinding(@NonNull ConstraintLayout rootView, @NonNull Button tvAdd,
      @NonNull TextView tvAnswer, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvAnswer = tvAnswer;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, but the inflater never attaches the view.
    // Asking to attach with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_issue_search_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueSearchQueryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the missing view's id, for example
    // R.id.tv_answer when only that lookup returns null.
    missingId: {
      id = R.id.tv_add;
      Button tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemIssueSearchQueryBinding((ConstraintLayout) rootView, tvAdd, tvAnswer, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
