/*
 * Holds the views of a new-version screen: a top image, a title, message and version text, two
 * buttons and two divider lines. Both inflate overloads inflate activity_new_version and hand the
 * root to bind. bind finds all eight views by id and builds the binding only when each one is
 * present. The root must be a FrameLayout, because bind casts it to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;

public final class NewVersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Button here is the imported module class, not android.widget.Button, so the findViewById calls
   * in bind are typed to it.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionContentView;

  private NewVersionBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull View lineHorizontal, @NonNull View lineVertical,
      @NonNull ImageView topBg, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull TextView tvVersionContentView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.topBg = topBg;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvVersionContentView = tvVersionContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take its layout params from the
    // parent. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVersionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // For example, if btn_ok is missing, the later lookups are skipped and the message names
    // btn_ok.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(R.id.line_horizontal);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = rootView.findViewById(R.id.line_vertical);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(R.id.top_bg);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, so the layout must contain a view
      // with that package's tv_title id.
      id = com.yixia.knowvideos.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.yixia.knowvideos.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_content_view;
      TextView tvVersionContentView = rootView.findViewById(R.id.tv_version_content_view);
      if (tvVersionContentView == null) {
        break missingId;
      }

      return new NewVersionBinding((FrameLayout) rootView, btnCancel, btnOk, lineHorizontal,
          lineVertical, topBg, tvMsg, tvTitle, tvVersionContentView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
