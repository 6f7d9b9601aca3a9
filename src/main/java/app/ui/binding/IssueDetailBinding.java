/*
 * Wraps the fragment_issue_detail layout, whose root is a ConstraintLayout, in a holder with one
 * final field per required child. These include a toolbar, buttons, a pager with its indicator, a
 * progress bar, a loading view and three nested bindings for included layouts. inflate inflates
 * detached, optionally adds the root to the parent, and then calls bind, so every path checks the
 * same views. bind looks up 25 ids in a fixed order and stops at the first one that is absent,
 * reporting that id's resource name in a NullPointerException. No instance is built unless every
 * lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.CenterButton;
import com.yixia.module.common.ui.view.CircleProgressBar;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IssueDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references instead
   * of containing them as children.
   */
  @NonNull
  public final Group groupSubscribe;

  /**
   * Holds the binding of an included layout rather than a view; bind builds it from the view found
   * at guidance_end, and the two fields below are built the same way from guidance_start and
   * include_view.
   */
  @NonNull
  public final IssueAnswerGuidanceBinding guidanceEnd;

  @NonNull
  public final IssueFollowGuidanceBinding guidanceStart;

  @NonNull
  public final IssueHeaderBinding includeView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final AppCompatImageView ivLine1;

  @NonNull
  public final AppCompatImageView ivLine2;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final FrameLayout recommendContainer;

  /**
   * Found by the id root, yet held apart from the root field: this is the CoordinatorLayout
   * carrying that id inside the tree, while root is whatever view bind received.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView assistText;

  @NonNull
  public final CenterButton invitedButton;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final CenterButton responseButton;

  @NonNull
  public final CenterButton subscribeButton;

  /**
   * Typed as plain View, so any view class placed at view_load satisfies the lookup.
   */
  @NonNull
  public final View loadView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TopNavigationWidgets topBar;

  private IssueDetailBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bottomLayout, @NonNull Group groupSubscribe,
      @NonNull IssueAnswerGuidanceBinding guidanceEnd,
      @NonNull IssueFollowGuidanceBinding guidanceStart,
      @NonNull IssueHeaderBinding includeView, @NonNull SimpleDraweeView ivHead,
      @NonNull AppCompatImageView ivLine1, @NonNull AppCompatImageView ivLine2,
      @NonNull ImageButton moreButton, @NonNull ConstraintLayout headLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull CircleProgressBar progressBar,
      @NonNull FrameLayout recommendContainer, @NonNull CoordinatorLayout coordinatorRoot,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView assistText,
      @NonNull CenterButton invitedButton, @NonNull TextView nickNameText,
      @NonNull CenterButton responseButton, @NonNull CenterButton subscribeButton,
      @NonNull View loadView, @NonNull ViewPager viewPager,
      @NonNull TopNavigationWidgets topBar) {
    this.root = root;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.groupSubscribe = groupSubscribe;
    this.guidanceEnd = guidanceEnd;
    this.guidanceStart = guidanceStart;
    this.includeView = includeView;
    this.ivHead = ivHead;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.moreButton = moreButton;
    this.headLayout = headLayout;
    this.magicIndicator = magicIndicator;
    this.progressBar = progressBar;
    this.recommendContainer = recommendContainer;
    this.coordinatorRoot = coordinatorRoot;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.assistText = assistText;
    this.invitedButton = invitedButton;
    this.nickNameText = nickNameText;
    this.responseButton = responseButton;
    this.subscribeButton = subscribeButton;
    this.loadView = loadView;
    this.viewPager = viewPager;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent; attaching, when
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_issue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block has only one way out to the throw: each failed lookup breaks out with id
    // still set to the missing view, while a full run returns from inside the block. For example,
    // if bottom_layout is absent, app_bar is found first, id then becomes bottom_layout,
    // findViewById returns null, and the exception names bottom_layout; later ids are never
    // checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.group_subscribe;
      Group groupSubscribe = rootView.findViewById(id);
      if (groupSubscribe == null) {
        break missingId;
      }

      id = R.id.guidance_end;
      View guidanceEnd = rootView.findViewById(id);
      if (guidanceEnd == null) {
        break missingId;
      }
      // The included layout's root is found by id here, and its children are then resolved by that
      // class's own bind, not by this block.
      IssueAnswerGuidanceBinding binding_guidanceEnd = IssueAnswerGuidanceBinding.bind(guidanceEnd);

      id = R.id.guidance_start;
      View guidanceStart = rootView.findViewById(id);
      if (guidanceStart == null) {
        break missingId;
      }
      IssueFollowGuidanceBinding binding_guidanceStart = IssueFollowGuidanceBinding.bind(guidanceStart);

      id = R.id.include_view;
      View includeView = rootView.findViewById(id);
      if (includeView == null) {
        break missingId;
      }
      IssueHeaderBinding binding_includeView = IssueHeaderBinding.bind(includeView);

      // This id comes from another package's R class rather than the app's own; the lookup works
      // the same way, and the same holds for tv_nike_name below.
      id = com.yixia.knowvideos.R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_line1;
      AppCompatImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      AppCompatImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.ivb_more;
      ImageButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ll_head;
      ConstraintLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.magic_Indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recommend_container;
      FrameLayout recommendContainer = rootView.findViewById(id);
      if (recommendContainer == null) {
        break missingId;
      }

      // Searching for the id root here finds the CoordinatorLayout with that id; the result is
      // kept in coordinatorRoot, separate from the view passed in as rootView.
      id = R.id.root;
      CoordinatorLayout coordinatorRoot = rootView.findViewById(id);
      if (coordinatorRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_assist;
      TextView assistText = rootView.findViewById(id);
      if (assistText == null) {
        break missingId;
      }

      id = R.id.tv_invited;
      CenterButton invitedButton = rootView.findViewById(id);
      if (invitedButton == null) {
        break missingId;
      }

      id = com.yixia.knowvideos.R.id.tv_nike_name;
      TextView nickNameText = rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.tv_response;
      CenterButton responseButton = rootView.findViewById(id);
      if (responseButton == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      CenterButton subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.view_load;
      View loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.widgets_top_bar;
      TopNavigationWidgets topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all 25 lookups have already passed.
      return new IssueDetailBinding((ConstraintLayout) rootView, appBar, bottomLayout, groupSubscribe,
          binding_guidanceEnd, binding_guidanceStart, binding_includeView, ivHead, ivLine1, ivLine2,
          moreButton, headLayout, magicIndicator, progressBar, recommendContainer, coordinatorRoot,
          toolbar, toolbarTitle, assistText, invitedButton, nickNameText, responseButton,
          subscribeButton, loadView, viewPager, topBar);
    }
    // getResourceName turns the last id tried into its full package:type/entry name, which is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
