/*
 * Binds the share list dialog layout, whose root must be a ConstraintLayout, to its SubmitButton
 * confirm button and its RecyclerView list. inflate builds the layout, attaches it to a parent
 * only when asked, and passes the new root to bind. bind finds both children by ID and throws with
 * the resource name of the first one that is absent.
 */
package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;

import androidx.viewbinding.ViewBinding;

/**
 * 分享列表弹框
 */
public final class ShareListWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubmitButton okButton;

  @NonNull
  public final RecyclerView listView;

  private ShareListWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubmitButton btnOk, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareListWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareListWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and the returned view is
    // the layout's own root; attaching is done separately below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m_video_dialog_share_list_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareListWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      SubmitButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing btn_ok or list_view is
      // reported before a root of another type, which would raise a ClassCastException.
      return new ShareListWhiteBinding((ConstraintLayout) rootView, okButton, listView);
    }
    // Reached only through a break; id holds btn_ok if the button was missing, otherwise
    // list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
