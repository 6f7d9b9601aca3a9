/*
 * View binding for item_share_feature, with no expressions or dirty tracking: it holds the
 * ConstraintLayout root, an image view and a text view. Both inflate paths end in bind, which
 * looks each view up by id. If any lookup fails, bind throws with the resource name of the first
 * missing id.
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

public final class ItemShareFeatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivFeature;
    @NonNull
    public final TextView tvFeature;
    private ItemShareFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivFeature,
            @NonNull TextView tvFeature) {
        this.rootView = rootView;
        this.ivFeature = ivFeature;
        this.tvFeature = tvFeature;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root; when asked,
        // the root is then added to parent by hand. Inflating with attachToRoot true would instead
        // return the parent.
        View root = inflater.inflate(R.layout.item_share_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareFeatureBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that was
        // missing, and success returns from inside the block.
        missingId: {
            id = R.id.iv_feature;
            AppCompatImageView ivFeature = rootView.findViewById(id);
            if (ivFeature == null) {
                break missingId;
            }
            id = R.id.tv_feature;
            TextView tvFeature = rootView.findViewById(id);
            if (tvFeature == null) {
                break missingId;
            }
            // The cast requires the given view to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ItemShareFeatureBinding((ConstraintLayout) rootView, ivFeature, tvFeature);
        }
        // getResourceName gives the full package:type/name form, so the message identifies the
        // missing view exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
