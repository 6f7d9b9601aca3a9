/*
 * Binds the white-styled speed-picker dialog layout to six speed buttons and a title label under a
 * ConstraintLayout root. It searches the same ids in the same order as the night-styled binding,
 * and its fields have the same names and types; only the layout resource differs. inflate builds
 * the views and passes them to bind, which returns a binding or throws on the first absent id.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.R;

/**
 * A view binding for resource layout m_video_dialog_share_speed_white.xml
 * This class holds references to the views in the associated layout resource file to avoid needing
 * to use findViewById() to get views.
 *
 */
public final class ShareSpeedWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * speed05x through speed200x hold the buttons for btn_speed_05_x through btn_speed_200_x, in the
   * order they are searched.
   */
  @NonNull
  public final Button speed05x;

  @NonNull
  public final Button speed075x;

  @NonNull
  public final Button speed100x;

  @NonNull
  public final Button speed125x;

  @NonNull
  public final Button speed150x;

  @NonNull
  public final Button speed200x;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private ShareSpeedWhiteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSpeed05X,
      @NonNull Button btnSpeed075X, @NonNull Button btnSpeed100X, @NonNull Button btnSpeed125X,
      @NonNull Button btnSpeed150X, @NonNull Button btnSpeed200X, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.speed05x = btnSpeed05X;
    this.speed075x = btnSpeed075X;
    this.speed100x = btnSpeed100X;
    this.speed125x = btnSpeed125X;
    this.speed150x = btnSpeed150X;
    this.speed200x = btnSpeed200X;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareSpeedWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSpeedWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but false for attaching, so a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.m_video_dialog_share_speed_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSpeedWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the view that was null. With
    // btn_speed_05_x absent, the block exits at once and the message names that id.
    missingId: {
      id = R.id.btn_speed_05_x;
      Button btnSpeed05X = rootView.findViewById(id);
      if (btnSpeed05X == null) {
        break missingId;
      }

      id = R.id.btn_speed_075_x;
      Button btnSpeed075X = rootView.findViewById(id);
      if (btnSpeed075X == null) {
        break missingId;
      }

      id = R.id.btn_speed_100_x;
      Button btnSpeed100X = rootView.findViewById(id);
      if (btnSpeed100X == null) {
        break missingId;
      }

      id = R.id.btn_speed_125_x;
      Button btnSpeed125X = rootView.findViewById(id);
      if (btnSpeed125X == null) {
        break missingId;
      }

      id = R.id.btn_speed_150_x;
      Button btnSpeed150X = rootView.findViewById(id);
      if (btnSpeed150X == null) {
        break missingId;
      }

      id = R.id.btn_speed_200_x;
      Button btnSpeed200X = rootView.findViewById(id);
      if (btnSpeed200X == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShareSpeedWhiteBinding((ConstraintLayout) rootView, btnSpeed05X, btnSpeed075X,
          btnSpeed100X, btnSpeed125X, btnSpeed150X, btnSpeed200X, tvTitle);
    }
    // getResourceName expands the numeric id to its full resource name, so the exception says
    // which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
