/*
 * Binds the comment-submit layout's views to typed fields. inflate loads the layout detached,
 * optionally adds it to the parent, then hands the root to bind, which looks up each required
 * child by id and throws when one is absent. The root must itself be a ScrollView, because it is
 * cast and exposed both through getRoot and as backgroundLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.SubmitButton;

public final class CommentSubmitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SubmitButton submitButton;

  @NonNull
  public final EditText contactText;

  @NonNull
  public final ScrollView backgroundLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  private CommentSubmitBinding(@NonNull ScrollView rootView, @NonNull SubmitButton btnSubmit,
      @NonNull EditText etContact, @NonNull ScrollView layoutBackground,
      @NonNull ConstraintLayout layoutBottom) {
    this.rootView = rootView;
    this.submitButton = btnSubmit;
    this.contactText = etContact;
    this.backgroundLayout = layoutBackground;
    this.bottomLayout = layoutBottom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interaction_sdk_activity_comment_submit, parent, false);
    // The layout is always inflated detached and only attached here, so view lookup is the same on
    // both paths; parent must be non-null whenever attachToParent is true, since it is
    // dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      SubmitButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // This id comes from a different generated R class than the other two lookups; the inflated
      // layout must still contain a view with exactly this id or bind throws.
      id = com.yixia.knowvideos.R.id.et_contact;
      EditText contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      // No lookup is needed because the root view is the background layout, so a root of any other
      // type fails with ClassCastException rather than the missing-view exception.
      ScrollView backgroundLayout = (ScrollView) rootView;

      id = R.id.layout_bottom;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new CommentSubmitBinding((ScrollView) rootView, submitButton, contactText,
          backgroundLayout, bottomLayout);
    }
    // Reached only through a break, with id still holding the last id tried; for example, if the
    // first two lookups succeed, the message names layout_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
