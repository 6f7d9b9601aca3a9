/*
 * Binds the fragment_mine_old layout. bind looks up nineteen required child views by ID in a fixed
 * order, and only if every one is found does it store them with the root LinearLayout in one
 * immutable holder. Both inflate overloads just inflate the layout and pass the result to bind, so
 * they share the lookups and the missing-view failure. Four IDs are read from a second R class
 * while the rest come from this module's R, so the layout must contain views carrying IDs from
 * both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.know.view.MineItemView;
import com.yixia.know.widgets.MineBannerWidget;
import com.yixia.know.widgets.RecentBrowsingWidget;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.CenterButton;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

public final class MineOldBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface requires. It is the same
   * view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineBannerWidget banner;

  @NonNull
  public final Button btnFans;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnFunAnswer;

  @NonNull
  public final Button btnFunCollection;

  @NonNull
  public final Button btnFunLike;

  @NonNull
  public final Button btnFunPraise;

  @NonNull
  public final Button btnFunQuestion;

  @NonNull
  public final CenterButton btnTopQuestion;

  @NonNull
  public final MineItemView itemCache;

  @NonNull
  public final MineItemView itemFeedback;

  @NonNull
  public final MineItemView itemFollowAnswer;

  @NonNull
  public final MineItemView itemSetting;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageButton ivbPerson;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final TopNavigationWidgets topToolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecentBrowsingWidget widgetBrowsing;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private MineOldBinding(@NonNull LinearLayout rootView, @NonNull MineBannerWidget banner,
      @NonNull Button btnFans, @NonNull Button btnFollow, @NonNull Button btnFunAnswer,
      @NonNull Button btnFunCollection, @NonNull Button btnFunLike, @NonNull Button btnFunPraise,
      @NonNull Button btnFunQuestion, @NonNull CenterButton btnTopQuestion,
      @NonNull MineItemView itemCache, @NonNull MineItemView itemFeedback,
      @NonNull MineItemView itemFollowAnswer, @NonNull MineItemView itemSetting,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ImageButton ivbPerson,
      @NonNull androidx.core.widget.NestedScrollView scrollView,
      @NonNull TopNavigationWidgets topToolbar, @NonNull TextView tvName,
      @NonNull RecentBrowsingWidget widgetBrowsing) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnFans = btnFans;
    this.btnFollow = btnFollow;
    this.btnFunAnswer = btnFunAnswer;
    this.btnFunCollection = btnFunCollection;
    this.btnFunLike = btnFunLike;
    this.btnFunPraise = btnFunPraise;
    this.btnFunQuestion = btnFunQuestion;
    this.btnTopQuestion = btnTopQuestion;
    this.itemCache = itemCache;
    this.itemFeedback = itemFeedback;
    this.itemFollowAnswer = itemFollowAnswer;
    this.itemSetting = itemSetting;
    this.ivAvatar = ivAvatar;
    this.ivbPerson = ivbPerson;
    this.scrollView = scrollView;
    this.topToolbar = topToolbar;
    this.tvName = tvName;
    this.widgetBrowsing = widgetBrowsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost LinearLayout of the layout, which callers use as the fragment's
    // content view or attach elsewhere.
    return rootView;
  }

  @NonNull
  public static MineOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view is created unattached and its
    // root layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view itself rather than the parent, so
    // bind always receives the layout root. When attaching, the view is added afterwards, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOldBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the exception can name the
    // view that was missing.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if banner and
    // btn_fans are found but btn_follow is not, the break leaves id set to btn_follow and no later
    // view is looked up.
    missingId: {
      id = R.id.banner;
      MineBannerWidget banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // This ID, like those for btn_follow, iv_avatar and tv_name, comes from a different R class
      // than the other IDs in this method.
      id = com.yixia.knowvideos.R.id.btn_fans;
      Button btnFans = rootView.findViewById(id);
      if (btnFans == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.btn_follow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_fun_answer;
      Button btnFunAnswer = rootView.findViewById(id);
      if (btnFunAnswer == null) {
        break missingId;
      }

      id = R.id.btn_fun_collection;
      Button btnFunCollection = rootView.findViewById(id);
      if (btnFunCollection == null) {
        break missingId;
      }

      id = R.id.btn_fun_like;
      Button btnFunLike = rootView.findViewById(id);
      if (btnFunLike == null) {
        break missingId;
      }

      id = R.id.btn_fun_praise;
      Button btnFunPraise = rootView.findViewById(id);
      if (btnFunPraise == null) {
        break missingId;
      }

      id = R.id.btn_fun_question;
      Button btnFunQuestion = rootView.findViewById(id);
      if (btnFunQuestion == null) {
        break missingId;
      }

      id = R.id.btn_top_question;
      CenterButton btnTopQuestion = rootView.findViewById(id);
      if (btnTopQuestion == null) {
        break missingId;
      }

      id = R.id.item_cache;
      MineItemView itemCache = rootView.findViewById(id);
      if (itemCache == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      MineItemView itemFeedback = rootView.findViewById(id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_follow_answer;
      MineItemView itemFollowAnswer = rootView.findViewById(id);
      if (itemFollowAnswer == null) {
        break missingId;
      }

      id = R.id.item_setting;
      MineItemView itemSetting = rootView.findViewById(id);
      if (itemSetting == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.iv_avatar;
      SimpleDraweeView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivb_person;
      ImageButton ivbPerson = rootView.findViewById(id);
      if (ivbPerson == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      androidx.core.widget.NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopNavigationWidgets topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.widget_browsing;
      RecentBrowsingWidget widgetBrowsing = rootView.findViewById(id);
      if (widgetBrowsing == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views. The cast requires the root
      // to be a LinearLayout.
      return new MineOldBinding((LinearLayout) rootView, banner, btnFans, btnFollow, btnFunAnswer,
          btnFunCollection, btnFunLike, btnFunPraise, btnFunQuestion, btnTopQuestion, itemCache,
          itemFeedback, itemFollowAnswer, itemSetting, ivAvatar, ivbPerson, scrollView, topToolbar,
          tvName, widgetBrowsing);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message names
    // the missing view. It throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
