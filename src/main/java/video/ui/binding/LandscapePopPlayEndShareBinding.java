/*
 * Binds six views of a share popup layout: five Button actions of the imported common Button type
 * and one LinearLayout. bind looks each id up under the root in order and returns the binding once
 * all six are found, or throws NullPointerException naming the first id missing. inflate inserts
 * the layout into the given parent and binds that parent.
 */
package video.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yixia.module.common.ui.view.Button;
import com.yixia.module.video.core.R;

import java.util.Objects;

public final class LandscapePopPlayEndShareBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button dislikeButton;

    @NonNull
    public final Button feedbackButton;

    @NonNull
    public final Button laterReadButton;

    @NonNull
    public final Button saveButton;

    /**
     * shareLayout is located only as a container; nothing in this class adds children to it.
     */
    @NonNull
    public final LinearLayout shareLayout;

    /**
     * All five buttons share one type, so the argument order in bind is the only thing tying each
     * field to its id.
     */
    private LandscapePopPlayEndShareBinding(@NonNull View rootView,
                                            @NonNull Button cancelButton,
                                            @NonNull Button dislikeButton,
                                            @NonNull Button feedbackButton,
                                            @NonNull Button laterReadButton,
                                            @NonNull Button saveButton,
                                            @NonNull LinearLayout shareLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dislikeButton = dislikeButton;
        this.feedbackButton = feedbackButton;
        this.laterReadButton = laterReadButton;
        this.saveButton = saveButton;
        this.shareLayout = shareLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    private final View rootView;

    @NonNull
    public static LandscapePopPlayEndShareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If btn_cancel is absent, the method fails at once with that id, without looking up
            // the other five.
            id = R.id.btn_cancel;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton != null) {
                id = R.id.btn_dislike;
                Button dislikeButton = rootView.findViewById(id);
                if (dislikeButton != null) {
                    id = R.id.btn_feedback;
                    Button feedbackButton = rootView.findViewById(id);
                    if (feedbackButton != null) {
                        id = R.id.btn_later_read;
                        Button laterReadButton = rootView.findViewById(id);
                        if (laterReadButton != null) {
                            id = R.id.btn_save;
                            Button saveButton = rootView.findViewById(id);
                            // btn_save is the last button checked; layout_share is looked up only
                            // after all five buttons are found.
                            if (saveButton != null) {
                                id = R.id.layout_share;
                                LinearLayout shareLayout = rootView.findViewById(id);
                                if (shareLayout != null) {
                                    return new LandscapePopPlayEndShareBinding(rootView, cancelButton, dislikeButton, feedbackButton, laterReadButton, saveButton, shareLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown here even though no null was dereferenced; it only
        // reports the absent view, named by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LandscapePopPlayEndShareBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null because the layout is inflated straight into it and it then
        // becomes the binding's root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.m_video_widget_control_landscape_pop_play_end_share, parent);
        // The lookups search all of parent, not just the newly inflated views.
        return bind(parent);
    }
}
