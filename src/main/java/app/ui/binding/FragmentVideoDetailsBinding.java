/*
 * Binds the video-details fragment layout, whose root view is itself a VideoDetailsLayout. inflate
 * builds a detached tree and optionally adds it to a parent, and bind checks for null and casts
 * the root. The root is then exposed twice, through getRoot and through videoLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.know.page.video.widget.VideoDetailsLayout;

public final class FragmentVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final VideoDetailsLayout rootView;

  @NonNull
  public final VideoDetailsLayout videoLayout;

  private FragmentVideoDetailsBinding(@NonNull VideoDetailsLayout rootView,
      @NonNull VideoDetailsLayout videoLayout) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public VideoDetailsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, so the addView below is the only attach step;
    // it requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the videoLayout view, so no child lookup happens; a root that is not a
    // VideoDetailsLayout throws ClassCastException.
    VideoDetailsLayout videoLayout = (VideoDetailsLayout) rootView;

    // Both constructor arguments are the same object, so getRoot() and videoLayout always refer to
    // one instance.
    return new FragmentVideoDetailsBinding((VideoDetailsLayout) rootView, videoLayout);
  }
}
