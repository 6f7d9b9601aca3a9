/*
 * Gives typed access to a follow Button, two SimpleDraweeView images and a name TextView from the
 * user_info layout. bind looks each one up under a given root in a fixed order and throws a
 * NullPointerException naming the first one missing. inflate attaches the layout's content to a
 * parent and binds the parent, so getRoot then returns that parent.
 */
package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.R;

import java.util.Objects;

public final class UserInfoBinding implements ViewBinding {
  /**
   * Root the four views were found under. It is the caller's parent when the binding comes from
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final SimpleDraweeView verifiedBadge;

  @NonNull
  public final TextView tvName;

  private UserInfoBinding(@NonNull View rootView, @NonNull Button btnFollow,
      @NonNull SimpleDraweeView ivAvatar, @NonNull SimpleDraweeView verifiedBadge,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.verifiedBadge = verifiedBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = (Button) rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = (SimpleDraweeView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The verifiedBadge field is filled from the view with id iv_v, so renaming either one means
      // keeping this lookup in step.
      id = R.id.iv_v;
      SimpleDraweeView verifiedBadge = (SimpleDraweeView) rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so each public field is non-null.
      return new UserInfoBinding(rootView, btnFollow, ivAvatar, verifiedBadge, tvName);
    }
    // For example, if btn_follow and iv_avatar are found but iv_v is not, the message ends with
    // ":id/iv_v".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Attaching the content to parent is what lets bind(parent) find the four views below it.
    inflater.inflate(R.layout.m_video_widget_control_landscape_user_info, parent);
    return bind(parent);
  }
}
