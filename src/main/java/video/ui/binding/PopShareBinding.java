/*
 * Gives typed access to seven Buttons and one LinearLayout from the pop_share layout. bind
 * searches the given root for all eight views in a fixed order and throws a NullPointerException
 * naming the first one that is absent. inflate attaches the layout's content to a parent and binds
 * that parent, so getRoot returns the parent rather than a new child. Constructing an instance
 * requires every view to be found first, so each public field is non-null once bind returns.
 */
package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.R;

import java.util.Objects;

public final class PopShareBinding implements ViewBinding {
  /**
   * Root the views were found under. With inflate this is the caller's parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGroup;

  @NonNull
  public final Button btnLink;

  @NonNull
  public final Button btnQq;

  @NonNull
  public final Button btnQz;

  @NonNull
  public final Button btnSystem;

  @NonNull
  public final Button btnWechat;

  @NonNull
  public final Button btnWeibo;

  @NonNull
  public final LinearLayout layoutControllerMain;

  private PopShareBinding(@NonNull View rootView, @NonNull Button btnGroup,
      @NonNull Button btnLink, @NonNull Button btnQq, @NonNull Button btnQz,
      @NonNull Button btnSystem, @NonNull Button btnWechat, @NonNull Button btnWeibo,
      @NonNull LinearLayout layoutControllerMain) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.btnLink = btnLink;
    this.btnQq = btnQq;
    this.btnQz = btnQz;
    this.btnSystem = btnSystem;
    this.btnWechat = btnWechat;
    this.btnWeibo = btnWeibo;
    this.layoutControllerMain = layoutControllerMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides which id the error reports: if btn_qq and btn_weibo are both
    // absent, only btn_qq is named, because the first failed check breaks out of the block.
    missingId: {
      id = R.id.btn_group;
      Button btnGroup = (Button) rootView.findViewById(id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_link;
      Button btnLink = (Button) rootView.findViewById(id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      Button btnQq = (Button) rootView.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_qz;
      Button btnQz = (Button) rootView.findViewById(id);
      if (btnQz == null) {
        break missingId;
      }

      id = R.id.btn_system;
      Button btnSystem = (Button) rootView.findViewById(id);
      if (btnSystem == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      Button btnWechat = (Button) rootView.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      Button btnWeibo = (Button) rootView.findViewById(id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.layout_controller_main;
      // Each cast assumes the view with this id has that class. A view that exists but has a
      // different class throws ClassCastException here instead of reaching the missing-view
      // message.
      LinearLayout layoutControllerMain = (LinearLayout) rootView.findViewById(id);
      if (layoutControllerMain == null) {
        break missingId;
      }

      return new PopShareBinding(rootView, btnGroup, btnLink, btnQq, btnQz, btnSystem, btnWechat,
          btnWeibo, layoutControllerMain);
    }
    // getResourceName returns the "package:type/entry" form, so the message carries the id's entry
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent explicitly, because the annotation does not enforce non-null at run time.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root attaches the content to parent, so the following bind call
    // finds the buttons as descendants of parent.
    inflater.inflate(R.layout.m_video_widget_control_landscape_pop_share, parent);
    return bind(parent);
  }
}
