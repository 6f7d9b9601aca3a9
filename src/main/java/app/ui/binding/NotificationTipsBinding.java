/*
 * Collects the views of the notification tips layout: a bottom bar, the open and cancel buttons,
 * and a divider line. inflate never lets the inflater attach the view; it adds the view to the
 * parent itself when asked, then calls bind. bind looks up the four ids in order and throws a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.SubmitButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NotificationTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final SubmitButton btOpenNotification;

  @NonNull
  public final View btnLine;

  @NonNull
  public final SubmitButton cancelBt;

  private NotificationTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull SubmitButton btOpenNotification,
      @NonNull View btnLine, @NonNull SubmitButton cancelBt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btOpenNotification = btOpenNotification;
    this.btnLine = btnLine;
    this.cancelBt = cancelBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so layout params are built against it; with attachToParent true, it
    // must not be null.
    View root = inflater.inflate(R.layout.pop_notification_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: bottom_layout is
      // checked first and cancel_bt last.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bt_open_notification;
      SubmitButton btOpenNotification = rootView.findViewById(R.id.bt_open_notification);
      if (btOpenNotification == null) {
        break missingId;
      }

      id = R.id.btn_line;
      View btnLine = rootView.findViewById(R.id.btn_line);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      SubmitButton cancelBt = rootView.findViewById(R.id.cancel_bt);
      if (cancelBt == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws before the holder is
      // built.
      return new NotificationTipsBinding((ConstraintLayout) rootView, bottomLayout,
          btOpenNotification, btnLine, cancelBt);
    }
    // Reached only by breaking out of the block above, with id still holding the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
