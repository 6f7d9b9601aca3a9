/*
 * Gives typed access to a FrameLayout container and a RecyclerView list from the pop_subtitle
 * layout. bind finds both views or throws a NullPointerException naming the first one absent.
 * inflate attaches the layout to a parent and binds that parent as the root.
 */
package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yixia.module.video.core.R;

import java.util.Objects;

public final class PopSubtitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutControllerMain;

  @NonNull
  public final RecyclerView listView;

  private PopSubtitleBinding(@NonNull View rootView, @NonNull FrameLayout layoutControllerMain,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.layoutControllerMain = layoutControllerMain;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSubtitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so when both ids are absent only layout_controller_main is reported.
      id = R.id.layout_controller_main;
      FrameLayout layoutControllerMain = (FrameLayout) rootView.findViewById(id);
      if (layoutControllerMain == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView throws ClassCastException rather than the
      // missing-view error.
      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new PopSubtitleBinding(rootView, layoutControllerMain, listView);
    }
    // Reached only through a break; id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    // Adds the content into parent, so the parent is the root that bind searches.
    inflater.inflate(R.layout.m_video_widget_control_landscape_pop_subtitle, parent);
    return bind(parent);
  }
}
