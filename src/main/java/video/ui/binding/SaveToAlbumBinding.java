/*
 * Binds the save-to-album dialog layout, whose root must be a FrameLayout, to its circular
 * progress bar and its size text view. inflate builds the layout detached, attaches it to a parent
 * only on request, and hands the root to bind, which finds both views by ID and throws naming the
 * first one missing.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yixia.module.common.ui.view.CircleProgressBar;
import com.yixia.module.video.core.R;

import androidx.viewbinding.ViewBinding;

public final class SaveToAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView sizeText;

  private SaveToAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressBar progressBar, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sizeText = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveToAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root, which bind later casts
    // to FrameLayout; when attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.m_video_dialog_share_save_to_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveToAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new SaveToAlbumBinding((FrameLayout) rootView, progressBar, tvSize);
    }
    // Reached only through a break; id then holds progress_bar or tv_size, whichever lookup
    // returned null first, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
