/*
 * Binds the dialog_select_photo layout: a ConstraintLayout root with a close text and two
 * photo-source texts. inflate only creates the view tree and hands it to bind. bind looks the
 * three children up by id in a fixed order and either builds the binding or, at the first missing
 * child, throws a NullPointerException naming that id's resource.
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

import com.yixia.know.R;

public final class SelectPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView selectPhotoText;

  @NonNull
  public final TextView selectPhotoAlbumText;

  private SelectPhotoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtClose,
      @NonNull TextView txtSelectPhoto, @NonNull TextView txtSelectPhotoAlbum) {
    this.root = rootView;
    this.closeText = txtClose;
    this.selectPhotoText = txtSelectPhoto;
    this.selectPhotoAlbumText = txtSelectPhotoAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters, then adds the view
    // manually; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPhotoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. For example, if txt_close is present but txt_select_photo is absent, the block
    // exits there and the message names txt_select_photo.
    missingId: {
      id = R.id.txt_close;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.txt_select_photo;
      TextView selectPhotoText = rootView.findViewById(id);
      if (selectPhotoText == null) {
        break missingId;
      }

      id = R.id.txt_select_photo_album;
      TextView selectPhotoAlbumText = rootView.findViewById(id);
      if (selectPhotoAlbumText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SelectPhotoDialogBinding((ConstraintLayout) rootView, closeText, selectPhotoText,
          selectPhotoAlbumText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
