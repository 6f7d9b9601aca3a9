package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yixia.module.video.core.R;

import java.util.Objects;

/**
 * Binding class for {@code m_video_widget_gesture_normal_progress_volume_display.xml}
 */
public final class WidgetGestureNormalProgressVolumeDisplayBinding
implements
        androidx.viewbinding.ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final android.view.View root;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieVolume;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.widget.ProgressBar progressTime;

    /**
     * Constructor.
     * @param view the view to bind. Cannot be {@code null}.
     * @param lottieVolume See {@link #lottieVolume}. Cannot be {@code null}.
     * @param progressTime See {@link #progressTime}. Cannot be {@code null}.
     */
    private WidgetGestureNormalProgressVolumeDisplayBinding(
        @NonNull final android.view.View view,
        @NonNull final com.airbnb.lottie.LottieAnimationView lottieVolume,
        @NonNull final android.widget.ProgressBar progressTime
    ) {
        // Private and assigned once; instances come only from bind, after both views were found.
        this.root = view;
        this.lottieVolume = lottieVolume;
        this.progressTime = progressTime;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return root;
    }

    /**
     * Inflates and binds the layout for a {@link WidgetGestureNormalProgressVolumeDisplayBinding}.
     * @param inflater The inflater to use to inflate the layout.
     * It must not be {@code null}.
     * @param parent The parent that the created view will be attached to.
     * It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException if {@code inflater} or {@code parent} is {@code null}.
     */
    @NonNull
    public static WidgetGestureNormalProgressVolumeDisplayBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final ViewGroup parent
    ) {
        // A null parent is rejected before inflating, because the layout is attached to it and the
        // binding is built over it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.m_video_widget_gesture_normal_progress_volume_display, parent);
        // The root of the binding is parent. progress_time is also bound by the lightness display
        // binding, so if both layouts sit under one parent, either binding may find the other's
        // bar.
        return bind(parent);
    }

    /**
     * Binds a {@link WidgetGestureNormalProgressVolumeDisplayBinding} to a layout
     * that has already been inflated into a {@link android.view.View}.
     * @param view The layout view to bind. It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException If {@code view} is {@code null}
     * or a view required to bind is missing.
     */
    @NonNull
    public static WidgetGestureNormalProgressVolumeDisplayBinding bind(
        @NonNull final android.view.View view
    ) {
        // id holds the ID being looked up, so after a break it names the first missing view.
        // lottie_volume is checked first.
        int id;
        missingId: {
            id = R.id.lottie_volume;
            final com.airbnb.lottie.LottieAnimationView lottieVolume = view.findViewById(id);
            if (lottieVolume == null) break missingId;

            id = R.id.progress_time;
            final android.widget.ProgressBar progressTime = view.findViewById(id);
            if (progressTime == null) break missingId;

            return new WidgetGestureNormalProgressVolumeDisplayBinding(
                view,
                lottieVolume,
                progressTime
            );
        }
        // Resolves the numeric ID to its resource name for the exception message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
