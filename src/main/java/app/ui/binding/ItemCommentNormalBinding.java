/*
 * Binds one comment row. inflate loads the item layout from one generated R class, while bind
 * resolves every child id through another, so both must agree on the same ids. bind checks all
 * seven required children in a fixed order and throws on the first one that is absent, reporting
 * its resource name. A root that is not a ConstraintLayout fails on the cast instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.Button;

public final class ItemCommentNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button replyButton;

  @NonNull
  public final SimpleDraweeView avatarImage;

  /**
   * Found under the layout id lick_lottie_view; the field and the id are named differently, so a
   * search for one will not turn up the other.
   */
  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView nameText;

  /**
   * Found under the id tv_praise but typed as the module's Button, so the view in the layout must
   * be that class or a subclass of it.
   */
  @NonNull
  public final Button praiseButton;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemCommentNormalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReply,
      @NonNull SimpleDraweeView ivAvatar, @NonNull LottieAnimationView lickLottieView,
      @NonNull TextView tvContent, @NonNull TextView tvDateTime, @NonNull TextView tvName,
      @NonNull Button tvPraise) {
    this.rootView = rootView;
    this.replyButton = btnReply;
    this.avatarImage = ivAvatar;
    this.likeAnimation = lickLottieView;
    this.contentText = tvContent;
    this.dateTimeText = tvDateTime;
    this.nameText = tvName;
    this.praiseButton = tvPraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.yixia.know.R.layout.item_comment_normal, parent, false);
    // The view is always inflated detached and attached afterwards with addView, so parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_reply;
      Button replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.lick_lottie_view;
      LottieAnimationView likeAnimation = rootView.findViewById(id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView dateTimeText = rootView.findViewById(id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      Button praiseButton = rootView.findViewById(id);
      if (praiseButton == null) {
        break missingId;
      }

      return new ItemCommentNormalBinding((ConstraintLayout) rootView, replyButton, avatarImage,
          likeAnimation, contentText, dateTimeText, nameText, praiseButton);
    }
    // id holds whichever lookup failed; for example, if only tv_name is absent, the five earlier
    // lookups succeed and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
