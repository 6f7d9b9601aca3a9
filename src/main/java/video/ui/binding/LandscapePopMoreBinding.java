/*
 * Binds the ten views of a popup layout: five SubmitButton actions, one LinearLayout, and a
 * LottieAnimationView with a SeekBar for each of lightness and volume. bind looks them up by id in
 * a fixed order and builds the binding only when all ten are present; otherwise it throws, naming
 * the first missing id. inflate places the layout inside the caller's parent and binds that
 * parent, making it the root.
 */
package video.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;

import java.util.Objects;

public final class LandscapePopMoreBinding implements ViewBinding {
    @NonNull
    public final SubmitButton cacheButton;

    @NonNull
    public final SubmitButton dislikeButton;

    @NonNull
    public final SubmitButton feedbackButton;

    @NonNull
    public final LinearLayout controllerMainLayout;

    /**
     * The two LottieAnimationView fields are each found by their own lottie_ id, and each has a
     * matching SeekBar field. The binding pairs them only by name; nothing here links an animation
     * to its seek bar.
     */
    @NonNull
    public final LottieAnimationView lightnessAnimation;

    /**
     * The SeekBar fields are only located; their range, progress and listeners are left to whoever
     * holds the binding.
     */
    @NonNull
    public final SeekBar lightnessProgressBar;

    @NonNull
    public final SubmitButton laterReadButton;

    @NonNull
    public final SubmitButton saveButton;

    @NonNull
    public final LottieAnimationView volumeAnimation;

    @NonNull
    public final SeekBar volumeProgressBar;

    /**
     * The five SubmitButton parameters, the two LottieAnimationView parameters and the two SeekBar
     * parameters each share a type. Their order must match the argument list in bind exactly,
     * because a swap compiles but binds the wrong view.
     */
    private LandscapePopMoreBinding(@NonNull View rootView,
                                    @NonNull SubmitButton cacheButton,
                                    @NonNull SubmitButton dislikeButton,
                                    @NonNull SubmitButton feedbackButton,
                                    @NonNull SubmitButton laterReadButton,
                                    @NonNull SubmitButton saveButton,
                                    @NonNull LinearLayout controllerMainLayout,
                                    @NonNull LottieAnimationView lightnessAnimation,
                                    @NonNull LottieAnimationView volumeAnimation,
                                    @NonNull SeekBar lightnessProgressBar,
                                    @NonNull SeekBar volumeProgressBar) {
        // The assignments run in a different order from the parameters, but each field still
        // receives the parameter of the same name.
        this.rootView = rootView;
        this.cacheButton = cacheButton;
        this.dislikeButton = dislikeButton;
        this.feedbackButton = feedbackButton;
        this.controllerMainLayout = controllerMainLayout;
        this.laterReadButton = laterReadButton;
        this.lightnessAnimation = lightnessAnimation;
        this.lightnessProgressBar = lightnessProgressBar;
        this.saveButton = saveButton;
        this.volumeAnimation = volumeAnimation;
        this.volumeProgressBar = volumeProgressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    private final View rootView;

    @NonNull
    public static LandscapePopMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order is the five buttons, then the layout, then both animations, then both
            // seek bars. The failure message names the first of these that findViewById cannot
            // find.
            id = R.id.btn_cache;
            SubmitButton cacheButton = rootView.findViewById(id);
            if (cacheButton != null) {
                id = R.id.btn_dislike;
                SubmitButton dislikeButton = rootView.findViewById(id);
                if (dislikeButton != null) {
                    id = R.id.btn_feedback;
                    SubmitButton feedbackButton = rootView.findViewById(id);
                    if (feedbackButton != null) {
                        id = R.id.btn_later_read;
                        SubmitButton laterReadButton = rootView.findViewById(id);
                        if (laterReadButton != null) {
                            id = R.id.btn_save;
                            SubmitButton saveButton = rootView.findViewById(id);
                            if (saveButton != null) {
                                // layout_controller_main is typed LinearLayout here, as in the
                                // expose and save popups, while the landscape controller binding
                                // expects a ConstraintLayout for the same id name.
                                id = R.id.layout_controller_main;
                                LinearLayout controllerMainLayout = rootView.findViewById(id);
                                if (controllerMainLayout != null) {
                                    id = R.id.lottie_lightness;
                                    LottieAnimationView lightnessAnimation = rootView.findViewById(id);
                                    if (lightnessAnimation != null) {
                                        id = R.id.lottie_volume;
                                        LottieAnimationView volumeAnimation = rootView.findViewById(id);
                                        if (volumeAnimation != null) {
                                            id = R.id.progress_bar_lightness;
                                            SeekBar lightnessProgressBar = rootView.findViewById(id);
                                            if (lightnessProgressBar != null) {
                                                id = R.id.progress_bar_volume;
                                                SeekBar volumeProgressBar = rootView.findViewById(id);
                                                if (volumeProgressBar != null) {
                                                    // Reached only after all ten lookups succeed; the
                                                    // argument order mirrors the constructor's
                                                    // parameters, not the field declarations.
                                                    return new LandscapePopMoreBinding(rootView, cacheButton, dislikeButton, feedbackButton, laterReadButton, saveButton, controllerMainLayout, lightnessAnimation, volumeAnimation, lightnessProgressBar, volumeProgressBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id here, and getResourceName turns it into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LandscapePopMoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, since parent is both the inflation target and
        // the root passed to bind.
        Objects.requireNonNull(parent, "parent");
        // The inflated views join parent's existing children, and bind then searches the whole of
        // parent.
        inflater.inflate(R.layout.m_video_widget_control_landscape_pop_more, parent);
        return bind(parent);
    }
}
