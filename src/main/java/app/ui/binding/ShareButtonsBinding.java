/*
 * Binds the widget_share_buttom_layout layout: a HorizontalScrollView root with eight required
 * children, seven buttons (one of them a SubmitButton) and a LinearLayout. bind checks the
 * children by id in a fixed order, from btn_cache through flex_box_layout, and builds the binding
 * only when all are found. The first absent id ends the search and is reported by resource name in
 * a NullPointerException. The inflate overloads only build the view tree and then delegate to
 * bind, so both paths enforce the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.SubmitButton;

public final class ShareButtonsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final HorizontalScrollView root;

  @NonNull
  public final Button cacheButton;

  @NonNull
  public final SubmitButton collectButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final Button savePhotoAlbumButton;

  @NonNull
  public final Button speedButton;

  @NonNull
  public final Button subtitleButton;

  @NonNull
  public final LinearLayout flexBoxLayout;

  private ShareButtonsBinding(@NonNull HorizontalScrollView rootView, @NonNull Button btnCache,
      @NonNull SubmitButton btnCollect, @NonNull Button btnDelete,
      @NonNull Button btnReport, @NonNull Button btnSavePhotoAlbum,
      @NonNull Button btnSpeed, @NonNull Button btnSubtitle,
      @NonNull LinearLayout flexBoxLayout) {
    this.root = rootView;
    this.cacheButton = btnCache;
    this.collectButton = btnCollect;
    this.deleteButton = btnDelete;
    this.reportButton = btnReport;
    this.savePhotoAlbumButton = btnSavePhotoAlbum;
    this.speedButton = btnSpeed;
    this.subtitleButton = btnSubtitle;
    this.flexBoxLayout = flexBoxLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ShareButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    // the view by hand when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.widget_share_buttom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which id gets reported. With btn_cache and btn_collect present but
    // both btn_delete and btn_speed absent, the block exits at btn_delete and the message names
    // that id alone.
    missingId: {
      id = R.id.btn_cache;
      // findViewById is generic, so a view found under this id but of another type fails with
      // ClassCastException at this assignment rather than reaching the null check.
      Button cacheButton = rootView.findViewById(id);
      if (cacheButton == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      SubmitButton collectButton = rootView.findViewById(id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_report;
      Button reportButton = rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.btn_save_photo_album;
      Button savePhotoAlbumButton = rootView.findViewById(id);
      if (savePhotoAlbumButton == null) {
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

      id = R.id.flex_box_layout;
      LinearLayout flexBoxLayout = rootView.findViewById(id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a HorizontalScrollView.
      return new ShareButtonsBinding((HorizontalScrollView) rootView, cacheButton, collectButton,
          deleteButton, reportButton, savePhotoAlbumButton, speedButton, subtitleButton,
          flexBoxLayout);
    }
    // id holds the first id that was not found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
