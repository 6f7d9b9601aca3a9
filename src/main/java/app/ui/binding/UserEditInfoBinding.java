/*
 * Binds the profile-editing layout user_sdk_activity_user_edit_info to nine typed view fields.
 * inflate builds the tree and forwards its root to bind. bind resolves each required id in order
 * and either returns a fully populated holder or throws, naming the first id it could not find.
 * Fields are set only by the private constructor, and bind is its only caller, so a holder never
 * exists with a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

public final class UserEditInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChangeBirthday;

  @NonNull
  public final TextView btnGender;

  @NonNull
  public final SubmitButton btnSave;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSign;

  @NonNull
  public final SimpleDraweeView imageUserEditProfilePhoto;

  /**
   * A nested ConstraintLayout, separate from the root; both have the same type, so only the id
   * tells them apart.
   */
  @NonNull
  public final ConstraintLayout profileIcoLayout;

  @NonNull
  public final TopNavigationWidgets topToolbar;

  @NonNull
  public final TextView tvUserEditProfilePictureText;

  /**
   * Called only from bind, after every view has been found non-null; the argument order must match
   * that call.
   */
  private UserEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangeBirthday, @NonNull TextView btnGender,
      @NonNull SubmitButton btnSave, @NonNull EditText editName,
      @NonNull EditText editSign, @NonNull SimpleDraweeView imageUserEditProfilePhoto,
      @NonNull ConstraintLayout profileIcoLayout, @NonNull TopNavigationWidgets topToolbar,
      @NonNull TextView tvUserEditProfilePictureText) {
    this.rootView = rootView;
    this.btnChangeBirthday = btnChangeBirthday;
    this.btnGender = btnGender;
    this.btnSave = btnSave;
    this.editName = editName;
    this.editSign = editSign;
    this.imageUserEditProfilePhoto = imageUserEditProfilePhoto;
    this.profileIcoLayout = profileIcoLayout;
    this.topToolbar = topToolbar;
    this.tvUserEditProfilePictureText = tvUserEditProfilePictureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form: no parent, nothing attached, and no parent-derived layout params on
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; with attachToParent true, a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.user_sdk_activity_user_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when control leaves the block it identifies the view that was
    // missing.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path below.
    missingId: {
      id = R.id.btn_change_birthday;
      TextView btnChangeBirthday = rootView.findViewById(id);
      if (btnChangeBirthday == null) {
        break missingId;
      }

      id = R.id.btn_gender;
      TextView btnGender = rootView.findViewById(id);
      if (btnGender == null) {
        break missingId;
      }

      id = R.id.btn_save;
      SubmitButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_sign;
      EditText editSign = rootView.findViewById(id);
      if (editSign == null) {
        break missingId;
      }

      id = R.id.image_user_edit_profile_photo;
      SimpleDraweeView imageUserEditProfilePhoto = rootView.findViewById(id);
      if (imageUserEditProfilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_ico_layout;
      ConstraintLayout profileIcoLayout = rootView.findViewById(id);
      if (profileIcoLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopNavigationWidgets topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_user_edit_profile_picture_text;
      TextView tvUserEditProfilePictureText = rootView.findViewById(id);
      if (tvUserEditProfilePictureText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout's top view is a
      // ConstraintLayout.
      return new UserEditInfoBinding((ConstraintLayout) rootView, btnChangeBirthday, btnGender,
          btnSave, editName, editSign, imageUserEditProfilePhoto, profileIcoLayout, topToolbar,
          tvUserEditProfilePictureText);
    }
    // The message carries the resource name of the missing id, so a missing edit_sign is reported
    // by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
