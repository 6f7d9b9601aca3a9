/*
 * Holds direct references to the eight views of item_cache under a ConstraintLayout root. bind
 * looks each view up by id in a fixed order and either builds the binding or throws a
 * NullPointerException that names the first id it cannot find. Both inflate overloads inflate the
 * layout and pass its root to bind. Ids come from both com.yixia.know.R and
 * com.yixia.knowvideos.R, so the layout must use ids from both sets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.know.page.mine.widget.CacheProgressWidget;
import com.yixia.module.common.ui.view.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CacheProgressWidget tvStats;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked each argument for null.
   */
  private ItemCacheBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageView checkbox, @NonNull SimpleDraweeView ivAvatar,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull CacheProgressWidget tvStats, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.checkbox = checkbox;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvStats = tvStats;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout or the final cast throws ClassCastException. findViewById
   * searches rootView and its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ItemCacheBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view just searched for. If
      // btn_delete is found but checkbox is not, id ends as R.id.checkbox and the message names
      // that resource.
      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.iv_avatar;
      SimpleDraweeView ivAvatar = rootView.findViewById(com.yixia.knowvideos.R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.iv_cover;
      SimpleDraweeView ivCover = rootView.findViewById(com.yixia.knowvideos.R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_des;
      TextView tvDes = rootView.findViewById(com.yixia.knowvideos.R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_name;
      TextView tvName = rootView.findViewById(com.yixia.knowvideos.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      CacheProgressWidget tvStats = rootView.findViewById(R.id.tv_stats);
      if (tvStats == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.yixia.knowvideos.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCacheBinding((ConstraintLayout) rootView, btnDelete, checkbox, ivAvatar,
          ivCover, tvDes, tvName, tvStats, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the view itself. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException; with attachToParent false,
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
