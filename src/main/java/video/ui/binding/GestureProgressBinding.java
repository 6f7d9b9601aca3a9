/*
 * Holds typed references to the icon, time progress bar and two text views of the gesture progress
 * display, all found by ID under one root view. inflate adds the layout's views directly into a
 * caller-supplied parent and then binds against that parent, so the parent itself becomes the
 * root. bind can also be called on a hierarchy that is already built, and it returns a binding
 * only when every lookup succeeds.
 */
package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yixia.module.video.core.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/**
 * 视频手势时间进度显示控件
 */
public final class GestureProgressBinding implements ViewBinding {
  /**
   * For bindings made by inflate this is the parent that was passed in, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBar progressTimeBar;

  @NonNull
  public final TextView maxTimeText;

  @NonNull
  public final TextView progressText;

  private GestureProgressBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull ProgressBar progressTime, @NonNull TextView tvMaxTime,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.iconView = ivIcon;
    this.progressTimeBar = progressTime;
    this.maxTimeText = tvMaxTime;
    this.progressText = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached into it and it then serves as the root; a
    // null parent fails here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.m_video_widget_gesture_video_progress_display, parent);
    return bind(parent);
  }

  @NonNull
  public static GestureProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progress_time;
      ProgressBar progressTime = rootView.findViewById(id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.tv_max_time;
      TextView tvMaxTime = rootView.findViewById(id);
      if (tvMaxTime == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new GestureProgressBinding(rootView, ivIcon, progressTime, tvMaxTime, tvProgress);
    }
    // Reached only through a break, and id is assigned before each search, so id names the first
    // missing view in the order iv_icon, progress_time, tv_max_time, tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
