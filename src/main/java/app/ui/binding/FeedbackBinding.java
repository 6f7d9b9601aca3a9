/*
 * Binds the feedback screen. inflate builds the layout under a ConstraintLayout root, and bind
 * finds eight required children: the submit button, the contact and content inputs, an add-picture
 * image with its container and preview, the top navigation and the loading widget. Lookups go in a
 * fixed order and stop at the first absent view, whose resource name goes into a
 * NullPointerException. A binding is therefore either complete or not built at all. Two of the ids
 * come from a different R class than the rest, and both sets must resolve to views inside this one
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.common.ui.widgets.LoadingWidget;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

/**
 * 反馈界面
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SubmitButton submitButton;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView addPicImage;

  @NonNull
  public final SimpleDraweeView feedbackPic;

  @NonNull
  public final RelativeLayout addPicLayout;

  @NonNull
  public final TopNavigationWidgets topNavigation;

  @NonNull
  public final LoadingWidget loadingWidget;

  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull SubmitButton btCommitFeedback,
      @NonNull EditText etContact, @NonNull EditText etContent, @NonNull ImageView imageAddPic,
      @NonNull SimpleDraweeView ivFeedbackPic1, @NonNull RelativeLayout rlAddPic,
      @NonNull TopNavigationWidgets topNavigationFeedback, @NonNull LoadingWidget widgetLoading) {
    this.root = rootView;
    this.submitButton = btCommitFeedback;
    this.contactEdit = etContact;
    this.contentEdit = etContent;
    this.addPicImage = imageAddPic;
    this.feedbackPic = ivFeedbackPic1;
    this.addPicLayout = rlAddPic;
    this.topNavigation = topNavigationFeedback;
    this.loadingWidget = widgetLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand only when attachToParent is true, so parent
    // must be non-null then. This way bind always sees the layout root rather than the parent.
    View root = inflater.inflate(com.yixia.know.R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // id is reassigned just before each lookup, so on a break it names exactly the missing view.
    // For example, if et_content is absent, the button and contact field were already found, id
    // holds R.id.et_content, and image_add_pic onward are never searched.
    missingId: {
      id = R.id.bt_commit_feedback;
      SubmitButton btCommitFeedback = rootView.findViewById(R.id.bt_commit_feedback);
      if (btCommitFeedback == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = rootView.findViewById(R.id.et_contact);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        break missingId;
      }

      // This id and top_navigation_feedback come from the other R class; id records them the same
      // way for the error message.
      id = com.yixia.know.R.id.image_add_pic;
      ImageView imageAddPic = rootView.findViewById(com.yixia.know.R.id.image_add_pic);
      if (imageAddPic == null) {
        break missingId;
      }

      id = R.id.iv_feedback_pic1;
      SimpleDraweeView ivFeedbackPic1 = rootView.findViewById(R.id.iv_feedback_pic1);
      if (ivFeedbackPic1 == null) {
        break missingId;
      }

      id = R.id.rl_add_pic;
      RelativeLayout rlAddPic = rootView.findViewById(R.id.rl_add_pic);
      if (rlAddPic == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.top_navigation_feedback;
      TopNavigationWidgets topNavigationFeedback = rootView.findViewById(com.yixia.know.R.id.top_navigation_feedback);
      if (topNavigationFeedback == null) {
        break missingId;
      }

      id = R.id.widget_loading;
      LoadingWidget widgetLoading = rootView.findViewById(R.id.widget_loading);
      if (widgetLoading == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast makes a root of any other type
      // throw ClassCastException.
      return new FeedbackBinding((ConstraintLayout) rootView, btCommitFeedback, etContact, etContent,
          imageAddPic, ivFeedbackPic1, rlAddPic, topNavigationFeedback, widgetLoading);
    }
    // getResourceName turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
