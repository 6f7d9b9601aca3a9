/*
 * Binds the dialog_layout_privacy layout, whose root is a FrameLayout, to a holder of its seven
 * required children. These are the agree and disagree buttons, two message buttons, and the title,
 * content and message text views. Both inflate overloads inflate the layout detached and hand the
 * root to bind. bind finds each child by id in turn and builds the instance only if all seven are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button disagreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final Button messageButton2;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind once all seven lookups succeed, so no field of an instance is null.
   */
  private PrivacyDialogBinding(@NonNull FrameLayout root, @NonNull Button agreeButton,
      @NonNull Button disagreeButton, @NonNull TextView contentText,
      @NonNull TextView messageText, @NonNull Button messageButton,
      @NonNull Button messageButton2, @NonNull TextView titleText) {
    this.root = root;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.contentText = contentText;
    this.messageText = messageText;
    this.messageButton = messageButton;
    this.messageButton2 = messageButton2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_layout_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order below and the first null breaks out with id naming that view. For
    // example, a layout missing both btn_agree and tv_title reports only btn_agree.
    missingId: {
      id = R.id.btn_agree;
      Button agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btn_no_agree;
      Button disagreeButton = rootView.findViewById(id);
      if (disagreeButton == null) {
        break missingId;
      }

      // tv_content and tv_title resolve through another package's R class while the other ids use
      // the app's own; both kinds feed the same findViewById.
      id = com.yixia.knowvideos.R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_msg_1;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_msg_btn;
      Button messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.tv_msg_btn2;
      Button messageButton2 = rootView.findViewById(id);
      if (messageButton2 == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new PrivacyDialogBinding((FrameLayout) rootView, agreeButton, disagreeButton,
          contentText, messageText, messageButton, messageButton2, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
