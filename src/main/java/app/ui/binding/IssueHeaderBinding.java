/*
 * Binds the include_issue_header tree: cover image, shadow, info row, tag list, attention text,
 * expandable description and title. inflate creates the layout root and hands it to bind. bind
 * requires all seven views, checks them in declaration order, and throws a NullPointerException
 * naming the first missing id. The ids come from two resource classes, com.yixia.knowvideos.R
 * (imported as R) and com.yixia.know.R, and each lookup uses the class named on its line.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.widgets.ExpandableTextView;
import com.yixia.knowvideos.R;

public final class IssueHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final LinearLayout headInfo;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final ExpandableTextView descText;

  @NonNull
  public final TextView titleText;

  private IssueHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView ivCover,
      @NonNull AppCompatImageView ivShadow, @NonNull LinearLayout llHeadInfo,
      @NonNull RecyclerView recyclerViewTag, @NonNull TextView tvAttention,
      @NonNull ExpandableTextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cover = ivCover;
    this.shadow = ivShadow;
    this.headInfo = llHeadInfo;
    this.tagRecycler = recyclerViewTag;
    this.attentionText = tvAttention;
    this.descText = tvDesc;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from com.yixia.know.R, not the imported R. The layout is inflated
    // unattached so bind gets its root, while parent still supplies layout params.
    View root = inflater.inflate(com.yixia.know.R.layout.include_issue_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block early keeps id at the failed lookup. For example, if the first five views
    // are found and tv_desc is not, the message names tv_desc and tv_title is not searched.
    missingId: {
      // iv_cover and tv_title below resolve through the imported com.yixia.knowvideos.R.
      id = R.id.iv_cover;
      SimpleDraweeView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.iv_shadow;
      AppCompatImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.ll_head_info;
      LinearLayout headInfo = rootView.findViewById(id);
      if (headInfo == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.recycler_view_tag;
      RecyclerView tagRecycler = rootView.findViewById(id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.tv_attention;
      TextView attentionText = rootView.findViewById(id);
      if (attentionText == null) {
        break missingId;
      }

      id = com.yixia.know.R.id.tv_desc;
      ExpandableTextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new IssueHeaderBinding((ConstraintLayout) rootView, cover, shadow, headInfo, tagRecycler,
          attentionText, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
