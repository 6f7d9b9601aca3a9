/*
 * Wraps a recent browsing list item, with a LinearLayout root holding a cover image and a title
 * text, in a view-binding object. inflate builds the tree from item_recent_browsing and passes its
 * root to bind. bind finds both children by id and throws with the resource name of the first one
 * it cannot find.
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
import com.yixia.knowvideos.R;

public final class RecentBrowsingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind after both children are known to exist.
     */
    private RecentBrowsingItemBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView coverImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentBrowsingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentBrowsingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false. Attaching is done by hand below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(com.yixia.know.R.layout.item_recent_browsing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentBrowsingItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_cover;
            SimpleDraweeView coverImage = (SimpleDraweeView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout; any other root type throws ClassCastException.
            return new RecentBrowsingItemBinding((LinearLayout) rootView, coverImage, titleText);
        }
        // id holds the last id tried, so if only the title is absent, the message names tv_title,
        // not iv_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
