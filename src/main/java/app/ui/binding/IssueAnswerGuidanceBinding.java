package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yixia.know.R;
import com.yixia.know.view.NoTouchConstraintLayout;
import a.b.i0;
import a.b.j0;
import a.j0.c_2;

/**
 * Plain view binding. bind fails fast if any required child view is absent.
 */
public final class IssueAnswerGuidanceBinding implements c_2 {
  @i0
  private final NoTouchConstraintLayout rootView;

  @i0
  public final NoTouchConstraintLayout issueDetailAnswerBody;

  @i0
  public final ImageView ivAnswerGudanceArrowsRight;

  @i0
  public final ImageView ivAnswerGuidance;

  @i0
  public final ImageView ivAnswerGuidanceMessage;

  private IssueAnswerGuidanceBinding(@i0 NoTouchConstraintLayout rootView,
      @i0 NoTouchConstraintLayout issueDetailAnswerBody,
      @i0 ImageView ivAnswerGudanceArrowsRight, @i0 ImageView ivAnswerGuidance,
      @i0 ImageView ivAnswerGuidanceMessage) {
    this.rootView = rootView;
    this.issueDetailAnswerBody = issueDetailAnswerBody;
    this.ivAnswerGudanceArrowsRight = ivAnswerGudanceArrowsRight;
    this.ivAnswerGuidance = ivAnswerGuidance;
    this.ivAnswerGuidanceMessage = ivAnswerGuidanceMessage;
  }

  @Override
  @i0
  public NoTouchConstraintLayout getRoot() {
    return rootView;
  }

  @i0
  public static IssueAnswerGuidanceBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static IssueAnswerGuidanceBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the view by hand only on request. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.issue_detail_answer_guidance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static IssueAnswerGuidanceBinding bind(@i0 View rootView) {
    // The root is also the answer body, so the same view fills two fields. A root of another type
    // throws ClassCastException before any lookup.
    NoTouchConstraintLayout issueDetailAnswerBody = (NoTouchConstraintLayout) rootView;

    int id;
    // id is set before each lookup so that on break it names the missing view. Lookups stop at the
    // first absent one, so only that one is reported.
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
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
