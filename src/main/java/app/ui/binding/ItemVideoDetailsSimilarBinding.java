/*
 * View binding for a similar-video item with a ConstraintLayout root and seven required children:
 * a more button, avatar and cover images, and description, name, stats and title texts. inflate
 * always inflates detached, and it adds the root to the parent itself only when asked. bind then
 * looks up each child in a fixed order and stops at the first one that is missing. The ids come
 * from two resource classes, com.yixia.know.R and com.yixia.knowvideos.R, so each lookup must use
 * the class that defines that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

public final class ItemVideoDetailsSimilarBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView btnMore;

    @androidx.annotation.NonNull
    public final SimpleDraweeView ivAvatar;

    @androidx.annotation.NonNull
    public final SimpleDraweeView ivCover;

    @androidx.annotation.NonNull
    public final TextView tvDes;

    @androidx.annotation.NonNull
    public final TextView tvName;

    @androidx.annotation.NonNull
    public final TextView tvStats;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    private ItemVideoDetailsSimilarBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView btnMore, @androidx.annotation.NonNull SimpleDraweeView ivAvatar,
            @androidx.annotation.NonNull SimpleDraweeView ivCover, @androidx.annotation.NonNull TextView tvDes,
            @androidx.annotation.NonNull TextView tvName, @androidx.annotation.NonNull TextView tvStats,
            @androidx.annotation.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvStats = tvStats;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemVideoDetailsSimilarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemVideoDetailsSimilarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from parent's layout params
        // without attaching it; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_video_details_similar, parent, false);
        if (attachToParent) {
            // parent is only used when attachToParent is true, and then it must be non-null or
            // this call throws a NullPointerException.
            parent.addView(root);}
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemVideoDetailsSimilarBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.btn_more;
            AppCompatImageView btnMore = rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }

            id = com.yixia.knowvideos.R.id.iv_avatar;
            SimpleDraweeView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = com.yixia.knowvideos.R.id.iv_cover;
            SimpleDraweeView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = com.yixia.knowvideos.R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = com.yixia.knowvideos.R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_stats;
            TextView tvStats = rootView.findViewById(id);
            if (tvStats == null) {
                break missingId;
            }

            id = com.yixia.knowvideos.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a root of any other class fails here with a
            // ClassCastException.
            return new ItemVideoDetailsSimilarBinding((ConstraintLayout) rootView, btnMore,
                    ivAvatar, ivCover, tvDes, tvName, tvStats, tvTitle);
        }
        // Example: if iv_cover is absent, the block breaks with id set to knowvideos' iv_cover and
        // the message names that resource; tv_des and the views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
