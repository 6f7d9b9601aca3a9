/*
 * Gives typed access to a download button, a ConstraintLayout container, a RecyclerView list and a
 * title TextView. bind looks up all four under a given root and throws on the first one it cannot
 * find. inflate adds the pop_save_clarity layout into a parent and then binds that parent, so the
 * parent becomes the binding's root.
 */
package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.R;

import java.util.Objects;

public final class PopSaveClarityBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate this is the parent that was passed in, not a newly created
   * child view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ConstraintLayout layoutControllerMain;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tagTitle;

  private PopSaveClarityBinding(@NonNull View rootView, @NonNull Button btnDownload,
      @NonNull ConstraintLayout layoutControllerMain, @NonNull RecyclerView listView,
      @NonNull TextView tagTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.layoutControllerMain = layoutControllerMain;
    this.listView = listView;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSaveClarityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Any break out of this labelled block skips the constructor and leaves id holding the view
    // that was not found.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = (Button) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.layout_controller_main;
      ConstraintLayout layoutControllerMain = (ConstraintLayout) rootView.findViewById(id);
      if (layoutControllerMain == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = (TextView) rootView.findViewById(id);
      if (tagTitle == null) {
        break missingId;
      }

      return new PopSaveClarityBinding(rootView, btnDownload, layoutControllerMain, listView,
          tagTitle);
    }
    // For example, if btn_download is found but layout_controller_main is not, id is
    // R.id.layout_controller_main and the message ends with that entry's full
    // "package:id/layout_controller_main" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopSaveClarityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated. The @NonNull annotation alone does not stop a null at run time.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new content to parent, which is why bind then searches
    // from parent.
    inflater.inflate(R.layout.m_video_widget_control_landscape_pop_save_clarity, parent);
    return bind(parent);
  }
}
