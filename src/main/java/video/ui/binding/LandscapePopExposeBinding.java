/*
 * Binds a three-view popup layout. bind finds a SubmitButton, a LinearLayout and a RecyclerView by
 * id under the given root and returns them together, or throws NullPointerException naming the
 * first id that is absent. inflate inflates the layout into the supplied parent and binds that
 * parent, so getRoot returns the parent.
 */
package video.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;

import java.util.Objects;

public final class LandscapePopExposeBinding implements ViewBinding {
    @NonNull
    public final SubmitButton okButton;

    @NonNull
    public final LinearLayout controllerMainLayout;

    /**
     * Only the view is located here. No adapter or layout manager is attached, and a RecyclerView
     * shows no rows until a caller sets both.
     */
    @NonNull
    public final RecyclerView listView;

    private LandscapePopExposeBinding(@NonNull View rootView,
                                      @NonNull SubmitButton okButton,
                                      @NonNull LinearLayout controllerMainLayout,
                                      @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.controllerMainLayout = controllerMainLayout;
        this.listView = listView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    private final View rootView;

    @NonNull
    public static LandscapePopExposeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks run btn_ok, then layout_controller_main, then list_view. If btn_ok is found
            // but layout_controller_main is not, id keeps the second id and list_view is never
            // looked up.
            id = R.id.btn_ok;
            SubmitButton okButton = rootView.findViewById(id);
            if (okButton != null) {
                id = R.id.layout_controller_main;
                LinearLayout controllerMainLayout = rootView.findViewById(id);
                if (controllerMainLayout != null) {
                    id = R.id.list_view;
                    RecyclerView listView = rootView.findViewById(id);
                    if (listView != null) {
                        return new LandscapePopExposeBinding(rootView, okButton, controllerMainLayout, listView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LandscapePopExposeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null because it receives the inflated views and is then the root
        // searched by bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.m_video_widget_control_landscape_pop_expose, parent);
        return bind(parent);
    }
}
