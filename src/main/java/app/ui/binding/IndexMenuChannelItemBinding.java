/*
 * Binds a channel item's views: three icons, a label, a body view and a RelativeLayout, all
 * inflated directly into a caller's parent. Unlike the other inflate methods here, this one adds
 * the layout's content to parent and binds against parent itself, so getRoot returns that parent.
 * bind requires all six views and reports the first missing one by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;

public final class IndexMenuChannelItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it may be the caller's parent rather than a layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View body;

  @NonNull
  public final RelativeLayout modelLayout;

  private IndexMenuChannelItemBinding(@NonNull View rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivEdit, @NonNull ImageView ivNew, @NonNull TextView tvLabel,
      @NonNull View viewBody, @NonNull RelativeLayout viewModel) {
    this.rootView = rootView;
    this.addIcon = ivAdd;
    this.editIcon = ivEdit;
    this.newIcon = ivNew;
    this.labelText = tvLabel;
    this.body = viewBody;
    this.modelLayout = viewModel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexMenuChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is always attached to it; a null is rejected with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent.
    inflater.inflate(R.layout.index_menu_channel_item, parent);
    // Lookups run under parent, so each required view must be reachable from it.
    return bind(parent);
  }

  @NonNull
  public static IndexMenuChannelItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order below; when the block is left early, id holds the one that failed
    // and later views are not searched.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_body;
      View viewBody = rootView.findViewById(id);
      if (viewBody == null) {
        break missingId;
      }

      id = R.id.view_model;
      RelativeLayout viewModel = rootView.findViewById(id);
      if (viewModel == null) {
        break missingId;
      }

      return new IndexMenuChannelItemBinding(rootView, ivAdd, ivEdit, ivNew, tvLabel, viewBody,
          viewModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
