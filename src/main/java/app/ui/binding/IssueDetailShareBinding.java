/*
 * Gives typed access to the fifteen public view fields of the include_issue_detail_share_layout
 * layout: five image views, eight text views, one plain view and the root ConstraintLayout.
 * inflate inflates without attaching, adds the view to the parent if asked, and passes it to bind.
 * bind looks up each child by id and builds the binding only when all are found; otherwise it
 * throws and names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;

public final class IssueDetailShareBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as shareLayout, since bind passes the root for
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivFriend;

    @NonNull
    public final AppCompatImageView ivQq;

    @NonNull
    public final AppCompatImageView ivQqSpace;

    @NonNull
    public final AppCompatImageView ivWeChat;

    @NonNull
    public final AppCompatImageView ivWeibo;

    @NonNull
    public final View lineView;

    /**
     * Not looked up by id: bind assigns the root view itself here.
     */
    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvQq;

    @NonNull
    public final TextView tvQqSpace;

    @NonNull
    public final TextView tvWeChat;

    @NonNull
    public final TextView tvWeibo;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private IssueDetailShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivFriend, @NonNull AppCompatImageView ivQq,
            @NonNull AppCompatImageView ivQqSpace, @NonNull AppCompatImageView ivWeChat,
            @NonNull AppCompatImageView ivWeibo, @NonNull View lineView,
            @NonNull ConstraintLayout shareLayout, @NonNull TextView tvAnswer,
            @NonNull TextView tvDesc, @NonNull TextView tvDone, @NonNull TextView tvFriend,
            @NonNull TextView tvQq, @NonNull TextView tvQqSpace, @NonNull TextView tvWeChat,
            @NonNull TextView tvWeibo) {
        this.rootView = rootView;
        this.ivFriend = ivFriend;
        this.ivQq = ivQq;
        this.ivQqSpace = ivQqSpace;
        this.ivWeChat = ivWeChat;
        this.ivWeibo = ivWeibo;
        this.lineView = lineView;
        this.shareLayout = shareLayout;
        this.tvAnswer = tvAnswer;
        this.tvDesc = tvDesc;
        this.tvDone = tvDone;
        this.tvFriend = tvFriend;
        this.tvQq = tvQq;
        this.tvQqSpace = tvQqSpace;
        this.tvWeChat = tvWeChat;
        this.tvWeibo = tvWeibo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IssueDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IssueDetailShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still applies the parent's layout params; the view is added
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.include_issue_detail_share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also checks the root itself, so a matching id on the root would satisfy a
     * lookup.
     */
    @NonNull
    public static IssueDetailShareBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed, so the code after the block knows which one to report.
        missingId: {
            id = R.id.iv_friend;
            AppCompatImageView ivFriend = rootView.findViewById(id);
            if (ivFriend == null) {
                break missingId;
            }

            id = R.id.iv_qq;
            AppCompatImageView ivQq = rootView.findViewById(id);
            if (ivQq == null) {
                break missingId;
            }

            id = R.id.iv_qq_space;
            AppCompatImageView ivQqSpace = rootView.findViewById(id);
            if (ivQqSpace == null) {
                break missingId;
            }

            id = R.id.iv_we_chat;
            AppCompatImageView ivWeChat = rootView.findViewById(id);
            if (ivWeChat == null) {
                break missingId;
            }

            id = R.id.iv_weibo;
            AppCompatImageView ivWeibo = rootView.findViewById(id);
            if (ivWeibo == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            // The root doubles as shareLayout; the cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            ConstraintLayout shareLayout = (ConstraintLayout) rootView;

            id = R.id.tv_answer;
            TextView tvAnswer = rootView.findViewById(id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = rootView.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_friend;
            TextView tvFriend = rootView.findViewById(id);
            if (tvFriend == null) {
                break missingId;
            }

            id = R.id.tv_qq;
            TextView tvQq = rootView.findViewById(id);
            if (tvQq == null) {
                break missingId;
            }

            id = R.id.tv_qq_space;
            TextView tvQqSpace = rootView.findViewById(id);
            if (tvQqSpace == null) {
                break missingId;
            }

            id = R.id.tv_we_chat;
            TextView tvWeChat = rootView.findViewById(id);
            if (tvWeChat == null) {
                break missingId;
            }

            id = R.id.tv_weibo;
            TextView tvWeibo = rootView.findViewById(id);
            if (tvWeibo == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the arguments follow the
            // constructor's parameter order.
            return new IssueDetailShareBinding((ConstraintLayout) rootView, ivFriend, ivQq,
                    ivQqSpace, ivWeChat, ivWeibo, lineView, shareLayout, tvAnswer, tvDesc,
                    tvDone, tvFriend, tvQq, tvQqSpace, tvWeChat, tvWeibo);
        }
        // getResourceName returns a string of the form package:type/entry, for example one ending
        // in id/tv_done when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The lookups stop at the first missing id, so a layout that lacks several views reports
        // only the earliest in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
