/*
 * Binds a header layout inflated into a parent supplied by the caller, and exposes two Buttons, a
 * CenterButton, a SimpleDraweeView and three TextViews. inflate attaches the layout to that parent
 * and then binds against the parent, so the parent serves as the root. bind finds the seven views
 * by id in a fixed order and throws on the first one it cannot find, naming that id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.CenterButton;

import java.util.Objects;

public final class WidgetUserDetailHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button fansButton;

  @NonNull
  public final Button followButton;

  @NonNull
  public final CenterButton functionButton;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView knowIdText;

  @NonNull
  public final TextView nameText;

  private WidgetUserDetailHeadBinding(@NonNull View rootView, @NonNull Button fansButton,
      @NonNull Button followButton, @NonNull CenterButton functionButton,
      @NonNull SimpleDraweeView avatarImage, @NonNull TextView descText,
      @NonNull TextView knowIdText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.fansButton = fansButton;
    this.followButton = followButton;
    this.functionButton = functionButton;
    this.avatarImage = avatarImage;
    this.descText = descText;
    this.knowIdText = knowIdText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The layout comes from the fully qualified resource class, while bind reads ids from the
    // imported R. Those ids must match views in this layout for the lookups to succeed.
    inflater.inflate(com.yixia.know.R.layout.widget_user_detail_head, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetUserDetailHeadBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error at the end.
    int id;
    missingId: {
      // The lookup order decides the error: if the first four views are found but tv_des is not,
      // the message names tv_des even when tv_name is missing too.
      id = R.id.btn_fans;
      Button fansButton = (Button) rootView.findViewById(id);
      if (fansButton == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button followButton = (Button) rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.btn_function;
      // A view with this id that is not a CenterButton fails the cast with a ClassCastException,
      // not the missing-view error.
      CenterButton functionButton = (CenterButton) rootView.findViewById(id);
      if (functionButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView avatarImage = (SimpleDraweeView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_know_id;
      TextView knowIdText = (TextView) rootView.findViewById(id);
      if (knowIdText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // All seven lookups have succeeded here, so no field is null.
      return new WidgetUserDetailHeadBinding(rootView, fansButton, followButton, functionButton,
          avatarImage, descText, knowIdText, nameText);
    }
    // getResourceName gives the id's package:type/name form, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
