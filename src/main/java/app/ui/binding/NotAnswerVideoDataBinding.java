/*
 * Binds not_answer_video_data_layout: two CenterButtons, an icon, a message text and a line view.
 * inflate builds the root, and bind resolves all five views in order. bind throws a
 * NullPointerException with the resource name of the first one missing; no view is optional.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.CenterButton;

public final class NotAnswerVideoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CenterButton answerButton;

  @NonNull
  public final CenterButton shareButton;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View line;

  private NotAnswerVideoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterButton cbtnAnswer, @NonNull CenterButton cbtnShareAnswer,
      @NonNull ImageView ivEmpty, @NonNull TextView txtMsg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.answerButton = cbtnAnswer;
    this.shareButton = cbtnShareAnswer;
    this.emptyIcon = ivEmpty;
    this.messageText = txtMsg;
    this.line = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotAnswerVideoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotAnswerVideoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, which bind needs; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.not_answer_video_data_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotAnswerVideoDataBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view not found. For
    // example, if cbtn_answer and cbtn_share_answer resolve but iv_empty does not, the message
    // carries iv_empty's name.
    missingId: {
      id = R.id.cbtn_answer;
      CenterButton cbtnAnswer = rootView.findViewById(id);
      if (cbtnAnswer == null) {
        break missingId;
      }

      id = R.id.cbtn_share_answer;
      CenterButton cbtnShareAnswer = rootView.findViewById(id);
      if (cbtnShareAnswer == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout.
      return new NotAnswerVideoDataBinding((ConstraintLayout) rootView, cbtnAnswer, cbtnShareAnswer,
          ivEmpty, txtMsg, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
