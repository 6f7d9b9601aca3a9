package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yixia.module.video.core.R;

import java.util.Objects;

/**
 * Binding class for {@code m_video_widget_gesture_normal_progress_display.xml}
 */
public final class WidgetGestureNormalProgressDisplayBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final android.view.View root;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieLightness;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.widget.ProgressBar progressTime;

    /**
     * Constructor.
     * @param view the view to bind. Cannot be {@code null}.
     * @param lottieLightness See {@link #lottieLightness}. Cannot be {@code null}.
     * @param progressTime See {@link #progressTime}. Cannot be {@code null}.
     */
    private WidgetGestureNormalProgressDisplayBinding(
        @NonNull final android.view.View view,
        @NonNull final com.airbnb.lottie.LottieAnimationView lottieLightness,
        @NonNull final android.widget.ProgressBar progressTime
    ) {
        // Private and assigned once; instances come only from bind, after both views were found.
        this.root = view;
        this.lottieLightness = lottieLightness;
        this.progressTime = progressTime;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return root;
    }

    /**
     * Inflates and binds the layout for a {@link WidgetGestureNormalProgressDisplayBinding}.
     * @param inflater The inflater to use to inflate the layout.
     * It must not be {@code null}.
     * @param parent The parent that the created view will be attached to.
     * It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException if {@code inflater} or {@code parent} is {@code null}.
     */
    @NonNull
    public static WidgetGestureNormalProgressDisplayBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final ViewGroup parent
    ) {
        // A null parent is rejected before inflating, because the layout is attached to it and
        // bound over it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.m_video_widget_gesture_normal_progress_display, parent);
        // The root of the binding is parent. Both IDs are searched across the whole parent
        // subtree, including any earlier children.
        return bind(parent);
    }

    /**
     * Binds a {@link WidgetGestureNormalProgressDisplayBinding} to a layout
     * that has already been inflated into a {@link android.view.View}.
     * @param view The layout view to bind. It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException If {@code view} is {@code null}
     * or a view required to bind is missing.
     */
    @NonNull
    public static WidgetGestureNormalProgressDisplayBinding bind(
        @NonNull final android.view.View view
    ) {
        // id holds the ID being looked up, so after a break it names the first missing view.
        // lottie_lightness is checked before progress_time.
        int id;
        missingId: {
            id = R.id.lottie_lightness;
            final com.airbnb.lottie.LottieAnimationView lottieLightness = view.findViewById(id);
            if (lottieLightness == null) break missingId;

            id = R.id.progress_time;
            final android.widget.ProgressBar progressTime = view.findViewById(id);
            if (progressTime == null) break missingId;

            // Arguments follow the constructor order.
            return new WidgetGestureNormalProgressDisplayBinding(
                view,
                lottieLightness,
                progressTime
            );
        }
        // Resolves the numeric ID to its resource name for the exception message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
