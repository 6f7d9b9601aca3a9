/*
 * Holds typed references to the views of the dialog_share layout: seven share and copy buttons, a
 * flexbox that lays them out, a container for extra content, a constraint Group, a cancel label
 * and two divider views. inflate delegates to inflateAndAttach, which inflates the layout with
 * attaching turned off and passes the resulting root to bind. bind looks up all thirteen ids in a
 * fixed order and either builds the binding or throws for the first one it cannot find. Every
 * field is final and set only in the private constructor, so an instance stays tied to the tree it
 * was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final Button friendButton;

  @NonNull
  public final Button qqButton;

  @NonNull
  public final Button qqZoneButton;

  @NonNull
  public final Button systemButton;

  @NonNull
  public final Button weChatButton;

  @NonNull
  public final Button weiboButton;

  @NonNull
  public final FrameLayout extContainer;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so toggling it
   * affects several views at once.
   */
  @NonNull
  public final Group groupFeature;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  /**
   * Parameter order matches the lookup order in bind; swapping two Button parameters would compile
   * but wire the wrong views.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCopy, @NonNull Button btnFriend, @NonNull Button btnQq,
      @NonNull Button btnQqZone, @NonNull Button btnSystem, @NonNull Button btnWeChat,
      @NonNull Button btnWeibo, @NonNull FrameLayout extContainer,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull Group groupFeature,
      @NonNull TextView tvCancel, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.root = rootView;
    this.copyButton = btnCopy;
    this.friendButton = btnFriend;
    this.qqButton = btnQq;
    this.qqZoneButton = btnQqZone;
    this.systemButton = btnSystem;
    this.weChatButton = btnWeChat;
    this.weiboButton = btnWeibo;
    this.extContainer = extContainer;
    this.flexBoxLayout = flexBoxLayout;
    this.groupFeature = groupFeature;
    this.cancelText = tvCancel;
    this.lineView1 = viewLine1;
    this.lineView2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // is the view bind needs.
    View view = inflater.inflate(R.layout.dialog_share, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id that came back
    // null.
    int id;
    // Each lookup exits the labeled block on null, and the checks are skipped for every view after
    // it. If both btn_copy and tv_cancel are missing, only btn_copy is reported.
    missingId: {
      id = R.id.btn_copy;
      Button copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.btn_friend;
      Button friendButton = rootView.findViewById(id);
      if (friendButton == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      Button qqButton = rootView.findViewById(id);
      if (qqButton == null) {
        break missingId;
      }

      id = R.id.btn_qq_zone;
      Button qqZoneButton = rootView.findViewById(id);
      if (qqZoneButton == null) {
        break missingId;
      }

      id = R.id.btn_system;
      Button systemButton = rootView.findViewById(id);
      if (systemButton == null) {
        break missingId;
      }

      id = R.id.btn_we_chat;
      Button weChatButton = rootView.findViewById(id);
      if (weChatButton == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      Button weiboButton = rootView.findViewById(id);
      if (weiboButton == null) {
        break missingId;
      }

      id = R.id.ext_container;
      FrameLayout extContainer = rootView.findViewById(id);
      if (extContainer == null) {
        break missingId;
      }

      id = R.id.flex_box_layout;
      FlexboxLayout flexBoxLayout = rootView.findViewById(id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.group_feature;
      Group groupFeature = rootView.findViewById(id);
      if (groupFeature == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.view_Line1;
      View lineView1 = rootView.findViewById(id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.view_Line2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      // rootView must itself be the ConstraintLayout root; a root of another type throws
      // ClassCastException here.
      return new DialogShareBinding((ConstraintLayout) rootView, copyButton, friendButton, qqButton,
          qqZoneButton, systemButton, weChatButton, weiboButton, extContainer, flexBoxLayout,
          groupFeature, cancelText, lineView1, lineView2);
    }
    // getResourceName converts the numeric id into its full resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
