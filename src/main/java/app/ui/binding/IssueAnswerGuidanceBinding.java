/*
 * Wraps the answer-guidance layout, whose top view is itself the answer body container, together
 * with its three image views. inflate inflates without attaching, adds the view to the parent when
 * asked, and passes it to bind. bind checks each image id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yixia.know.R;
import com.yixia.know.view.NoTouchConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IssueAnswerGuidanceBinding implements ViewBinding {
  @NonNull
  private final NoTouchConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both; the body container
   * is the layout's top view, not a child.
   */
  @NonNull
  public final NoTouchConstraintLayout issueDetailAnswerBody;

  @NonNull
  public final ImageView ivAnswerGudanceArrowsRight;

  @NonNull
  public final ImageView ivAnswerGuidance;

  @NonNull
  public final ImageView ivAnswerGuidanceMessage;

  private IssueAnswerGuidanceBinding(@NonNull NoTouchConstraintLayout rootView,
      @NonNull NoTouchConstraintLayout issueDetailAnswerBody,
      @NonNull ImageView ivAnswerGudanceArrowsRight, @NonNull ImageView ivAnswerGuidance,
      @NonNull ImageView ivAnswerGuidanceMessage) {
    this.rootView = rootView;
    this.issueDetailAnswerBody = issueDetailAnswerBody;
    this.ivAnswerGudanceArrowsRight = ivAnswerGudanceArrowsRight;
    this.ivAnswerGuidance = ivAnswerGuidance;
    this.ivAnswerGuidanceMessage = ivAnswerGuidanceMessage;
  }

  @Override
  @NonNull
  public NoTouchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueAnswerGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueAnswerGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_detail_answer_guidance_layout, parent, false);
    // parent must be non-null when attachToParent is true, since the view is added here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueAnswerGuidanceBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when every id is present.
    NoTouchConstraintLayout issueDetailAnswerBody = (NoTouchConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.iv_answer_gudance_arrows_right;
      ImageView ivAnswerGudanceArrowsRight = rootView.findViewById(R.id.iv_answer_gudance_arrows_right);
      if (ivAnswerGudanceArrowsRight == null) {
        break missingId;
      }

      id = R.id.iv_answer_guidance;
      ImageView ivAnswerGuidance = rootView.findViewById(R.id.iv_answer_guidance);
      if (ivAnswerGuidance == null) {
        break missingId;
      }

      id = R.id.iv_answer_guidance_message;
      ImageView ivAnswerGuidanceMessage = rootView.findViewById(R.id.iv_answer_guidance_message);
      if (ivAnswerGuidanceMessage == null) {
        break missingId;
      }

      return new IssueAnswerGuidanceBinding((NoTouchConstraintLayout) rootView, issueDetailAnswerBody,
          ivAnswerGudanceArrowsRight, ivAnswerGuidance, ivAnswerGuidanceMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
