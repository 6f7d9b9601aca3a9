package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.Button;
import a.b.i0;
import a.b.j0;
import a.j0.c_2;

/**
 * Plain view binding for the reply row. All six child views are required.
 */
public final class CommentReplyItemBinding implements c_2 {
  @i0
  private final ConstraintLayout rootView;

  @i0
  public final Button btnReply;

  @i0
  public final SimpleDraweeView ivAvatar;

  @i0
  public final TextView tvContent;

  @i0
  public final TextView tvDateTime;

  @i0
  public final TextView tvName;

  @i0
  public final Button tvPraise;

  private CommentReplyItemBinding(@i0 ConstraintLayout rootView, @i0 Button btnReply,
      @i0 SimpleDraweeView ivAvatar, @i0 TextView tvContent,
      @i0 TextView tvDateTime, @i0 TextView tvName, @i0 Button tvPraise) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
  }

  @Override
  @i0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @i0
  public static CommentReplyItemBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static CommentReplyItemBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.yixia.know.R, while the child ids in bind come from
    // com.yixia.knowvideos.R.
    View root = inflater.inflate(com.yixia.know.R.layout.item_comment_reply, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static CommentReplyItemBinding bind(@i0 View rootView) {
    int id;
    // id always names the lookup in progress, so the exception reports the first missing view in
    // the order checked.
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

      // The root is cast only after all six views are found, so a wrong root type surfaces as
      // ClassCastException only when the children exist.
      return new CommentReplyItemBinding((ConstraintLayout) rootView, btnReply, ivAvatar, tvContent,
          tvDateTime, tvName, tvPraise);
    }
    // Throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
