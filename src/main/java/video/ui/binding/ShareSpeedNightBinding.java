/*
 * Binds the night-styled speed-picker dialog layout, rooted in a ConstraintLayout, to six speed
 * buttons and a title label. inflate creates the views from the layout resource and defers to
 * bind. bind finds each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The buttons are the module's own Button type, and a child
 * of another type under one of these ids fails the assignment with ClassCastException.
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
 * A view binding for resource layout m_video_dialog_share_speed_night.xml
 * This class holds references to the views in the associated layout resource file to avoid needing
 * to use findViewById() to get views.
 *
 */
public final class ShareSpeedNightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names follow the button ids: speed05x maps to btn_speed_05_x, speed075x to
   * btn_speed_075_x, and so on up to speed200x for btn_speed_200_x.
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
   * Private so that a binding exists only after bind has confirmed that all seven children are
   * present.
   */
  private ShareSpeedNightBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSpeed05X,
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
  public static ShareSpeedNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSpeedNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m_video_dialog_share_speed_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSpeedNightBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break exits with the id that came back null. If
    // btn_speed_125_x is missing, the first three buttons are found, id stays at
    // R.id.btn_speed_125_x, and the later ids are never searched.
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

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ShareSpeedNightBinding((ConstraintLayout) rootView, btnSpeed05X, btnSpeed075X,
          btnSpeed100X, btnSpeed125X, btnSpeed150X, btnSpeed200X, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
