/*
 * Gives typed access to six speed Buttons and a ConstraintLayout container from the pop_speed
 * layout. bind checks the views one by one in declaration order and stops at the first one
 * missing, turning its id into a readable resource name for the exception. inflate places the
 * layout's content inside a given parent and binds the parent, so the binding does not create a
 * separate root view. Instances exist only once all seven views have been located.
 */
package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.R;

import java.util.Objects;

public final class PopSpeedBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from inflate, this is the parent, which also holds
   * any views the parent already had.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnSpeed05X;

  @NonNull
  public final Button btnSpeed075X;

  @NonNull
  public final Button btnSpeed100X;

  @NonNull
  public final Button btnSpeed125X;

  @NonNull
  public final Button btnSpeed150X;

  @NonNull
  public final Button btnSpeed200X;

  @NonNull
  public final ConstraintLayout layoutControllerMain;

  private PopSpeedBinding(@NonNull View rootView, @NonNull Button btnSpeed05X,
      @NonNull Button btnSpeed075X, @NonNull Button btnSpeed100X, @NonNull Button btnSpeed125X,
      @NonNull Button btnSpeed150X, @NonNull Button btnSpeed200X,
      @NonNull ConstraintLayout layoutControllerMain) {
    this.rootView = rootView;
    this.btnSpeed05X = btnSpeed05X;
    this.btnSpeed075X = btnSpeed075X;
    this.btnSpeed100X = btnSpeed100X;
    this.btnSpeed125X = btnSpeed125X;
    this.btnSpeed150X = btnSpeed150X;
    this.btnSpeed200X = btnSpeed200X;
    this.layoutControllerMain = layoutControllerMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpeedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that
    // failed.
    missingId: {
      id = R.id.btn_speed_05_x;
      Button btnSpeed05X = (Button) rootView.findViewById(id);
      if (btnSpeed05X == null) {
        break missingId;
      }

      id = R.id.btn_speed_075_x;
      Button btnSpeed075X = (Button) rootView.findViewById(id);
      if (btnSpeed075X == null) {
        break missingId;
      }

      id = R.id.btn_speed_100_x;
      Button btnSpeed100X = (Button) rootView.findViewById(id);
      if (btnSpeed100X == null) {
        break missingId;
      }

      id = R.id.btn_speed_125_x;
      Button btnSpeed125X = (Button) rootView.findViewById(id);
      if (btnSpeed125X == null) {
        break missingId;
      }

      id = R.id.btn_speed_150_x;
      Button btnSpeed150X = (Button) rootView.findViewById(id);
      if (btnSpeed150X == null) {
        break missingId;
      }

      id = R.id.btn_speed_200_x;
      Button btnSpeed200X = (Button) rootView.findViewById(id);
      if (btnSpeed200X == null) {
        break missingId;
      }

      // The same layout_controller_main id is cast to ConstraintLayout here, to LinearLayout in
      // PopShareBinding and to FrameLayout in PopSubtitleBinding. Each cast must match the class
      // used in its own layout.
      id = R.id.layout_controller_main;
      ConstraintLayout layoutControllerMain = (ConstraintLayout) rootView.findViewById(id);
      if (layoutControllerMain == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new PopSpeedBinding(rootView, btnSpeed05X, btnSpeed075X, btnSpeed100X, btnSpeed125X,
          btnSpeed150X, btnSpeed200X, layoutControllerMain);
    }
    // getResourceName turns the integer id into its "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The content is attached directly to parent, so parent is then passed to bind as the root.
    inflater.inflate(R.layout.m_video_widget_control_landscape_pop_speed, parent);
    return bind(parent);
  }
}
