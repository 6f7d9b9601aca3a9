package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.CircleProgressBar;

import a.b.i0;
import a.b.j0;
import a.j0.c_2;

public final class ActivityIssueDetailBinding implements c_2 {
  @i0
  private final ConstraintLayout root;

  @i0
  public final FragmentContainerView fragmentContainer;

  @i0
  public final CircleProgressBar progressBar;

  private ActivityIssueDetailBinding(@i0 ConstraintLayout rootView,
      @i0 FragmentContainerView fragmentContainerView,
      @i0 CircleProgressBar progressBar_) {
    this.root = rootView;
    this.fragmentContainer = fragmentContainerView;
    this.progressBar = progressBar_;
  }

  @Override
  @i0
  public ConstraintLayout getRoot() {
    return root;
  }

  @i0
  public static ActivityIssueDetailBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ActivityIssueDetailBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params. addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_issue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ActivityIssueDetailBinding bind(@i0 View rootView) {
    // Every required view must be present; otherwise the missing id is reported.
    int id;
    // fragment_container_view is checked first, so if both views are missing, only that id is
    // reported.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast fails unless the root of the layout is a ConstraintLayout.
      return new ActivityIssueDetailBinding((ConstraintLayout) rootView, fragmentContainer,
          progressBar);
    }
    // The message carries the full resource name, such as "<package>:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
