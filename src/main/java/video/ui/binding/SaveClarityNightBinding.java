/*
 * Binds the save-clarity dialog layout, whose root must be a LinearLayout, to typed fields for its
 * confirm button and its RecyclerView list. inflate builds the layout, attaches it to a parent
 * only when asked, and passes the new root to bind. bind looks up both children by ID and throws
 * with the resource name of the first one that is absent.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.R;

import androidx.viewbinding.ViewBinding;

/**
 * 保存清晰度的选择对话框
 */
public final class SaveClarityNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RecyclerView listView;

  private SaveClarityNightBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveClarityNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveClarityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters and the returned view
    // is the layout's own root; attaching happens separately below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m_video_dialog_share_save_clarity_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveClarityNightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // root of another type, which would raise a ClassCastException.
      return new SaveClarityNightBinding((LinearLayout) rootView, okButton, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
