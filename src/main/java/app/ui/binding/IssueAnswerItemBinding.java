/*
 * View binding for an answer list item whose root is a ConstraintLayout. The layout holds an
 * avatar title widget, a consent widget, a cover image and several text views for counts and
 * actions. inflate always inflates detached and then adds the root to the parent itself when
 * asked, so the parent's layout parameters apply either way; both inflate overloads end in bind.
 * bind resolves nine required views in a fixed order and throws with the resource name of the
 * first one it cannot find. It casts the root to ConstraintLayout before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;
import com.yixia.know.widgets.CardAvatarTitleWidget;
import com.yixia.know.widgets.ConsentCheckWidget;

public final class IssueAnswerItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardAvatarTitleWidget cardAvatarTitle;

    @NonNull
    public final ConsentCheckWidget consentWidget;

    @NonNull
    public final SimpleDraweeView ivCover;

    @NonNull
    public final AppCompatTextView tvComment;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final AppCompatTextView tvLike;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final AppCompatTextView tvShare;

    private IssueAnswerItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardAvatarTitleWidget cardAvatarTitle,
            @NonNull ConsentCheckWidget consentWidget, @NonNull SimpleDraweeView ivCover,
            @NonNull AppCompatTextView tvComment, @NonNull TextView tvDesc, @NonNull TextView tvFocus,
            @NonNull AppCompatTextView tvLike, @NonNull TextView tvPlayCount,
            @NonNull AppCompatTextView tvShare
    ) {
        this.rootView = rootView;
        this.cardAvatarTitle = cardAvatarTitle;
        this.consentWidget = consentWidget;
        this.ivCover = ivCover;
        this.tvComment = tvComment;
        this.tvDesc = tvDesc;
        this.tvFocus = tvFocus;
        this.tvLike = tvLike;
        this.tvPlayCount = tvPlayCount;
        this.tvShare = tvShare;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IssueAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IssueAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build matching layout
        // parameters without adding the view yet.
        View root = inflater.inflate(R.layout.item_issue_answer, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IssueAnswerItemBinding bind(@NonNull View rootView) {
        // Holds the id of the last looked-up view, reported if it is missing
        int id;
        // A null lookup breaks out here with id still naming the missing view, and the code after
        // this block throws.
        missingId: {
            id = R.id.card_avatar_title;
            CardAvatarTitleWidget cardAvatarTitle = rootView.findViewById(id);
            if (cardAvatarTitle == null) {
                break missingId;
            }

            id = R.id.consent_widget;
            ConsentCheckWidget consentWidget = rootView.findViewById(id);
            if (consentWidget == null) {
                break missingId;
            }

            id = com.yixia.knowvideos.R.id.iv_cover;
            SimpleDraweeView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            AppCompatTextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_focus;
            TextView tvFocus = rootView.findViewById(id);
            if (tvFocus == null) {
                break missingId;
            }

            id = R.id.tv_like;
            AppCompatTextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_play_count;
            TextView tvPlayCount = rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }

            id = R.id.tv_share;
            AppCompatTextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new IssueAnswerItemBinding((ConstraintLayout) rootView, cardAvatarTitle, consentWidget, ivCover,
                    tvComment, tvDesc, tvFocus, tvLike, tvPlayCount, tvShare);
        }
        // For instance, if tv_like is missing, tv_play_count and tv_share are never looked up, and
        // the message carries tv_like's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
