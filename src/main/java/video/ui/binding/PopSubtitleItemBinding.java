/*
 * Binds a layout whose root view is itself a Button, so there is no child lookup and no
 * missing-view path. inflate creates that Button and optionally adds it to a parent before
 * wrapping it.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.R;

public final class PopSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private PopSubtitleItemBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSubtitleItemBinding bind(@NonNull View rootView) {
    // Checked explicitly, because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here.
    return new PopSubtitleItemBinding((Button) rootView);
  }

  @NonNull
  public static PopSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the item for that parent
    // without adding it.
    View root = inflater.inflate(R.layout.m_video_widget_control_landscape_pop_subtitle_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

}
