/*
 * Holds typed references to the views of the question guidance layout: a button, a body
 * LinearLayout and a loading animation, under a ConstraintLayout root. inflate creates the view
 * tree and hands it to bind, which looks up each child by id and throws if any is absent. A
 * returned instance therefore always has all four references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;

public final class IssueQuestionGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final LottieAnimationView loadingView;

  private IssueQuestionGuidanceBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnNow, @NonNull LinearLayout linearBody,
      @NonNull LottieAnimationView loadingView) {
    this.rootLayout = rootLayout;
    this.button = btnNow;
    this.linearBody = linearBody;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IssueQuestionGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueQuestionGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout parameters. addView then does
    // the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.issue_question_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueQuestionGuidanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.btn_now;
      Button btnNow = rootView.findViewById(R.id.btn_now);
      if (btnNow == null) {
        break missingId;
      }

      id = R.id.linear_body;
      LinearLayout linearBody = rootView.findViewById(R.id.linear_body);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new IssueQuestionGuidanceBinding((ConstraintLayout) rootView, btnNow, linearBody,
          loadingView);
    }
    // getResourceName turns the id into its resource name for the exception message; for example,
    // a missing button reports the name of btn_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
