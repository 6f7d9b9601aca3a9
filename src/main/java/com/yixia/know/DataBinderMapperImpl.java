/*
 * Maps Android layout resource ids to data-binding objects for the 79 layouts listed here, for use
 * by the androidx data binding runtime. getDataBinder turns a layout id into a private internal id
 * from 1 to 79 through INTERNAL_ID_BY_LAYOUT_ID and rejects a view without a tag. It then passes
 * the id to one of two builder methods, chosen by (id - 1) / 50, and that builder checks that the
 * view's tag is the matching "layout/<name>_0" string before constructing the binding class for
 * the layout. getLayoutId goes the other way, from that tag string to the resource id, through
 * LayoutIdLookup. convertBrIdToString names variable ids through VariableNameLookup, and
 * collectDependencies returns two further mapper instances.
 */
package com.yixia.know;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ContentFrameBinding;
import app.ui.binding.ItemVideoDetailsBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.RefreshRecyclerBinding;
import app.ui.binding.AskVideoCardBinding;
import app.ui.binding.CardEndorseBinding;
import app.ui.binding.ItemMsgListFollowBinding;
import app.ui.binding.BannerIndicatorBinding;
import app.ui.binding.RecentlyListBinding;
import app.ui.binding.PlayCardDebrisAskInteractionBindingImpl;
import app.ui.binding.SmartRefreshRecyclerBindingImpl;
import app.ui.binding.UserInfoItemBinding;
import app.ui.binding.VideoEndorseItemBinding;
import app.ui.binding.ChangEndorseBinding;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.RecommendSearchBinding2;
import app.ui.binding.FrameContentBinding;
import app.ui.binding.NavigationListBinding;
import app.ui.binding.MessageNumberBinding;
import app.ui.binding.SearchBarBindingImpl;
import app.ui.binding.EndorseChangeBinding;
import app.ui.binding.ContentFrameBinding2;
import app.ui.binding.PlayCardDebrisAskBinding;
import app.ui.binding.CardTitleMetaBinding;
import app.ui.binding.SearchResultTabsBinding;
import app.ui.binding.FollowTopBarBinding;
import app.ui.binding.SmartRefreshRecyclerBinding;
import app.ui.binding.RefreshListBinding2;
import app.ui.binding.IssueCardBinding;
import app.ui.binding.CardDebrisAskBinding;
import app.ui.binding.UserStatsBinding;
import app.ui.binding.IssueEditBindingImpl;
import app.ui.binding.SearchLayoutBindingImpl;
import app.ui.binding.ViewVideoCardBinding;
import app.ui.binding.PlayCardDebrisAskBinding2;
import app.ui.binding.NoAskAnswerCardBinding;
import app.ui.binding.VideoCoverInfoBinding;
import app.ui.binding.RefreshRecBannerBinding;
import app.ui.binding.RefreshRecyclerBinding2;
import app.ui.binding.SearchResultBinding;
import app.ui.binding.ItemTitleBinding;
import app.ui.binding.AnswerVideoBinding;
import app.ui.binding.UserHeadItemBinding;
import app.ui.binding.SimpleImgBinding;
import app.ui.binding.FollowUserItemBinding2;
import app.ui.binding.RecyclerRefreshBinding;
import app.ui.binding.MineFragmentBinding;
import app.ui.binding.UserInfoItemBinding2;
import app.ui.binding.AnswerItemBinding;
import app.ui.binding.HotItemBinding;
import app.ui.binding.EditListBinding;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.NavRecyclerBinding;
import app.ui.binding.MessageListBinding;
import app.ui.binding.SimpleUserBinding;
import app.ui.binding.BlackUserItemBinding;
import app.ui.binding.ItemAskMediaBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.ContentFrameBinding3;
import app.ui.binding.ItemButtonBinding;
import app.ui.binding.SearchTitleBinding;
import app.ui.binding.FollowFragmentBinding;
import app.ui.binding.QuestionDetailBinding;
import app.ui.binding.BannerTitleBinding;
import app.ui.binding.FollowUserListBinding;
import app.ui.binding.VideoCardBindingImpl;
import app.ui.binding.MsgListBindingImpl;
import app.ui.binding.SearchTitleBindingImpl;
import app.ui.binding.FragmentNotFollowRecBindingImpl;
import app.ui.binding.ItemAskInfoBindingImpl;
import app.ui.binding.ItemConsentMessageBindingImpl;
import app.ui.binding.HorizontalConsentBindingImpl;
import app.ui.binding.RecyclerRefreshBinding2;
import app.ui.binding.RecyclerCommentBinding;
import app.ui.binding.ItemAnswerStatsBinding;
import app.ui.binding.BannerIndicatorBinding2;
import app.ui.binding.FrameBodyBinding;
import app.ui.binding.UserTopLineRecyclerBinding;
import app.ui.binding.AskDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static tables filled once during class initialization, and there are no instance
 * fields. Every instance therefore answers identically, and creating several instances costs no
 * extra table memory. The public methods only read those tables after initialization, so answers
 * never change over the life of the process.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids are declared out of numeric order, but the values form the set 1 to 79 with
   * no gaps and no repeats. The switches and the (id - 1) / 50 grouping depend only on the values,
   * not on declaration order. Changing a value can move a layout to the other builder. For
   * example, setting this constant to 80 gives (80 - 1) / 50 = 1, which sends it to
   * buildSecondGroupBinding, where no case matches it, so getDataBinder would return null.
   */
  private static final int LAYOUT_FRAGMENT_ISSUE_LIST = 27;

  /**
   * This is the highest internal id. (79 - 1) / 50 = 1, so it is handled by
   * buildSecondGroupBinding. That builder covers 51 to 79, and ids up to 100 would still fall into
   * the same group.
   */
  private static final int LAYOUT_YX_SUBSCRIBE_HEAD_ITEM = 79;

  private static final int LAYOUT_FRAGMENT_ISSUE_SEARCH_QUERY = 28;

  private static final int LAYOUT_FRAGMENT_ISSUE_TAG_LIST = 29;

  private static final int LAYOUT_FRAGMENT_MENU_LAYOUT = 30;

  private static final int LAYOUT_FRAGMENT_MSG_LIST = 31;

  private static final int LAYOUT_FRAGMENT_NOT_FOLLOW_REC_LAYOUT = 32;

  private static final int LAYOUT_FRAGMENT_QUESTIONS_ITEM = 33;

  private static final int LAYOUT_FRAGMENT_RECENTLY_BROWSE = 34;

  private static final int LAYOUT_FRAGMENT_RECOMMEND_ISSUE = 35;

  private static final int LAYOUT_FRAGMENT_SEARCH = 36;

  private static final int LAYOUT_FRAGMENT_SEARCH_COMPLEX = 37;

  private static final int LAYOUT_FRAGMENT_SEARCH_INDEX = 38;

  private static final int LAYOUT_FRAGMENT_SEARCH_RESULT = 39;

  private static final int LAYOUT_FRAGMENT_USER_DETAIL = 40;

  private static final int LAYOUT_FRAGMENT_USER_MSG = 41;

  private static final int LAYOUT_FRAGMENT_VIDEO_ALL_ANSWERS = 42;

  private static final int LAYOUT_FRAGMENT_VIDEO_ASK_INFO = 43;

  private static final int LAYOUT_FRAGMENT_VIDEO_DISCUSS = 44;

  private static final int LAYOUT_ISSUE_REC = 45;

  private static final int LAYOUT_ITEM_ASK_CARD_VIDEO = 46;

  private static final int LAYOUT_ITEM_ASK_CARD_VIDEO_MSG = 47;

  private static final int LAYOUT_ITEM_BANNER_HEAD = 48;

  private static final int LAYOUT_ITEM_BLACK_LIST = 49;

  private static final int LAYOUT_ITEM_CARD_BANNER = 50;

  private static final int LAYOUT_ITEM_CARD_NO_ASK_ANSWER = 51;

  private static final int LAYOUT_ITEM_CARD_NO_ASK_ANSWER_QUESTION = 52;

  private static final int LAYOUT_ITEM_CARD_NORMAL = 53;

  private static final int LAYOUT_ITEM_CARD_VIDEO = 54;

  private static final int LAYOUT_ITEM_FOLLOW_ASK_NORMAL = 55;

  private static final int LAYOUT_ITEM_FOLLOW_CARD_VIDEO = 56;

  private static final int LAYOUT_ITEM_FOLLOW_NO_ASK_ANSWER = 57;

  private static final int LAYOUT_ITEM_FOLLOW_USER = 58;

  private static final int LAYOUT_ITEM_HOT_SEARCH = 59;

  private static final int LAYOUT_ITEM_MSG_GROUP = 60;

  private static final int LAYOUT_ITEM_MSG_LIST_COMMENT = 61;

  private static final int LAYOUT_ITEM_MSG_LIST_FOLLOW = 62;

  private static final int LAYOUT_ITEM_MSG_LIST_PRAISE = 63;

  private static final int LAYOUT_ITEM_MSG_LIST_QUES = 64;

  private static final int LAYOUT_ITEM_MSG_LIST_SYS = 65;

  private static final int LAYOUT_ITEM_NOT_FOLLOW_REC = 66;

  private static final int LAYOUT_ITEM_PERSON_DETAIL_IMAGE_STELY = 67;

  private static final int LAYOUT_ITEM_REC_HEAD_BANNER = 68;

  private static final int LAYOUT_ITEM_RECENTLY_BROWSE = 69;

  private static final int LAYOUT_ITEM_SEARCH_HISTORY = 70;

  private static final int LAYOUT_ITEM_SEARCH_SUGGEST = 71;

  private static final int LAYOUT_PLAY_CARD_DEBRIS_ASK_NORMAL = 72;

  private static final int LAYOUT_QUESTION_ANSWER_CHECK_VIEW = 73;

  private static final int LAYOUT_WIDGET_FOLLOW_LIST = 74;

  private static final int LAYOUT_WIDGET_MINE_HEAD = 75;

  private static final int LAYOUT_WIDGET_REC_HEAD = 76;

  private static final int LAYOUT_WIDGET_RECOMMEND_SEARCH = 77;

  private static final int LAYOUT_WIDGET_SEARCH_RESULT = 78;

  /**
   * This is the lowest internal id. Zero must stay unused because SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder and the array overload read any value of 0 or less as "layout
   * not handled here".
   */
  private static final int LAYOUT_ACTIVITY_FOLLOW = 1;

  private static final int LAYOUT_ACTIVITY_MSG_LIST = 2;

  private static final int LAYOUT_ACTIVITY_RECENTLY_BROWSE = 3;

  private static final int LAYOUT_ACTIVITY_SEARCH = 4;

  private static final int LAYOUT_ACTIVITY_USER_DETIAL = 5;

  private static final int LAYOUT_ACTIVITY_USER_MSG = 6;

  private static final int LAYOUT_ANSWER_CARD_VIDEO = 7;

  private static final int LAYOUT_ASK_TITLE_VIEW = 8;

  private static final int LAYOUT_AVATAR_CARD_TITLE_WIDGET = 9;

  private static final int LAYOUT_AVATAR_LITTLE_CARD_TITLE_WIDGET = 10;

  private static final int LAYOUT_CARD_DEBRIS_ASK_ANSWER = 11;

  private static final int LAYOUT_CARD_DEBRIS_ASK_IMG_CENTER_MORMAL = 12;

  private static final int LAYOUT_CARD_DEBRIS_ASK_INTERACTION = 13;

  private static final int LAYOUT_CARD_DEBRIS_ASK_INTERACTION_HORIZONTAL = 14;

  private static final int LAYOUT_CARD_DEBRIS_ASK_NORMAL = 15;

  private static final int LAYOUT_CONSENT_CHECK_VIEW = 16;

  private static final int LAYOUT_FRAGMENG_HOME_REC_LAYOUT = 17;

  private static final int LAYOUT_FRAGMENT_BASE_LIST_LAYOUT = 18;

  private static final int LAYOUT_FRAGMENT_CACHE = 19;

  private static final int LAYOUT_FRAGMENT_FOLLOW_CHECK_LAYOUT = 20;

  private static final int LAYOUT_FRAGMENT_FOLLOW_ITEM_LAYOUT = 21;

  private static final int LAYOUT_FRAGMENT_FOLLOW_LAYOUT = 22;

  private static final int LAYOUT_FRAGMENT_FOLLOW_USER_LAYOUT = 23;

  private static final int LAYOUT_FRAGMENT_HOME = 24;

  private static final int LAYOUT_FRAGMENT_ISSUE = 25;

  private static final int LAYOUT_FRAGMENT_ISSUE_ANSWER = 26;

  /**
   * The keys are R.layout resource ids and the values are the internal constants above. The
   * capacity of 79 equals the number of entries the static block adds. SparseIntArray keeps its
   * keys sorted and finds them by binary search, and get on an absent key returns 0, which the
   * callers below test for.
   */
  private static final SparseIntArray INTERNAL_ID_BY_LAYOUT_ID = new SparseIntArray(79);

  static {
    // This block runs once, when the class is initialized and before any method here can read the
    // table. It adds 79 distinct layouts, one for each internal constant. A layout left out of
    // this block can never reach its builder case, even if the case exists, because getDataBinder
    // looks the id up here first.
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.activity_follow, LAYOUT_ACTIVITY_FOLLOW);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.activity_msg_list, LAYOUT_ACTIVITY_MSG_LIST);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.activity_recently_browse, LAYOUT_ACTIVITY_RECENTLY_BROWSE);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.activity_search, LAYOUT_ACTIVITY_SEARCH);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.activity_user_detial, LAYOUT_ACTIVITY_USER_DETIAL);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.activity_user_msg, LAYOUT_ACTIVITY_USER_MSG);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.answer_card_video, LAYOUT_ANSWER_CARD_VIDEO);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.ask_title_view, LAYOUT_ASK_TITLE_VIEW);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.avatar_card_title_widget, LAYOUT_AVATAR_CARD_TITLE_WIDGET);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.avatar_little_card_title_widget, LAYOUT_AVATAR_LITTLE_CARD_TITLE_WIDGET);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.card_debris_ask_answer, LAYOUT_CARD_DEBRIS_ASK_ANSWER);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.card_debris_ask_img_center_mormal, LAYOUT_CARD_DEBRIS_ASK_IMG_CENTER_MORMAL);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.card_debris_ask_interaction, LAYOUT_CARD_DEBRIS_ASK_INTERACTION);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.card_debris_ask_interaction_horizontal, LAYOUT_CARD_DEBRIS_ASK_INTERACTION_HORIZONTAL);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.card_debris_ask_normal, LAYOUT_CARD_DEBRIS_ASK_NORMAL);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.consent_check_view, LAYOUT_CONSENT_CHECK_VIEW);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragmeng_home_rec_layout, LAYOUT_FRAGMENG_HOME_REC_LAYOUT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_base_list_layout, LAYOUT_FRAGMENT_BASE_LIST_LAYOUT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_cache, LAYOUT_FRAGMENT_CACHE);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_follow_check_layout, LAYOUT_FRAGMENT_FOLLOW_CHECK_LAYOUT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_follow_item_layout, LAYOUT_FRAGMENT_FOLLOW_ITEM_LAYOUT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_follow_layout, LAYOUT_FRAGMENT_FOLLOW_LAYOUT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_follow_user_layout, LAYOUT_FRAGMENT_FOLLOW_USER_LAYOUT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_issue, LAYOUT_FRAGMENT_ISSUE);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_issue_answer, LAYOUT_FRAGMENT_ISSUE_ANSWER);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_issue_list, LAYOUT_FRAGMENT_ISSUE_LIST);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_issue_search_query, LAYOUT_FRAGMENT_ISSUE_SEARCH_QUERY);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_issue_tag_list, LAYOUT_FRAGMENT_ISSUE_TAG_LIST);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_menu_layout, LAYOUT_FRAGMENT_MENU_LAYOUT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_msg_list, LAYOUT_FRAGMENT_MSG_LIST);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_not_follow_rec_layout, LAYOUT_FRAGMENT_NOT_FOLLOW_REC_LAYOUT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_questions_item, LAYOUT_FRAGMENT_QUESTIONS_ITEM);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_recently_browse, LAYOUT_FRAGMENT_RECENTLY_BROWSE);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_recommend_issue, LAYOUT_FRAGMENT_RECOMMEND_ISSUE);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_search, LAYOUT_FRAGMENT_SEARCH);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_search_complex, LAYOUT_FRAGMENT_SEARCH_COMPLEX);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_search_index, LAYOUT_FRAGMENT_SEARCH_INDEX);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_search_result, LAYOUT_FRAGMENT_SEARCH_RESULT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENT_USER_DETAIL);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_user_msg, LAYOUT_FRAGMENT_USER_MSG);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_video_all_answers, LAYOUT_FRAGMENT_VIDEO_ALL_ANSWERS);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_video_ask_info, LAYOUT_FRAGMENT_VIDEO_ASK_INFO);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.fragment_video_discuss, LAYOUT_FRAGMENT_VIDEO_DISCUSS);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.issue_rec_layout, LAYOUT_ISSUE_REC);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_ask_card_video_layout, LAYOUT_ITEM_ASK_CARD_VIDEO);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_ask_card_video_msg_layout, LAYOUT_ITEM_ASK_CARD_VIDEO_MSG);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_banner_head_layout, LAYOUT_ITEM_BANNER_HEAD);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_black_list_layout, LAYOUT_ITEM_BLACK_LIST);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_card_banner_layout, LAYOUT_ITEM_CARD_BANNER);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_card_no_ask_answer_layout, LAYOUT_ITEM_CARD_NO_ASK_ANSWER);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_card_no_ask_answer_question_layout, LAYOUT_ITEM_CARD_NO_ASK_ANSWER_QUESTION);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_card_normal_layout, LAYOUT_ITEM_CARD_NORMAL);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_card_video, LAYOUT_ITEM_CARD_VIDEO);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_follow_ask_normal_layout, LAYOUT_ITEM_FOLLOW_ASK_NORMAL);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_follow_card_video, LAYOUT_ITEM_FOLLOW_CARD_VIDEO);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_follow_no_ask_answer_layout, LAYOUT_ITEM_FOLLOW_NO_ASK_ANSWER);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_follow_user_layout, LAYOUT_ITEM_FOLLOW_USER);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_hot_search_layout, LAYOUT_ITEM_HOT_SEARCH);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_msg_group, LAYOUT_ITEM_MSG_GROUP);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_msg_list_comment, LAYOUT_ITEM_MSG_LIST_COMMENT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_msg_list_follow, LAYOUT_ITEM_MSG_LIST_FOLLOW);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_msg_list_praise, LAYOUT_ITEM_MSG_LIST_PRAISE);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_msg_list_ques, LAYOUT_ITEM_MSG_LIST_QUES);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_msg_list_sys, LAYOUT_ITEM_MSG_LIST_SYS);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_not_follow_rec_layout, LAYOUT_ITEM_NOT_FOLLOW_REC);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_person_detail_image_stely, LAYOUT_ITEM_PERSON_DETAIL_IMAGE_STELY);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_rec_head_banner_layout, LAYOUT_ITEM_REC_HEAD_BANNER);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_recently_browse_layout, LAYOUT_ITEM_RECENTLY_BROWSE);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_search_history_layout, LAYOUT_ITEM_SEARCH_HISTORY);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.item_search_suggest_layout, LAYOUT_ITEM_SEARCH_SUGGEST);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.play_card_debris_ask_normal, LAYOUT_PLAY_CARD_DEBRIS_ASK_NORMAL);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.question_answer_check_view, LAYOUT_QUESTION_ANSWER_CHECK_VIEW);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.widget_follow_list_layout, LAYOUT_WIDGET_FOLLOW_LIST);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.widget_mine_head_layout, LAYOUT_WIDGET_MINE_HEAD);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.widget_rec_head_layout, LAYOUT_WIDGET_REC_HEAD);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.widget_recommend_search_layout, LAYOUT_WIDGET_RECOMMEND_SEARCH);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.widget_search_result_layout, LAYOUT_WIDGET_SEARCH_RESULT);
    INTERNAL_ID_BY_LAYOUT_ID.put(R.layout.yx_subscribe_head_item_view, LAYOUT_YX_SUBSCRIBE_HEAD_ITEM);
  }

  /**
   * Handles internal ids 1 to 50, and each of those values has a case here. Every case compares
   * the view's tag to one literal with "literal".equals(tag). A tag of a non-String type, a tag
   * for another layout, or another suffix all fail that test and end in an
   * IllegalArgumentException that includes the received tag. The view is passed straight to the
   * binding constructor, with no further checks.
   */
  private final ViewDataBinding buildFirstGroupBinding(DataBindingComponent component, View view,
                                                       int internalId, Object tag) {
    switch(internalId) {
      // Worked case: a layout id that maps to 1 arrives here with tag "layout/activity_follow_0"
      // and gets a FollowTopBarBinding. With tag "layout/activity_follow_1" or
      // "layout/fragment_home_0", the test fails and the throw below runs instead.
      case  LAYOUT_ACTIVITY_FOLLOW: {
        if ("layout/activity_follow_0".equals(tag)) {
          return new FollowTopBarBinding(component, view);
        }
        // Throwing, rather than returning null, separates a known layout whose view carries the
        // wrong tag from an unknown layout, which getDataBinder reports as null. Only the "_0" tag
        // is accepted for each layout in this mapper.
        throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_MSG_LIST: {
        if ("layout/activity_msg_list_0".equals(tag)) {
          return new ContentFrameBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_RECENTLY_BROWSE: {
        if ("layout/activity_recently_browse_0".equals(tag)) {
          return new FrameBodyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recently_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_SEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          // The class built for a layout does not follow the layout's name. Here activity_search
          // yields ContentFrameBinding, while activity_user_msg further down yields
          // ContentFrameBinding2. Change the class a layout gets in its case, not by the names.
          return new ContentFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_USER_DETIAL: {
        if ("layout/activity_user_detial_0".equals(tag)) {
          return new FrameContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_USER_MSG: {
        if ("layout/activity_user_msg_0".equals(tag)) {
          // ContentFrameBinding2 is a different constructed class from the ContentFrameBinding of
          // activity_search and the ContentFrameBinding3 of activity_msg_list. Swapping two of
          // these lines would change which class each of those layouts gets.
          return new ContentFrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ANSWER_CARD_VIDEO: {
        if ("layout/answer_card_video_0".equals(tag)) {
          return new ViewVideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for answer_card_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ASK_TITLE_VIEW: {
        if ("layout/ask_title_view_0".equals(tag)) {
          return new ItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ask_title_view is invalid. Received: " + tag);
      }
      case  LAYOUT_AVATAR_CARD_TITLE_WIDGET: {
        if ("layout/avatar_card_title_widget_0".equals(tag)) {
          return new UserInfoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_card_title_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_AVATAR_LITTLE_CARD_TITLE_WIDGET: {
        if ("layout/avatar_little_card_title_widget_0".equals(tag)) {
          return new SimpleUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_little_card_title_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD_DEBRIS_ASK_ANSWER: {
        if ("layout/card_debris_ask_answer_0".equals(tag)) {
          return new ItemButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_debris_ask_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD_DEBRIS_ASK_IMG_CENTER_MORMAL: {
        if ("layout/card_debris_ask_img_center_mormal_0".equals(tag)) {
          // Some cases construct a class whose name ends in Impl and others a class without it.
          // The switch alone decides which one a layout gets, and both are returned as
          // ViewDataBinding.
          return new VideoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_debris_ask_img_center_mormal is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD_DEBRIS_ASK_INTERACTION: {
        if ("layout/card_debris_ask_interaction_0".equals(tag)) {
          return new ItemConsentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_debris_ask_interaction is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD_DEBRIS_ASK_INTERACTION_HORIZONTAL: {
        if ("layout/card_debris_ask_interaction_horizontal_0".equals(tag)) {
          return new HorizontalConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_debris_ask_interaction_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD_DEBRIS_ASK_NORMAL: {
        if ("layout/card_debris_ask_normal_0".equals(tag)) {
          return new CardEndorseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_debris_ask_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_CONSENT_CHECK_VIEW: {
        if ("layout/consent_check_view_0".equals(tag)) {
          return new ChangEndorseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for consent_check_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENG_HOME_REC_LAYOUT: {
        if ("layout/fragmeng_home_rec_layout_0".equals(tag)) {
          return new RefreshRecBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragmeng_home_rec_layout is invalid. Received: " + tag);
      }
      // fragment_base_list_layout gets RecyclerRefreshBinding, and fragment_not_follow_rec_layout
      // (id 32) gets RecyclerRefreshBinding2. These are two separate classes, one for each layout.
      case  LAYOUT_FRAGMENT_BASE_LIST_LAYOUT: {
        if ("layout/fragment_base_list_layout_0".equals(tag)) {
          return new RecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_CACHE: {
        if ("layout/fragment_cache_0".equals(tag)) {
          return new EditListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_FOLLOW_CHECK_LAYOUT: {
        if ("layout/fragment_follow_check_layout_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_check_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_FOLLOW_ITEM_LAYOUT: {
        if ("layout/fragment_follow_item_layout_0".equals(tag)) {
          return new FollowFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_FOLLOW_LAYOUT: {
        if ("layout/fragment_follow_layout_0".equals(tag)) {
          // fragment_follow_layout is bound to FragmentNotFollowRecBindingImpl, while the layout
          // named fragment_not_follow_rec_layout gets a different class in its own case. Trust the
          // pairing in this switch rather than the similarity of the names.
          return new FragmentNotFollowRecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_FOLLOW_USER_LAYOUT: {
        if ("layout/fragment_follow_user_layout_0".equals(tag)) {
          return new UserTopLineRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_user_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_HOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_ISSUE: {
        if ("layout/fragment_issue_0".equals(tag)) {
          return new NavigationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_ISSUE_ANSWER: {
        if ("layout/fragment_issue_answer_0".equals(tag)) {
          // fragment_issue_answer constructs SmartRefreshRecyclerBindingImpl, and the next case,
          // fragment_issue_list, constructs SmartRefreshRecyclerBinding. Each layout keeps its own
          // class.
          return new SmartRefreshRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_ISSUE_LIST: {
        if ("layout/fragment_issue_list_0".equals(tag)) {
          return new SmartRefreshRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_ISSUE_SEARCH_QUERY: {
        if ("layout/fragment_issue_search_query_0".equals(tag)) {
          return new IssueEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue_search_query is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_ISSUE_TAG_LIST: {
        if ("layout/fragment_issue_tag_list_0".equals(tag)) {
          return new RefreshRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue_tag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_MENU_LAYOUT: {
        if ("layout/fragment_menu_layout_0".equals(tag)) {
          return new NavRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_MSG_LIST: {
        if ("layout/fragment_msg_list_0".equals(tag)) {
          return new MsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_NOT_FOLLOW_REC_LAYOUT: {
        if ("layout/fragment_not_follow_rec_layout_0".equals(tag)) {
          // This case holds internal id 32, which (32 - 1) / 50 = 0 places in this first builder.
          return new RecyclerRefreshBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_not_follow_rec_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_QUESTIONS_ITEM: {
        if ("layout/fragment_questions_item_0".equals(tag)) {
          return new RefreshRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_questions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_RECENTLY_BROWSE: {
        if ("layout/fragment_recently_browse_0".equals(tag)) {
          return new RecentlyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_RECOMMEND_ISSUE: {
        if ("layout/fragment_recommend_issue_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_SEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_SEARCH_COMPLEX: {
        if ("layout/fragment_search_complex_0".equals(tag)) {
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_complex is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_SEARCH_INDEX: {
        if ("layout/fragment_search_index_0".equals(tag)) {
          return new SearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_SEARCH_RESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_USER_DETAIL: {
        if ("layout/fragment_user_detail_0".equals(tag)) {
          return new MineFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_USER_MSG: {
        if ("layout/fragment_user_msg_0".equals(tag)) {
          return new MessageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_VIDEO_ALL_ANSWERS: {
        if ("layout/fragment_video_all_answers_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_all_answers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_VIDEO_ASK_INFO: {
        if ("layout/fragment_video_ask_info_0".equals(tag)) {
          return new QuestionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_ask_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_VIDEO_DISCUSS: {
        if ("layout/fragment_video_discuss_0".equals(tag)) {
          return new RecyclerCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_discuss is invalid. Received: " + tag);
      }
      case  LAYOUT_ISSUE_REC: {
        if ("layout/issue_rec_layout_0".equals(tag)) {
          return new IssueCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for issue_rec_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_ASK_CARD_VIDEO: {
        if ("layout/item_ask_card_video_layout_0".equals(tag)) {
          return new PlayCardDebrisAskBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_card_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_ASK_CARD_VIDEO_MSG: {
        if ("layout/item_ask_card_video_msg_layout_0".equals(tag)) {
          return new AnswerVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_card_video_msg_layout is invalid. Received: " + tag);
      }
      // item_banner_head_layout is bound to AnswerItemBinding. As elsewhere in this switch, the
      // class name gives no clue to the layout.
      case  LAYOUT_ITEM_BANNER_HEAD: {
        if ("layout/item_banner_head_layout_0".equals(tag)) {
          return new AnswerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_BLACK_LIST: {
        if ("layout/item_black_list_layout_0".equals(tag)) {
          return new BlackUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_black_list_layout is invalid. Received: " + tag);
      }
      // Id 50 is the last one in this group, because (50 - 1) / 50 = 0 while 51 gives 1. A new id
      // 50 would need to replace this one, and any id above 50 belongs in buildSecondGroupBinding.
      case  LAYOUT_ITEM_CARD_BANNER: {
        if ("layout/item_card_banner_layout_0".equals(tag)) {
          return new BannerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_banner_layout is invalid. Received: " + tag);
      }
    }
    // This is reached only for an internal id that has no case in the switch. Called from
    // getDataBinder, that can only happen for ids outside 1 to 50, since every value from 1 to 50
    // has a case.
    return null;
  }

  /**
   * Handles internal ids 51 to 79 with the same rule as the first builder: an exact tag match
   * constructs the class, and any other tag throws IllegalArgumentException. Worked case:
   * item_msg_list_sys maps to 65, (65 - 1) / 50 = 1 selects this method, and the tag
   * "layout/item_msg_list_sys_0" yields a CardTitleMetaBinding.
   */
  private final ViewDataBinding buildSecondGroupBinding(DataBindingComponent component, View view,
                                                        int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEM_CARD_NO_ASK_ANSWER: {
        if ("layout/item_card_no_ask_answer_layout_0".equals(tag)) {
          // Id 51 opens this group, since (51 - 1) / 50 = 1. item_card_no_ask_answer_layout gets
          // ItemAskInfoBindingImpl, and the question variant with id 52 gets AskDetailBinding.
          return new ItemAskInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_no_ask_answer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_CARD_NO_ASK_ANSWER_QUESTION: {
        if ("layout/item_card_no_ask_answer_question_layout_0".equals(tag)) {
          return new AskDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_no_ask_answer_question_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_CARD_NORMAL: {
        if ("layout/item_card_normal_layout_0".equals(tag)) {
          return new AskVideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_normal_layout is invalid. Received: " + tag);
      }
      // item_card_video is bound to PlayCardDebrisAskInteractionBindingImpl. The layouts named
      // play_card_debris_ask_normal and card_debris_ask_interaction use other classes,
      // VideoEndorseItemBinding and ItemConsentMessageBindingImpl.
      case  LAYOUT_ITEM_CARD_VIDEO: {
        if ("layout/item_card_video_0".equals(tag)) {
          return new PlayCardDebrisAskInteractionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_FOLLOW_ASK_NORMAL: {
        if ("layout/item_follow_ask_normal_layout_0".equals(tag)) {
          return new PlayCardDebrisAskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_ask_normal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_FOLLOW_CARD_VIDEO: {
        if ("layout/item_follow_card_video_0".equals(tag)) {
          return new CardDebrisAskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_card_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_FOLLOW_NO_ASK_ANSWER: {
        if ("layout/item_follow_no_ask_answer_layout_0".equals(tag)) {
          return new NoAskAnswerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_no_ask_answer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_FOLLOW_USER: {
        if ("layout/item_follow_user_layout_0".equals(tag)) {
          return new UserHeadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_user_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_HOT_SEARCH: {
        if ("layout/item_hot_search_layout_0".equals(tag)) {
          return new HotItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_MSG_GROUP: {
        if ("layout/item_msg_group_0".equals(tag)) {
          return new ItemAnswerStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_MSG_LIST_COMMENT: {
        if ("layout/item_msg_list_comment_0".equals(tag)) {
          return new ItemVideoDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_MSG_LIST_FOLLOW: {
        if ("layout/item_msg_list_follow_0".equals(tag)) {
          return new ItemMsgListFollowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_MSG_LIST_PRAISE: {
        if ("layout/item_msg_list_praise_0".equals(tag)) {
          return new UserInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_praise is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_MSG_LIST_QUES: {
        if ("layout/item_msg_list_ques_0".equals(tag)) {
          return new MessageNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_ques is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_MSG_LIST_SYS: {
        if ("layout/item_msg_list_sys_0".equals(tag)) {
          return new CardTitleMetaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_sys is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_NOT_FOLLOW_REC: {
        if ("layout/item_not_follow_rec_layout_0".equals(tag)) {
          return new UserStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_not_follow_rec_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_PERSON_DETAIL_IMAGE_STELY: {
        if ("layout/item_person_detail_image_stely_0".equals(tag)) {
          return new VideoCoverInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_person_detail_image_stely is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_REC_HEAD_BANNER: {
        if ("layout/item_rec_head_banner_layout_0".equals(tag)) {
          return new SimpleImgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rec_head_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_RECENTLY_BROWSE: {
        if ("layout/item_recently_browse_layout_0".equals(tag)) {
          return new ItemAskMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently_browse_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_SEARCH_HISTORY: {
        if ("layout/item_search_history_layout_0".equals(tag)) {
          // item_search_history_layout constructs SearchTitleBinding, while
          // item_search_suggest_layout below constructs SearchTitleBindingImpl. These are two
          // different classes for two layouts.
          return new SearchTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM_SEARCH_SUGGEST: {
        if ("layout/item_search_suggest_layout_0".equals(tag)) {
          return new SearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggest_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAY_CARD_DEBRIS_ASK_NORMAL: {
        if ("layout/play_card_debris_ask_normal_0".equals(tag)) {
          return new VideoEndorseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for play_card_debris_ask_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTION_ANSWER_CHECK_VIEW: {
        if ("layout/question_answer_check_view_0".equals(tag)) {
          return new EndorseChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for question_answer_check_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGET_FOLLOW_LIST: {
        if ("layout/widget_follow_list_layout_0".equals(tag)) {
          return new FollowUserListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_follow_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGET_MINE_HEAD: {
        if ("layout/widget_mine_head_layout_0".equals(tag)) {
          // widget_mine_head_layout gets BannerIndicatorBinding2, and widget_rec_head_layout below
          // gets BannerIndicatorBinding.
          return new BannerIndicatorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_mine_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGET_REC_HEAD: {
        if ("layout/widget_rec_head_layout_0".equals(tag)) {
          return new BannerIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_rec_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGET_RECOMMEND_SEARCH: {
        if ("layout/widget_recommend_search_layout_0".equals(tag)) {
          return new RecommendSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_recommend_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGET_SEARCH_RESULT: {
        if ("layout/widget_search_result_layout_0".equals(tag)) {
          return new SearchResultTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_search_result_layout is invalid. Received: " + tag);
      }
      // This is the last id, 79. New ids 80 to 100 would also reach this method, since (100 - 1) /
      // 50 = 1. Id 101 gives group 2, for which getDataBinder has no case, so it would return
      // null.
      case  LAYOUT_YX_SUBSCRIBE_HEAD_ITEM: {
        if ("layout/yx_subscribe_head_item_view_0".equals(tag)) {
          return new FollowUserItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for yx_subscribe_head_item_view is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id without a case, such as one at or below 50 passed here
    // directly. getDataBinder never passes those ids here.
    return null;
  }

  /**
   * Builds a new list with two newly constructed mapper instances on every call. The capacity of 2
   * matches the two adds. The list order is the order of the adds, and no entries are shared
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.yixia.know.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up a variable id in VariableNameLookup. SparseArray.get returns null for an absent key,
   * so ids 0 to 25 give a name and any other id gives null. For example, 21 gives "title" and 26
   * gives null.
   */
  @Override
    public String convertBrIdToString(int localId) {
      return VariableNameLookup.VARIABLE_NAMES_BY_ID.get(localId);
    }

  /**
   * This is the main entry point: layout id to internal id, tag check, group choice, and then the
   * builder. It returns null when the layout id is not in INTERNAL_ID_BY_LAYOUT_ID, and throws
   * when the layout is known but the view has no tag or carries the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, because that is SparseIntArray's default for a missing
    // key. The > 0 test below turns that 0 into a null result.
    int internalId = INTERNAL_ID_BY_LAYOUT_ID.get(layoutId);
    if (internalId > 0) {
        // The tag is read only after the layout is known to this mapper, so a view without a tag
        // whose layout isn't in the table returns null instead of throwing.
        Object tag = view.getTag();
        if(tag == null) {
          // A missing tag throws RuntimeException before any builder runs. A tag that is present
          // but wrong is left to the builder, which throws IllegalArgumentException and names the
          // tag.
          throw new RuntimeException("view must have a tag");
        }
        // internal ids are split into groups of 50, one builder method per group
        switch ((internalId - 1) / 50) {
          // Ids 1 to 50 give group 0. For example, id 50 gives 49 / 50 = 0 and goes to
          // buildFirstGroupBinding.
          case 0:  {
            return buildFirstGroupBinding(component, view, internalId, tag);
          }
          // Ids 51 to 79 give group 1. For example, id 51 gives 50 / 50 = 1 and id 79 gives 78 /
          // 50 = 1.
          case 1:  {
            return buildSecondGroupBinding(component, view, internalId, tag);
          }
        }
    }
    // This is reached for a layout id not in the table, or for a group index with no case here,
    // which would need an internal id above 100.
    return null;
  }

  /**
   * This overload never returns a binding. It returns null when the array is null or empty, when
   * the layout is unknown, or when the first view has a tag. It throws only when the layout is
   * known and views[0] has no tag. The conditions short-circuit left to right, so views[0] is read
   * only once the array is known to be non-null and non-empty. Only the first view is ever
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0 || INTERNAL_ID_BY_LAYOUT_ID.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    } else {
      throw new RuntimeException("view must have a tag");
    }
  }

    /**
     * Maps a tag string to its layout resource id, and returns 0 both for null and for a string
     * not in the table. A null tag returns before LayoutIdLookup is touched, so it doesn't trigger
     * that class's static initialization.
     */
    @Override
    public int getLayoutId(String tag) {
      if (tag == null) {
        return 0;
      }
      // Only exact keys match. For example, "layout/fragment_home_0" gives R.layout.fragment_home,
      // while "layout/fragment_home" or "layout/fragment_home_1" gives null from the map.
      Integer tmpVal = LayoutIdLookup.LAYOUT_ID_BY_NAME.get(tag);
      // The null check guards the unboxing of the Integer to int, which would otherwise throw
      // NullPointerException for an unknown tag.
      return tmpVal == null ? 0 : tmpVal;
    }

  /**
   * This nested holder's static block runs the first time LAYOUT_ID_BY_NAME is accessed, under the
   * usual Java class initialization rules. Until then, its 79 entries are not built.
   */
  public static class LayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 79 is rounded up to 128 buckets
     * with a resize threshold of 96. The 79 entries below therefore fit without a rehash.
     */
    public static final HashMap<String, Integer> LAYOUT_ID_BY_NAME = new HashMap<String, Integer>(79);

    static {
      // Each key here must equal, character for character, the literal that the matching builder
      // case compares the tag against. Then a tag passed through getLayoutId, followed by
      // getDataBinder with the result, reaches the case that accepts that same tag. For example,
      // "layout/fragment_home_0" gives R.layout.fragment_home, which gives internal id 24 and then
      // a HomeFragmentBinding.
      LAYOUT_ID_BY_NAME.put("layout/activity_follow_0", R.layout.activity_follow);
      LAYOUT_ID_BY_NAME.put("layout/activity_msg_list_0", R.layout.activity_msg_list);
      LAYOUT_ID_BY_NAME.put("layout/activity_recently_browse_0", R.layout.activity_recently_browse);
      LAYOUT_ID_BY_NAME.put("layout/activity_search_0", R.layout.activity_search);
      LAYOUT_ID_BY_NAME.put("layout/activity_user_detial_0", R.layout.activity_user_detial);
      LAYOUT_ID_BY_NAME.put("layout/activity_user_msg_0", R.layout.activity_user_msg);
      LAYOUT_ID_BY_NAME.put("layout/answer_card_video_0", R.layout.answer_card_video);
      LAYOUT_ID_BY_NAME.put("layout/ask_title_view_0", R.layout.ask_title_view);
      LAYOUT_ID_BY_NAME.put("layout/avatar_card_title_widget_0", R.layout.avatar_card_title_widget);
      LAYOUT_ID_BY_NAME.put("layout/avatar_little_card_title_widget_0", R.layout.avatar_little_card_title_widget);
      LAYOUT_ID_BY_NAME.put("layout/card_debris_ask_answer_0", R.layout.card_debris_ask_answer);
      LAYOUT_ID_BY_NAME.put("layout/card_debris_ask_img_center_mormal_0", R.layout.card_debris_ask_img_center_mormal);
      LAYOUT_ID_BY_NAME.put("layout/card_debris_ask_interaction_0", R.layout.card_debris_ask_interaction);
      LAYOUT_ID_BY_NAME.put("layout/card_debris_ask_interaction_horizontal_0", R.layout.card_debris_ask_interaction_horizontal);
      LAYOUT_ID_BY_NAME.put("layout/card_debris_ask_normal_0", R.layout.card_debris_ask_normal);
      LAYOUT_ID_BY_NAME.put("layout/consent_check_view_0", R.layout.consent_check_view);
      LAYOUT_ID_BY_NAME.put("layout/fragmeng_home_rec_layout_0", R.layout.fragmeng_home_rec_layout);
      LAYOUT_ID_BY_NAME.put("layout/fragment_base_list_layout_0", R.layout.fragment_base_list_layout);
      LAYOUT_ID_BY_NAME.put("layout/fragment_cache_0", R.layout.fragment_cache);
      LAYOUT_ID_BY_NAME.put("layout/fragment_follow_check_layout_0", R.layout.fragment_follow_check_layout);
      LAYOUT_ID_BY_NAME.put("layout/fragment_follow_item_layout_0", R.layout.fragment_follow_item_layout);
      LAYOUT_ID_BY_NAME.put("layout/fragment_follow_layout_0", R.layout.fragment_follow_layout);
      LAYOUT_ID_BY_NAME.put("layout/fragment_follow_user_layout_0", R.layout.fragment_follow_user_layout);
      LAYOUT_ID_BY_NAME.put("layout/fragment_home_0", R.layout.fragment_home);
      LAYOUT_ID_BY_NAME.put("layout/fragment_issue_0", R.layout.fragment_issue);
      LAYOUT_ID_BY_NAME.put("layout/fragment_issue_answer_0", R.layout.fragment_issue_answer);
      LAYOUT_ID_BY_NAME.put("layout/fragment_issue_list_0", R.layout.fragment_issue_list);
      LAYOUT_ID_BY_NAME.put("layout/fragment_issue_search_query_0", R.layout.fragment_issue_search_query);
      LAYOUT_ID_BY_NAME.put("layout/fragment_issue_tag_list_0", R.layout.fragment_issue_tag_list);
      LAYOUT_ID_BY_NAME.put("layout/fragment_menu_layout_0", R.layout.fragment_menu_layout);
      LAYOUT_ID_BY_NAME.put("layout/fragment_msg_list_0", R.layout.fragment_msg_list);
      LAYOUT_ID_BY_NAME.put("layout/fragment_not_follow_rec_layout_0", R.layout.fragment_not_follow_rec_layout);
      LAYOUT_ID_BY_NAME.put("layout/fragment_questions_item_0", R.layout.fragment_questions_item);
      LAYOUT_ID_BY_NAME.put("layout/fragment_recently_browse_0", R.layout.fragment_recently_browse);
      LAYOUT_ID_BY_NAME.put("layout/fragment_recommend_issue_0", R.layout.fragment_recommend_issue);
      LAYOUT_ID_BY_NAME.put("layout/fragment_search_0", R.layout.fragment_search);
      LAYOUT_ID_BY_NAME.put("layout/fragment_search_complex_0", R.layout.fragment_search_complex);
      LAYOUT_ID_BY_NAME.put("layout/fragment_search_index_0", R.layout.fragment_search_index);
      LAYOUT_ID_BY_NAME.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      LAYOUT_ID_BY_NAME.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
      LAYOUT_ID_BY_NAME.put("layout/fragment_user_msg_0", R.layout.fragment_user_msg);
      LAYOUT_ID_BY_NAME.put("layout/fragment_video_all_answers_0", R.layout.fragment_video_all_answers);
      LAYOUT_ID_BY_NAME.put("layout/fragment_video_ask_info_0", R.layout.fragment_video_ask_info);
      LAYOUT_ID_BY_NAME.put("layout/fragment_video_discuss_0", R.layout.fragment_video_discuss);
      LAYOUT_ID_BY_NAME.put("layout/issue_rec_layout_0", R.layout.issue_rec_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_ask_card_video_layout_0", R.layout.item_ask_card_video_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_ask_card_video_msg_layout_0", R.layout.item_ask_card_video_msg_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_banner_head_layout_0", R.layout.item_banner_head_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_black_list_layout_0", R.layout.item_black_list_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_card_banner_layout_0", R.layout.item_card_banner_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_card_no_ask_answer_layout_0", R.layout.item_card_no_ask_answer_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_card_no_ask_answer_question_layout_0", R.layout.item_card_no_ask_answer_question_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_card_normal_layout_0", R.layout.item_card_normal_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_card_video_0", R.layout.item_card_video);
      LAYOUT_ID_BY_NAME.put("layout/item_follow_ask_normal_layout_0", R.layout.item_follow_ask_normal_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_follow_card_video_0", R.layout.item_follow_card_video);
      LAYOUT_ID_BY_NAME.put("layout/item_follow_no_ask_answer_layout_0", R.layout.item_follow_no_ask_answer_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_follow_user_layout_0", R.layout.item_follow_user_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_hot_search_layout_0", R.layout.item_hot_search_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_msg_group_0", R.layout.item_msg_group);
      LAYOUT_ID_BY_NAME.put("layout/item_msg_list_comment_0", R.layout.item_msg_list_comment);
      LAYOUT_ID_BY_NAME.put("layout/item_msg_list_follow_0", R.layout.item_msg_list_follow);
      LAYOUT_ID_BY_NAME.put("layout/item_msg_list_praise_0", R.layout.item_msg_list_praise);
      LAYOUT_ID_BY_NAME.put("layout/item_msg_list_ques_0", R.layout.item_msg_list_ques);
      LAYOUT_ID_BY_NAME.put("layout/item_msg_list_sys_0", R.layout.item_msg_list_sys);
      LAYOUT_ID_BY_NAME.put("layout/item_not_follow_rec_layout_0", R.layout.item_not_follow_rec_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_person_detail_image_stely_0", R.layout.item_person_detail_image_stely);
      LAYOUT_ID_BY_NAME.put("layout/item_rec_head_banner_layout_0", R.layout.item_rec_head_banner_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_recently_browse_layout_0", R.layout.item_recently_browse_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_search_history_layout_0", R.layout.item_search_history_layout);
      LAYOUT_ID_BY_NAME.put("layout/item_search_suggest_layout_0", R.layout.item_search_suggest_layout);
      LAYOUT_ID_BY_NAME.put("layout/play_card_debris_ask_normal_0", R.layout.play_card_debris_ask_normal);
      LAYOUT_ID_BY_NAME.put("layout/question_answer_check_view_0", R.layout.question_answer_check_view);
      LAYOUT_ID_BY_NAME.put("layout/widget_follow_list_layout_0", R.layout.widget_follow_list_layout);
      LAYOUT_ID_BY_NAME.put("layout/widget_mine_head_layout_0", R.layout.widget_mine_head_layout);
      LAYOUT_ID_BY_NAME.put("layout/widget_rec_head_layout_0", R.layout.widget_rec_head_layout);
      LAYOUT_ID_BY_NAME.put("layout/widget_recommend_search_layout_0", R.layout.widget_recommend_search_layout);
      LAYOUT_ID_BY_NAME.put("layout/widget_search_result_layout_0", R.layout.widget_search_result_layout);
      LAYOUT_ID_BY_NAME.put("layout/yx_subscribe_head_item_view_0", R.layout.yx_subscribe_head_item_view);
    }

    /**
     * The private constructor means the holder is never instantiated and is used only through its
     * static map.
     */
    private LayoutIdLookup() {}
  }

  /**
   * This holder maps numeric variable ids to names for convertBrIdToString. Like LayoutIdLookup,
   * it is filled on first access to its field and cannot be instantiated.
   */
  public static class VariableNameLookup {
    /**
     * The capacity of 26 matches the ids 0 to 25 added below, which are contiguous with no gaps.
     */
    public static final SparseArray<String> VARIABLE_NAMES_BY_ID = new SparseArray<String>(26);

    static {
      // Id 0 is "_all". From id 1 on, the names appear in ascending alphabetical order, with ids
      // increasing by one. An id that is not listed gives null from the lookup.
      VARIABLE_NAMES_BY_ID.put(0, "_all");
      VARIABLE_NAMES_BY_ID.put(1, "askBean");
      VARIABLE_NAMES_BY_ID.put(2, "askInfoBean");
      VARIABLE_NAMES_BY_ID.put(3, "des");
      VARIABLE_NAMES_BY_ID.put(4, "desc");
      VARIABLE_NAMES_BY_ID.put(5, "endorseNum");
      VARIABLE_NAMES_BY_ID.put(6, "followNum");
      VARIABLE_NAMES_BY_ID.put(7, "hotBean");
      VARIABLE_NAMES_BY_ID.put(8, "imageUrl");
      VARIABLE_NAMES_BY_ID.put(9, "isHaveZm");
      VARIABLE_NAMES_BY_ID.put(10, "isShowDesc");
      VARIABLE_NAMES_BY_ID.put(11, "isUnknown");
      VARIABLE_NAMES_BY_ID.put(12, "likeNum");
      VARIABLE_NAMES_BY_ID.put(13, "media");
      VARIABLE_NAMES_BY_ID.put(14, "model");
      VARIABLE_NAMES_BY_ID.put(15, "onClick");
      VARIABLE_NAMES_BY_ID.put(16, "onItemClick");
      VARIABLE_NAMES_BY_ID.put(17, "playNum");
      VARIABLE_NAMES_BY_ID.put(18, "playTime");
      VARIABLE_NAMES_BY_ID.put(19, "searchTitle");
      VARIABLE_NAMES_BY_ID.put(20, "subhead");
      VARIABLE_NAMES_BY_ID.put(21, "title");
      VARIABLE_NAMES_BY_ID.put(22, "user");
      VARIABLE_NAMES_BY_ID.put(23, "userBean");
      VARIABLE_NAMES_BY_ID.put(24, "userImgUrl");
      VARIABLE_NAMES_BY_ID.put(25, "userName");
    }

    /**
     * The private constructor keeps this a static-only holder, so the only way to use it is
     * through VARIABLE_NAMES_BY_ID.
     */
    private VariableNameLookup() {}
  }
}
