/*
 * Holds the two text views of an issue suggestion item, found by id under the root view. Both
 * inflate overloads end in bind, which looks up each id in turn and builds the binding only when
 * both views are present. The root must be a ConstraintLayout, because bind casts it to one.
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

public final class IssueSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  private IssueSuggestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAnswer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so the root gets its layout
    // params from the parent. Attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.item_issue_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueSuggestBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of the block reports the view that
    // was missing. For example, if tv_answer is found and tv_title is absent, the message names
    // tv_title.
    missingId: {
      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(R.id.tv_answer);
      if (tvAnswer == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.yixia.knowvideos.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new IssueSuggestBinding((ConstraintLayout) rootView, tvAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
