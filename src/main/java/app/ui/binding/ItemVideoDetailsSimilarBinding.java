package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.R;

/**
 * Holds the item_video_details_similar views: the root ConstraintLayout plus seven required
 * children, each looked up once by id.
 */
public final class ItemVideoDetailsSimilarBinding implements a.j0.c_2 {
    @a.b.i0
    private final ConstraintLayout rootView;

    @a.b.i0
    public final AppCompatImageView btnMore;

    @a.b.i0
    public final SimpleDraweeView ivAvatar;

    @a.b.i0
    public final SimpleDraweeView ivCover;

    @a.b.i0
    public final TextView tvDes;

    @a.b.i0
    public final TextView tvName;

    @a.b.i0
    public final TextView tvStats;

    @a.b.i0
    public final TextView tvTitle;

    private ItemVideoDetailsSimilarBinding(@a.b.i0 ConstraintLayout rootView,
            @a.b.i0 AppCompatImageView btnMore, @a.b.i0 SimpleDraweeView ivAvatar,
            @a.b.i0 SimpleDraweeView ivCover, @a.b.i0 TextView tvDes,
            @a.b.i0 TextView tvName, @a.b.i0 TextView tvStats,
            @a.b.i0 TextView tvTitle) {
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
    @a.b.i0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @a.b.i0
    public static ItemVideoDetailsSimilarBinding inflate(@a.b.i0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @a.b.i0
    public static ItemVideoDetailsSimilarBinding inflate(@a.b.i0 LayoutInflater inflater,
            @a.b.j0 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent supplies layout params and the view is added
        // at most once, below.
        View root = inflater.inflate(R.layout.item_video_details_similar, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);}
        return bind(root);
    }

    @a.b.i0
    public static ItemVideoDetailsSimilarBinding bind(@a.b.i0 View rootView) {
        // id keeps the last id tried, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.btn_more;
            AppCompatImageView btnMore = rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }

            // The ids come from two R classes, and all of them must be found under rootView.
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

            // The cast requires the layout root to be a ConstraintLayout. Any other root throws
            // ClassCastException.
            return new ItemVideoDetailsSimilarBinding((ConstraintLayout) rootView, btnMore,
                    ivAvatar, ivCover, tvDes, tvName, tvStats, tvTitle);
        }
        // Only the first missing view is reported, by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
