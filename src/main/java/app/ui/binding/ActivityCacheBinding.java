package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yixia.know.R;

import java.util.Objects;

/**
 * Binding for activity_cache. Its root is the parent the layout was inflated into.
 */
public final class ActivityCacheBinding implements a.j0.c_2 {
    @a.b.i0
    private final View rootView;

    @a.b.i0
    public final FrameLayout layoutController;

    private ActivityCacheBinding(@a.b.i0 View rootView,
            @a.b.i0 FrameLayout layoutController) {
        this.rootView = rootView;
        this.layoutController = layoutController;
    }

    @Override
    @a.b.i0
    public View getRoot() {
        return rootView;
    }

    @a.b.i0
    public static ActivityCacheBinding inflate(@a.b.i0 LayoutInflater inflater,
            @a.b.i0 ViewGroup parent) {
        // parent becomes the binding's root, so a null parent fails here with the message
        // "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.activity_cache, parent);
        return bind(parent);
    }

    @a.b.i0
    public static ActivityCacheBinding bind(@a.b.i0 View rootView) {
        int id;
        missingId: {
            id = R.id.layout_controller;
            FrameLayout layoutController = rootView.findViewById(id);
            if (layoutController == null) {
                break missingId;
            }

            // layout_controller is the only required view. If it is absent, bind throws with that
            // id's resource name.
            return new ActivityCacheBinding(rootView, layoutController);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
