/*
 * Holds direct references to the views of one comment-reply row, found by id in an inflated
 * layout. Both inflate methods end in bind, which looks up the six required views in turn. It
 * builds the holder only when all six are present and otherwise throws, naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CommentReplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final Button tvPraise;

  private CommentReplyItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReply,
      @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvDateTime, @NonNull TextView tvName, @NonNull Button tvPraise) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching happens below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.yixia.know.R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that was not
    // found. For example, a row without tv_name exits after the fifth lookup with id =
    // R.id.tv_name.
    missingId: {
      id = R.id.btn_reply;
      Button btnReply = rootView.findViewById(R.id.btn_reply);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(R.id.tv_date_time);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      Button tvPraise = rootView.findViewById(R.id.tv_praise);
      if (tvPraise == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new CommentReplyItemBinding((ConstraintLayout) rootView, btnReply, ivAvatar, tvContent,
          tvDateTime, tvName, tvPraise);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable one for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
