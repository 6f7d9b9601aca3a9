/*
 * Binds a layout whose one required child is a FrameLayout and gives the host typed access to it.
 * inflate adds the layout's views straight into the caller's parent and then binds against that
 * parent, so the parent becomes the root. bind looks the child up by id and throws if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yixia.know.R;

import java.util.Objects;

public final class ActivityCacheBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final FrameLayout layoutController;

    private ActivityCacheBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull FrameLayout layoutController) {
        this.rootView = rootView;
        this.layoutController = layoutController;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityCacheBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to parent,
        // which is why bind runs on parent and not on the returned view.
        inflater.inflate(R.layout.activity_cache, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static ActivityCacheBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_controller;
            FrameLayout layoutController = rootView.findViewById(id);
            if (layoutController == null) {
                break missingId;
            }

            return new ActivityCacheBinding(rootView, layoutController);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
