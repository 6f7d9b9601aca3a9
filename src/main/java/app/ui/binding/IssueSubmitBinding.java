/*
 * Binds the issue-submission layout activity_issue_submit to typed final fields, so callers can
 * reach its views without doing their own lookups. The inflate overloads build the view tree and
 * pass its root to bind. bind resolves fourteen child ids in a fixed order and stops at the first
 * id it cannot find. Every field is assigned once, in the private constructor, and only bind calls
 * it. A layout whose root is not a ConstraintLayout, or that lacks any listed id, cannot produce a
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.R;
import com.yixia.know.widgets.KnowFlowLayout;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.common.ui.widgets.TopNavigationLayout;

public final class IssueSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editIssueDesc;

  @NonNull
  public final AppCompatEditText editIssueSupplement;

  @NonNull
  public final KnowFlowLayout flowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SwitchCompat switchSubmit;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final TextView tvAnonymity;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final SubmitButton tvSubmit;

  @NonNull
  public final TextView tvSupplementCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Receives views that bind has already found and null-checked, so it only stores them; the
   * argument order must match the call in bind.
   */
  private IssueSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editIssueDesc,
      @NonNull AppCompatEditText editIssueSupplement, @NonNull KnowFlowLayout flowLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull SwitchCompat switchSubmit, @NonNull TopNavigationLayout toolbar,
      @NonNull TextView tvAnonymity, @NonNull TextView tvCancel,
      @NonNull TextView tvDescCount, @NonNull SubmitButton tvSubmit,
      @NonNull TextView tvSupplementCount, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.editIssueDesc = editIssueDesc;
    this.editIssueSupplement = editIssueSupplement;
    this.flowLayout = flowLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.switchSubmit = switchSubmit;
    this.toolbar = toolbar;
    this.tvAnonymity = tvAnonymity;
    this.tvCancel = tvCancel;
    this.tvDescCount = tvDescCount;
    this.tvSubmit = tvSubmit;
    this.tvSupplementCount = tvSupplementCount;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding, so generic code can obtain the inflated tree without knowing this
    // class.
    return rootView;
  }

  @NonNull
  public static IssueSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, though the parent is still used to
    // build layout params for it; attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_issue_submit, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueSubmitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the resource id
    // of the view that was not found, which the error message then names.
    int id;
    // The labeled block is the single exit for every failed lookup: leaving it by break means a
    // required view is missing, while reaching the return means all of them were found.
    missingId: {
      id = R.id.edit_issue_desc;
      AppCompatEditText editIssueDesc = rootView.findViewById(id);
      if (editIssueDesc == null) {
        break missingId;
      }

      id = R.id.edit_issue_supplement;
      AppCompatEditText editIssueSupplement = rootView.findViewById(id);
      if (editIssueSupplement == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      KnowFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      // This id and the tv_title id come from the com.yixia.knowvideos R class, while the other
      // ids use the imported R.
      id = com.yixia.knowvideos.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.switch_submit;
      SwitchCompat switchSubmit = rootView.findViewById(id);
      if (switchSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopNavigationLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_anonymity;
      TextView tvAnonymity = rootView.findViewById(id);
      if (tvAnonymity == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = rootView.findViewById(id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SubmitButton tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_supplement_count;
      TextView tvSupplementCount = rootView.findViewById(id);
      if (tvSupplementCount == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the root view itself is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new IssueSubmitBinding((ConstraintLayout) rootView, editIssueDesc, editIssueSupplement,
          flowLayout, recyclerView, smartRefresh, switchSubmit, toolbar, tvAnonymity, tvCancel,
          tvDescCount, tvSubmit, tvSupplementCount, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_cancel is reported by that name instead of by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
