/*
 * Binds the issue-detail follow guidance overlay, whose root is a NoTouchConstraintLayout exposed
 * both as the root and as issueFollowBody. inflate creates the views detached, and bind resolves
 * three guidance images in order. If one is missing, bind throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.know.view.NoTouchConstraintLayout;

/**
 * 问题详情界面关注引导布局。
 */
public final class IssueFollowGuidanceBinding implements ViewBinding {
  @NonNull
  private final NoTouchConstraintLayout root;

  /**
   * This is the same object as root; bind reuses the root view instead of looking it up by id.
   */
  @NonNull
  public final NoTouchConstraintLayout issueFollowBody;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView followMessageIcon;

  @NonNull
  public final ImageView liftArrowsIcon;

  private IssueFollowGuidanceBinding(@NonNull NoTouchConstraintLayout rootView,
      @NonNull NoTouchConstraintLayout issueDetailFollowBody,
      @NonNull ImageView ivIssueGuidanceFollow,
      @NonNull ImageView ivIssueGuidanceFollowMessage,
      @NonNull ImageView ivIssueGuidanceLiftArrows) {
    this.root = rootView;
    this.issueFollowBody = issueDetailFollowBody;
    this.followIcon = ivIssueGuidanceFollow;
    this.followMessageIcon = ivIssueGuidanceFollowMessage;
    this.liftArrowsIcon = ivIssueGuidanceLiftArrows;
  }

  @Override
  @NonNull
  public NoTouchConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IssueFollowGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueFollowGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached manually after inflating detached, so bind receives the layout root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.issue_detail_follow_guidance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueFollowGuidanceBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The body is the root itself, cast directly, so this step never takes the missing-view
      // path. A root of another type throws ClassCastException here instead.
      NoTouchConstraintLayout issueDetailFollowBody = (NoTouchConstraintLayout) rootView;

      // From here on, id follows each lookup. For example, if the follow-message image is absent,
      // id holds iv_issue_guidance_follow_message and the arrows image is never searched.
      id = R.id.iv_issue_guidance_follow;
      ImageView ivIssueGuidanceFollow = rootView.findViewById(R.id.iv_issue_guidance_follow);
      if (ivIssueGuidanceFollow == null) {
        break missingId;
      }

      id = R.id.iv_issue_guidance_follow_message;
      ImageView ivIssueGuidanceFollowMessage = rootView.findViewById(R.id.iv_issue_guidance_follow_message);
      if (ivIssueGuidanceFollowMessage == null) {
        break missingId;
      }

      id = R.id.iv_issue_guidance_lift_arrows;
      ImageView ivIssueGuidanceLiftArrows = rootView.findViewById(R.id.iv_issue_guidance_lift_arrows);
      if (ivIssueGuidanceLiftArrows == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the body.
      return new IssueFollowGuidanceBinding((NoTouchConstraintLayout) rootView, issueDetailFollowBody,
          ivIssueGuidanceFollow, ivIssueGuidanceFollowMessage, ivIssueGuidanceLiftArrows);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
