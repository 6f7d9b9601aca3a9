/*
 * Binds the share panel layout, whose root must be a LinearLayout, to eighteen typed child views:
 * sharing-target buttons, action buttons and a RecyclerView. Five of the actions (black author,
 * dislike, favorites, feedback, later read) are SubmitButton while the other twelve buttons are
 * plain Button, and each field has the type its lookup returns. inflate builds the layout
 * detached, attaches it to a parent only on request, and passes the new root to bind. bind
 * searches the IDs in a fixed order and throws on the first one absent, so a partly filled binding
 * is never returned.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;

import androidx.viewbinding.ViewBinding;

/**
 * 分享弹出面板
 */
public final class ShareIndexDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, which lets getRoot hand it out
   * without a cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from btn_black_author; the SubmitButton fields differ in type from the Button fields, so
   * changing a view's class in the layout means changing its field, constructor parameter and
   * lookup together.
   */
  @NonNull
  public final SubmitButton blackAuthorButton;

  @NonNull
  public final Button cacheButton;

  // 取消
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final SubmitButton dislikeButton;

  @NonNull
  public final SubmitButton favoritesButton;

  // 反馈
  @NonNull
  public final SubmitButton feedbackButton;

  /**
   * Bound from btn_group, looked up right after btn_feedback.
   */
  @NonNull
  public final Button groupButton;

  @NonNull
  public final SubmitButton laterReadButton;

  // 链接
  @NonNull
  public final Button linkButton;

  // QQ
  @NonNull
  public final Button qqButton;

  /**
   * Bound from btn_qz, an ID separate from btn_qq.
   */
  @NonNull
  public final Button qzButton;

  // 保存
  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button speedButton;

  @NonNull
  public final Button subtitleButton;

  // 系统分享
  @NonNull
  public final Button systemButton;

  // 微信
  @NonNull
  public final Button wechatButton;

  // 微博
  @NonNull
  public final Button weiboButton;

  // 列表头部布局
  @NonNull
  public final RecyclerView listHeader;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null; the parameter order must stay in step with the argument list in the call at the
   * end of bind.
   */
  private ShareIndexDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitButton btnBlackAuthor, @NonNull Button btnCache, @NonNull Button btnCancel,
      @NonNull SubmitButton btnDislike, @NonNull SubmitButton btnFavorites,
      @NonNull SubmitButton btnFeedback, @NonNull Button btnGroup,
      @NonNull SubmitButton btnLaterRead, @NonNull Button btnLink, @NonNull Button btnQq,
      @NonNull Button btnQz, @NonNull Button btnSave, @NonNull Button btnSpeed,
      @NonNull Button btnSubtitle, @NonNull Button btnSystem, @NonNull Button btnWechat,
      @NonNull Button btnWeibo, @NonNull RecyclerView layoutListHeader) {
    this.rootView = rootView;
    this.blackAuthorButton = btnBlackAuthor;
    this.cacheButton = btnCache;
    this.cancelButton = btnCancel;
    this.dislikeButton = btnDislike;
    this.favoritesButton = btnFavorites;
    this.feedbackButton = btnFeedback;
    this.groupButton = btnGroup;
    this.laterReadButton = btnLaterRead;
    this.linkButton = btnLink;
    this.qqButton = btnQq;
    this.qzButton = btnQz;
    this.saveButton = btnSave;
    this.speedButton = btnSpeed;
    this.subtitleButton = btnSubtitle;
    this.systemButton = btnSystem;
    this.wechatButton = btnWechat;
    this.weiboButton = btnWeibo;
    this.listHeader = layoutListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareIndexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareIndexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and the returned view is
    // the layout's own root; when attachToParent is true, parent must not be null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.m_video_dialog_share_index_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareIndexDialogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after any break, it still holds the ID of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btn_black_author;
      SubmitButton blackAuthorButton = rootView.findViewById(id);
      if (blackAuthorButton == null) {
        break missingId;
      }

      id = R.id.btn_cache;
      Button cacheButton = rootView.findViewById(id);
      if (cacheButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      SubmitButton dislikeButton = rootView.findViewById(id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.btn_favorites;
      SubmitButton favoritesButton = rootView.findViewById(id);
      if (favoritesButton == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      SubmitButton feedbackButton = rootView.findViewById(id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.btn_group;
      Button groupButton = rootView.findViewById(id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.btn_later_read;
      SubmitButton laterReadButton = rootView.findViewById(id);
      if (laterReadButton == null) {
        break missingId;
      }

      id = R.id.btn_link;
      Button linkButton = rootView.findViewById(id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      Button qqButton = rootView.findViewById(id);
      if (qqButton == null) {
        break missingId;
      }

      id = R.id.btn_qz;
      Button qzButton = rootView.findViewById(id);
      if (qzButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      Button speedButton = rootView.findViewById(id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.btn_subtitle;
      Button subtitleButton = rootView.findViewById(id);
      if (subtitleButton == null) {
        break missingId;
      }

      id = R.id.btn_system;
      Button systemButton = rootView.findViewById(id);
      if (systemButton == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      Button wechatButton = rootView.findViewById(id);
      if (wechatButton == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      Button weiboButton = rootView.findViewById(id);
      if (weiboButton == null) {
        break missingId;
      }

      // The list header is looked up last, so if several views are missing, the error names
      // whichever comes first in this sequence rather than this one.
      id = R.id.layout_list_header;
      RecyclerView layoutListHeader = rootView.findViewById(id);
      if (layoutListHeader == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed, so a missing child is reported
      // before a root of another type, which would raise a ClassCastException.
      return new ShareIndexDialogBinding((LinearLayout) rootView, blackAuthorButton, cacheButton,
          cancelButton, dislikeButton, favoritesButton, feedbackButton, groupButton,
          laterReadButton, linkButton, qqButton, qzButton, saveButton, speedButton, subtitleButton,
          systemButton, wechatButton, weiboButton, layoutListHeader);
    }
    // Example: if btn_black_author and btn_cache are found but btn_cancel is not, id is
    // R.id.btn_cancel at the break, and getResourceName gives its package:id/btn_cancel form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
