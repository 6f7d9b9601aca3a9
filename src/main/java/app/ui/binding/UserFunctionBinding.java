/*
 * Wraps the widget_user_function layout and exposes its two buttons once bind has found both. It
 * follows the same sequence as the other view bindings: inflate, attach only if asked, then look
 * up each id and throw on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.Button;

public final class UserFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBlackAuthor;

  @NonNull
  public final Button btnReportAuthor;

  private UserFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBlackAuthor, @NonNull Button btnReportAuthor) {
    this.rootView = rootView;
    this.btnBlackAuthor = btnBlackAuthor;
    this.btnReportAuthor = btnReportAuthor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.yixia.know.R, while the button ids use the imported
    // com.yixia.knowvideos.R.
    View root = inflater.inflate(com.yixia.know.R.layout.widget_user_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception after the block names the one that
    // was absent.
    int id;
    missingId: {
      id = R.id.btn_black_author;
      Button btnBlackAuthor = rootView.findViewById(id);
      if (btnBlackAuthor == null) {
        break missingId;
      }

      id = R.id.btn_report_author;
      Button btnReportAuthor = rootView.findViewById(id);
      if (btnReportAuthor == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new UserFunctionBinding((ConstraintLayout) rootView, btnBlackAuthor, btnReportAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
