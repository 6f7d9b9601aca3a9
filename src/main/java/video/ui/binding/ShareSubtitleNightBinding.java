/*
 * Binds the night-styled subtitle dialog layout, a LinearLayout root holding one RecyclerView, so
 * callers can reach the list without findViewById. inflate builds the views and passes them to
 * bind, which either wraps the list or throws, naming list_view when it is absent.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yixia.module.video.core.R;

/**
 * A view binding for resource layout m_video_dialog_share_subtitle_night.xml
 * This class holds references to the views in the associated layout resource file to avoid needing
 * to use findViewById() to get views.
 *
 */
public final class ShareSubtitleNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView list;

  private ShareSubtitleNightBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView) {
    this.root = rootView;
    this.list = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareSubtitleNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSubtitleNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.m_video_dialog_share_subtitle_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSubtitleNightBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only leave id at R.id.list_view.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ShareSubtitleNightBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
