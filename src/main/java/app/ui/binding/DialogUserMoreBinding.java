/*
 * Binds a dialog layout whose root is a ConstraintLayout, and exposes a TextView and a
 * UserFunctionWidget from it. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each view by id, casts the root, and throws with the resource name of the
 * first id it cannot find.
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
import com.yixia.know.widgets.UserFunctionWidget;

public final class DialogUserMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final UserFunctionWidget functionWidget;

  private DialogUserMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeText,
      @NonNull UserFunctionWidget functionWidget) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.functionWidget = functionWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so nothing is attached and the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the inflater build layout params that
    // fit parent's type, and the view is added below only on request.
    View root = inflater.inflate(R.layout.dialog_user_more, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMoreBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error at the end.
    int id;
    missingId: {
      id = R.id.txt_close;
      TextView closeText = (TextView) rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.widget_fun;
      UserFunctionWidget functionWidget = (UserFunctionWidget) rootView.findViewById(id);
      if (functionWidget == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, but only after
      // both lookups have succeeded.
      return new DialogUserMoreBinding((ConstraintLayout) rootView, closeText, functionWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
