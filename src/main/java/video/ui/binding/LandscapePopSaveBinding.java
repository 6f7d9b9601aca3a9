/*
 * Binds a popup with a LinearLayout, a CircleProgressBar and a size TextView. bind resolves the
 * three ids in order below the given root and throws NullPointerException naming the first absent
 * one. inflate inflates the layout into the parent and binds that parent, so the parent is what
 * getRoot returns.
 */
package video.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yixia.module.common.ui.view.CircleProgressBar;
import com.yixia.module.video.core.R;

import java.util.Objects;

public final class LandscapePopSaveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout controllerMainLayout;

    /**
     * progress_bar is typed CircleProgressBar here but SeekBar in the landscape controller
     * binding. A view of the wrong type at this id fails with ClassCastException during bind.
     */
    @NonNull
    public final CircleProgressBar progressBar;

    @NonNull
    public final TextView sizeText;

    private LandscapePopSaveBinding(@NonNull View rootView,
                                    @NonNull LinearLayout controllerMainLayout,
                                    @NonNull CircleProgressBar progressBar,
                                    @NonNull TextView sizeText) {
        this.rootView = rootView;
        this.controllerMainLayout = controllerMainLayout;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    private final View rootView;

    @NonNull
    public static LandscapePopSaveBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Example: if layout_controller_main and progress_bar resolve but tv_size does not,
            // the third check fails and the message names tv_size.
            id = R.id.layout_controller_main;
            LinearLayout controllerMainLayout = rootView.findViewById(id);
            if (controllerMainLayout != null) {
                id = R.id.progress_bar;
                CircleProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    id = R.id.tv_size;
                    TextView sizeText = rootView.findViewById(id);
                    if (sizeText != null) {
                        return new LandscapePopSaveBinding(rootView, controllerMainLayout, progressBar, sizeText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LandscapePopSaveBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, because parent receives the views and is then
        // searched by bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.m_video_widget_control_landscape_pop_save, parent);
        return bind(parent);
    }
}
