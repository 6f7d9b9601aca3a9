/*
 * Binds the widget_play_end layout, whose views are inflated straight into a caller's parent so
 * that the parent itself serves as root. inflate attaches the layout to that parent and then calls
 * bind on it. bind looks up sixteen views by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.CenterButton;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.common.ui.view.SubmitButton;

public final class WidgetPlayEndBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final SubmitButton btnCollect;

  @NonNull
  public final CenterButton btnFollow;

  @NonNull
  public final SubmitButton btnLike;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final SubmitButton btnShare;

  @NonNull
  public final SimpleDraweeView imageUserHead;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final SimpleDraweeView layoutCover;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private WidgetPlayEndBinding(@NonNull View rootView, @NonNull ImageButton btnBack,
      @NonNull SubmitButton btnCollect, @NonNull CenterButton btnFollow,
      @NonNull SubmitButton btnLike, @NonNull Button btnReplay,
      @NonNull SubmitButton btnShare, @NonNull SimpleDraweeView imageUserHead,
      @NonNull SimpleDraweeView ivCover, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutCenter, @NonNull SimpleDraweeView layoutCover,
      @NonNull ConstraintLayout layoutHeader, @NonNull View lineHorizontal,
      @NonNull TextView tvCountdown, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.root = rootView;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnFollow = btnFollow;
    this.btnLike = btnLike;
    this.btnReplay = btnReplay;
    this.btnShare = btnShare;
    this.imageUserHead = imageUserHead;
    this.ivCover = ivCover;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutCover = layoutCover;
    this.layoutHeader = layoutHeader;
    this.lineHorizontal = lineHorizontal;
    this.tvCountdown = tvCountdown;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever view bind received, which after inflate is the caller's parent.
    return root;
  }

  @NonNull
  public static WidgetPlayEndBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent; without this check bind would be
    // handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, which is
    // why bind receives parent rather than a return value.
    inflater.inflate(R.layout.widget_play_end, parent);
    // Lookups run over everything under parent, so a view elsewhere in the parent with one of
    // these ids can be found in place of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static WidgetPlayEndBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view and
    // later views are not checked.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      SubmitButton btnCollect = rootView.findViewById(R.id.btn_collect);
      if (btnCollect == null) {
        break missingId;
      }

      // btn_follow, iv_cover and tv_title resolve through com.yixia.knowvideos.R, the rest through
      // com.yixia.know.R.
      id = com.yixia.knowvideos.R.id.btn_follow;
      CenterButton btnFollow = rootView.findViewById(com.yixia.knowvideos.R.id.btn_follow);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_like;
      SubmitButton btnLike = rootView.findViewById(R.id.btn_like);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      Button btnReplay = rootView.findViewById(R.id.btn_replay);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_share;
      SubmitButton btnShare = rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      SimpleDraweeView imageUserHead = rootView.findViewById(R.id.image_user_head);
      if (imageUserHead == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.iv_cover;
      SimpleDraweeView ivCover = rootView.findViewById(com.yixia.knowvideos.R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = rootView.findViewById(R.id.layout_center);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      SimpleDraweeView layoutCover = rootView.findViewById(R.id.layout_cover);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(R.id.line_horizontal);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(R.id.tv_countdown);
      if (tvCountdown == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.yixia.knowvideos.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; rootView is kept as given, with no cast.
      return new WidgetPlayEndBinding(rootView, btnBack, btnCollect, btnFollow, btnLike, btnReplay,
          btnShare, imageUserHead, ivCover, layoutBottom, layoutCenter, layoutCover, layoutHeader,
          lineHorizontal, tvCountdown, tvTitle, tvUserName);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
