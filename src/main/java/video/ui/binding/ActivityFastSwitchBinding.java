package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yixia.module.video.core.R;

import java.util.Objects;

/**
 * Binding class for {@code m_video_activity_fast_switch.xml}
 */
public final class ActivityFastSwitchBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final View root;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.widget.FrameLayout layoutContainer;

    /**
     * Constructor.
     * @param view the view to bind. Cannot be {@code null}.
     * @param layoutContainer See {@link #layoutContainer}. Cannot be {@code null}.
     */
    private ActivityFastSwitchBinding(
        @NonNull final android.view.View view,
        @NonNull final android.widget.FrameLayout layoutContainer
    ) {
        // Private; bind creates instances only after layoutContainer has been found.
        this.root = view;
        this.layoutContainer = layoutContainer;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return root;
    }

    /**
     * Inflates and binds the layout for a {@link ActivityFastSwitchBinding}.
     * @param inflater The inflater to use to inflate the layout.
     * It must not be {@code null}.
     * @param parent The parent that the created view will be attached to.
     * It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException if {@code inflater} or {@code parent} is {@code null}.
     */
    @NonNull
    public static ActivityFastSwitchBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final ViewGroup parent
    ) {
        // A null parent is rejected before inflating, because the binding is built over parent
        // rather than over a returned view.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.m_video_activity_fast_switch, parent);
        // The result's root is parent. layoutContainer is looked up in the whole parent subtree,
        // which includes views that were there before inflation.
        return bind(parent);
    }

    /**
     * Binds a {@link ActivityFastSwitchBinding} to a layout
     * that has already been inflated into a {@link android.view.View}.
     * @param view The layout view to bind. It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException If {@code view} is {@code null}
     * or a view required to bind is missing.
     */
    @NonNull
    public static ActivityFastSwitchBinding bind(@NonNull final android.view.View view) {
        int id;
        missingId: {
            // With a single lookup, id at the break can only be this ID.
            id = R.id.layout_container;
            final android.widget.FrameLayout layoutContainer = view.findViewById(id);
            if (layoutContainer == null) break missingId;

            return new ActivityFastSwitchBinding(view, layoutContainer);
        }
        // Reached only when the container is missing; the message carries the resolved resource
        // name.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
