/*
 * Binds the merge layout issue_play_card_question_answer_video_layout, whose children are inflated
 * straight into a parent the caller supplies, so that parent serves as the binding's root. inflate
 * attaches the layout and then calls bind on the parent. bind resolves sixteen child views by id
 * in a fixed order and throws on the first one it cannot find. Callers then use the public final
 * fields to reach those child views directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.know.page.video.widget.PlayerIssueWidget;
import com.yixia.know.view.IssueQuestionTextView;
import com.yixia.know.view.heartfloat.HeartFloatLayout;
import com.yixia.know.widgets.AskTitleView;
import com.yixia.know.widgets.QuestionAnswerCheckWidget;

import java.util.Objects;

/**
 * Binding for the merge layout issue_play_card_question_answer_video_layout.
 */
public final class IssueCardQuestionAnswerVideoBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate, this is the parent the merged
   * children were added to, not an element of the layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btMoreSetCard;

  @NonNull
  public final PlayerIssueWidget cardVideoWidget;

  @NonNull
  public final QuestionAnswerCheckWidget consentWidgetHorizontal;

  @NonNull
  public final HeartFloatLayout heart;

  @NonNull
  public final ConstraintLayout interaction;

  @NonNull
  public final ImageView ivQuestionAnswer;

  @NonNull
  public final ConstraintLayout questionAnswerBody;

  @NonNull
  public final SimpleDraweeView simpleUser;

  @NonNull
  public final TextView tvQuestionFollowNumberCard;

  @NonNull
  public final AskTitleView tvQuestionTitleCard;

  @NonNull
  public final IssueQuestionTextView txtAnswerTitle;

  @NonNull
  public final TextView txtAskTitle;

  @NonNull
  public final AppCompatTextView txtLikeHorizontal;

  @NonNull
  public final AppCompatTextView txtMessageHorizontal;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ConstraintLayout videoAudio;

  private IssueCardQuestionAnswerVideoBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btMoreSetCard, @NonNull PlayerIssueWidget cardVideoWidget,
      @NonNull QuestionAnswerCheckWidget consentWidgetHorizontal,
      @NonNull HeartFloatLayout heart, @NonNull ConstraintLayout interaction,
      @NonNull ImageView ivQuestionAnswer, @NonNull ConstraintLayout questionAnswerBody,
      @NonNull SimpleDraweeView simpleUser, @NonNull TextView tvQuestionFollowNumberCard,
      @NonNull AskTitleView tvQuestionTitleCard, @NonNull IssueQuestionTextView txtAnswerTitle,
      @NonNull TextView txtAskTitle, @NonNull AppCompatTextView txtLikeHorizontal,
      @NonNull AppCompatTextView txtMessageHorizontal, @NonNull TextView txtUserName,
      @NonNull ConstraintLayout videoAudio) {
    this.rootView = rootView;
    this.btMoreSetCard = btMoreSetCard;
    this.cardVideoWidget = cardVideoWidget;
    this.consentWidgetHorizontal = consentWidgetHorizontal;
    this.heart = heart;
    this.interaction = interaction;
    this.ivQuestionAnswer = ivQuestionAnswer;
    this.questionAnswerBody = questionAnswerBody;
    this.simpleUser = simpleUser;
    this.tvQuestionFollowNumberCard = tvQuestionFollowNumberCard;
    this.tvQuestionTitleCard = tvQuestionTitleCard;
    this.txtAnswerTitle = txtAnswerTitle;
    this.txtAskTitle = txtAskTitle;
    this.txtLikeHorizontal = txtLikeHorizontal;
    this.txtMessageHorizontal = txtMessageHorizontal;
    this.txtUserName = txtUserName;
    this.videoAudio = videoAudio;
  }

  /**
   * Returns the parent container for bindings made by inflate, since a merge layout has no root
   * element of its own.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory because merge content cannot be inflated on its own, and there is no
   * detached overload.
   */
  @NonNull
  public static IssueCardQuestionAnswerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException naming parent, before the inflater is called.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the result, so the merged views
    // become direct children of parent.
    inflater.inflate(R.layout.issue_play_card_question_answer_video_layout, parent);
    // Binds from parent, so the lookups search the whole parent subtree, including any views
    // parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static IssueCardQuestionAnswerVideoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the labeled block with id still set to the failing id.
    // The check order decides which view gets reported: if both heart and video_audio are absent,
    // only heart is named, because it is checked fourth.
    missingId: {
      id = R.id.bt_more_set_card;
      AppCompatTextView btMoreSetCard = rootView.findViewById(id);
      if (btMoreSetCard == null) {
        break missingId;
      }

      id = R.id.card_video_widget;
      PlayerIssueWidget cardVideoWidget = rootView.findViewById(id);
      if (cardVideoWidget == null) {
        break missingId;
      }

      id = R.id.consent_widget_horizontal;
      QuestionAnswerCheckWidget consentWidgetHorizontal = rootView.findViewById(id);
      if (consentWidgetHorizontal == null) {
        break missingId;
      }

      id = R.id.heart;
      HeartFloatLayout heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.interaction;
      ConstraintLayout interaction = rootView.findViewById(id);
      if (interaction == null) {
        break missingId;
      }

      id = R.id.iv_question_answer;
      ImageView ivQuestionAnswer = rootView.findViewById(id);
      if (ivQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.question_answer_body;
      ConstraintLayout questionAnswerBody = rootView.findViewById(id);
      if (questionAnswerBody == null) {
        break missingId;
      }

      id = R.id.simple_user;
      SimpleDraweeView simpleUser = rootView.findViewById(id);
      if (simpleUser == null) {
        break missingId;
      }

      id = R.id.tv_question_follow_number_card;
      TextView tvQuestionFollowNumberCard = rootView.findViewById(id);
      if (tvQuestionFollowNumberCard == null) {
        break missingId;
      }

      id = R.id.tv_question_title_card;
      AskTitleView tvQuestionTitleCard = rootView.findViewById(id);
      if (tvQuestionTitleCard == null) {
        break missingId;
      }

      id = R.id.txt_answer_title;
      IssueQuestionTextView txtAnswerTitle = rootView.findViewById(id);
      if (txtAnswerTitle == null) {
        break missingId;
      }

      id = R.id.txt_ask_title;
      TextView txtAskTitle = rootView.findViewById(id);
      if (txtAskTitle == null) {
        break missingId;
      }

      id = R.id.txt_like_horizontal;
      AppCompatTextView txtLikeHorizontal = rootView.findViewById(id);
      if (txtLikeHorizontal == null) {
        break missingId;
      }

      id = R.id.txt_message_horizontal;
      AppCompatTextView txtMessageHorizontal = rootView.findViewById(id);
      if (txtMessageHorizontal == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.video_audio;
      ConstraintLayout videoAudio = rootView.findViewById(id);
      if (videoAudio == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the arguments follow the constructor's
      // parameter order, which matches the field order.
      return new IssueCardQuestionAnswerVideoBinding(rootView, btMoreSetCard, cardVideoWidget,
          consentWidgetHorizontal, heart, interaction, ivQuestionAnswer, questionAnswerBody,
          simpleUser, tvQuestionFollowNumberCard, tvQuestionTitleCard, txtAnswerTitle, txtAskTitle,
          txtLikeHorizontal, txtMessageHorizontal, txtUserName, videoAudio);
    }
    // getResourceName gives the full package:id/name form of the first missing id, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
