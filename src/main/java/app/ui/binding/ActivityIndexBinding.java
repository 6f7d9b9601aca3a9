/*
 * Wraps a layout that is inflated straight into a parent supplied by the caller, and gives typed
 * access to its FrameLayout and its FloatWindowWidget. inflate adds the layout's views to that
 * parent and then binds against the parent, so the parent itself becomes the root. bind looks up
 * each required view by id and fails with that id's resource name when a view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.know.page.video.widget.FloatWindowWidget;

import java.util.Objects;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout homeLayout;

  @NonNull
  public final FloatWindowWidget floatWindow;

  private ActivityIndexBinding(@NonNull View rootView, @NonNull FrameLayout homeLayout,
      @NonNull FloatWindowWidget floatWindow) {
    this.rootView = rootView;
    this.homeLayout = homeLayout;
    this.floatWindow = floatWindow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the returned view does
    // not need to be kept.
    inflater.inflate(R.layout.activity_index, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error at the end.
    int id;
    missingId: {
      id = R.id.layout_home;
      FrameLayout homeLayout = (FrameLayout) rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.widget_float_window;
      FloatWindowWidget floatWindow = (FloatWindowWidget) rootView.findViewById(id);
      if (floatWindow == null) {
        break missingId;
      }

      return new ActivityIndexBinding(rootView, homeLayout, floatWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
