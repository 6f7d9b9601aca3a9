/*
 * Holds typed references to the activity_issue_search_query layout: a fragment container and a
 * plain empty-state view under a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which resolves the two children by id in a fixed order and fails with a named id when either is
 * absent. The single-argument inflate uses no parent and no attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.yixia.know.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityIssueSearchQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View emptyView;

  private ActivityIssueSearchQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull View viewEmpty) {
    this.root = rootView;
    this.fragmentContainer = fragmentContainerView;
    this.emptyView = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIssueSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand, so the root returned and bound
    // is the layout's own root, never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_issue_search_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueSearchQueryBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the missing id is reported.
    int id;
    // Lookups run container first, then view_empty; if both are missing the report names only
    // fragment_container_view, because the first break skips the second lookup.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ActivityIssueSearchQueryBinding((ConstraintLayout) rootView, fragmentContainer,
          viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
