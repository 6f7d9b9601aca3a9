/*
 * Binds a cover image and a name text after inflating their layout straight into a given parent,
 * so the parent itself becomes the binding root and bind searches it for both ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yixia.knowvideos.R;

import java.util.Objects;

public final class MineItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    private MineItemBinding(@NonNull View rootView, @NonNull ImageView ivCover,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the layout is added to it and the parent then serves as the
        // root.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout to the non-null parent, and bind then
        // searches the whole parent for the two ids.
        inflater.inflate(com.yixia.know.R.layout.view_mine_itme, parent);
        return bind(parent);
    }

    @NonNull
    public static MineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Keeps the given view as the root without a cast, so any view type is accepted.
            return new MineItemBinding(rootView, ivCover, tvName);
        }
        // The id left set by the failed step names the missing view in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
