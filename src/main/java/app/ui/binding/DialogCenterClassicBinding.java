/*
 * Binds the centered classic dialog layout. inflate builds the view tree under a CardView root,
 * and bind resolves the two buttons, the description divider and the two texts into final fields.
 * Lookups run in a fixed order and stop at the first missing view, whose id is turned into a
 * resource name for the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;

public final class DialogCenterClassicBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final View descLine;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private DialogCenterClassicBinding(@NonNull CardView rootView, @NonNull Button btDialogCancel,
      @NonNull Button btDialogOk, @NonNull View lineDialogDesc, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogTitle) {
    this.root = rootView;
    this.cancelButton = btDialogCancel;
    this.okButton = btDialogOk;
    this.descLine = lineDialogDesc;
    this.descText = tvDialogDesc;
    this.titleText = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static DialogCenterClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the layout's own root rather than the parent, then
    // added to parent only when requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_center_classic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterClassicBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id on the
    // view that was absent. For example, if bt_dialog_ok is missing, id holds R.id.bt_dialog_ok,
    // the cancel button already found is discarded, and the remaining three views are never
    // searched.
    missingId: {
      id = R.id.bt_dialog_cancel;
      Button btDialogCancel = rootView.findViewById(R.id.bt_dialog_cancel);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_ok;
      Button btDialogOk = rootView.findViewById(R.id.bt_dialog_ok);
      if (btDialogOk == null) {
        break missingId;
      }

      id = R.id.line_dialog_desc;
      View lineDialogDesc = rootView.findViewById(R.id.line_dialog_desc);
      if (lineDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_desc;
      TextView tvDialogDesc = rootView.findViewById(R.id.tv_dialog_desc);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the root to be a CardView.
      return new DialogCenterClassicBinding((CardView) rootView, btDialogCancel, btDialogOk,
          lineDialogDesc, tvDialogDesc, tvDialogTitle);
    }
    // Only a break reaches this point, so id is the view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
