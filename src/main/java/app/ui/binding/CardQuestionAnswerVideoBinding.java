/*
 * Wraps the card_question_answer_video_layout tree. inflate builds it and passes the root to bind,
 * which looks up the single required video widget and fails with the missing id's resource name if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.know.widgets.IssueVideoPlayWidget;

public final class CardQuestionAnswerVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IssueVideoPlayWidget widget;

  private CardQuestionAnswerVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IssueVideoPlayWidget issueVideoPlayWidget) {
    this.rootView = rootView;
    this.widget = issueVideoPlayWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuestionAnswerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuestionAnswerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still letting parent
    // supply layout params. Attaching is done separately so bind sees that root rather than the
    // parent.
    View root = inflater.inflate(R.layout.card_question_answer_video_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuestionAnswerVideoBinding bind(@NonNull View rootView) {
    IssueVideoPlayWidget widget = rootView.findViewById(R.id.issueVideoPlayWidget);
    if (widget == null) {
      String missingId = rootView.getResources().getResourceName(R.id.issueVideoPlayWidget);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout.
    return new CardQuestionAnswerVideoBinding((ConstraintLayout) rootView, widget);
  }
}
