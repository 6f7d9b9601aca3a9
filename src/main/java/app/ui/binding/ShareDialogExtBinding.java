/*
 * Binds the share_dialog_ext_view layout, whose LinearLayout root must contain one SubmitButton
 * with id btn_favorites. inflate builds the tree and hands it to bind. bind returns the binding
 * when the button is found and otherwise throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.SubmitButton;

public final class ShareDialogExtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SubmitButton favoritesButton;

  private ShareDialogExtBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitButton btnFavorites) {
    this.root = rootView;
    this.favoritesButton = btnFavorites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareDialogExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog_ext_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogExtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_favorites;
      // A view under btn_favorites that is not a SubmitButton fails here with ClassCastException
      // before the null check.
      SubmitButton favoritesButton = rootView.findViewById(id);
      if (favoritesButton == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ShareDialogExtBinding((LinearLayout) rootView, favoritesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
