/*
 * Binds the activity_video_details layout: a FrameLayout root and a required child with id
 * view_load. Unlike the other fields, container is not looked up by id. bind reuses the root view
 * itself, so root and container refer to the same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;

public final class VideoDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View viewLoad;

    private VideoDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootContainer, @NonNull View viewLoad) {
        this.root = rootView;
        this.container = rootContainer;
        this.viewLoad = viewLoad;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view manually if asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_video_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as the container, so a root that is not a FrameLayout fails here
            // with ClassCastException before any lookup.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.view_load;
            // view_load is typed as plain View, so any view type under that id is accepted; only
            // its absence leads to the exception below.
            View viewLoad = rootView.findViewById(id);
            if (viewLoad == null) {
                break missingId;
            }

            return new VideoDetailsBinding((FrameLayout) rootView, container, viewLoad);
        }
        // Reached only when view_load is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
