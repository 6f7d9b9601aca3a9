/*
 * Wraps a ProgressBar and a status TextView that the widget_cache_progress layout places directly
 * inside a parent supplied by the caller. Because the layout is inflated into the parent, the
 * parent itself is the binding root. bind searches it for both views and throws with the missing
 * id's resource name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;

import java.util.Objects;

public final class WidgetCacheProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvStatus;

  private WidgetCacheProgressBinding(@NonNull View rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCacheProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // Given a non-null root and no attach flag, the inflater attaches the views to parent, so the
    // returned view is not needed.
    inflater.inflate(R.layout.widget_cache_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCacheProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new WidgetCacheProgressBinding(rootView, progress, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
