/*
 * Binds a landscape video-controller layout to typed view references. bind looks up twenty-three
 * views under a given root by id, in a fixed order. It either returns a binding that holds all of
 * them or throws, naming the first id it could not find. inflate first inflates the layout
 * resource into the caller's parent and then runs bind on that parent, so the parent itself
 * becomes the binding's root. Every field is final and is set once by the private constructor,
 * which only bind calls, so a returned binding never holds a null view.
 */
package video.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.widgets.GestureLightnessWidget;
import com.yixia.module.video.core.widgets.GestureVideoProgressWidget;
import com.yixia.module.video.core.widgets.GestureVolumeWidget;
import com.yixia.module.video.core.widgets.landscape.UserInfoWidget;

import java.util.Objects;

/**
 * Holds one reference per required view plus the root view. Callers read the public fields
 * directly and there are no setters, so pointing a binding at another view tree means calling bind
 * again on that tree.
 */
public final class ControlLandscapeBinding implements ViewBinding {
    /**
     * The five layout fields are declared as ConstraintLayout, so the views at their ids must be
     * ConstraintLayout or a subclass. findViewById casts to the declared type at the assignment in
     * bind, and a view of another type there fails with ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * clarityButton, speedButton and subtitleButton use the Button class imported from the common
     * ui view package, not android.widget.Button. The layout must declare a view assignable to
     * that class at each of these ids.
     */
    @NonNull
    public final Button clarityButton;
    @NonNull
    public final ConstraintLayout controllerLayout;
    @NonNull
    public final ConstraintLayout controllerMainLayout;
    /**
     * favoritesButton and likeButton are SubmitButton. The end-of-play popup binding reads its own
     * btn_favorites id as Button, so the same id name carries a different type depending on which
     * layout is bound.
     */
    @NonNull
    public final SubmitButton favoritesButton;

    @NonNull
    public final GestureLightnessWidget lightnessGestureWidget;
    @NonNull
    public final SubmitButton likeButton;
    @NonNull
    public final ImageButton lockButton;
    @NonNull
    public final ImageButton moreButton;
    /**
     * playButton is typed ImageView, unlike the other icon controls, which use the imported
     * ImageButton. Only ImageView members are reachable through this field.
     */
    @NonNull
    public final ImageView playButton;
    /**
     * A SeekBar at progress_bar. The save popup binding maps the same id name to
     * CircleProgressBar, so the required type depends on which layout the id is found in.
     */
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final Button speedButton;
    @NonNull
    public final Button subtitleButton;
    /**
     * The three TextView fields are only located; bind does not set their text.
     */
    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final TextView sumTimeText;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final GestureVideoProgressWidget videoProgressGestureWidget;
    @NonNull
    public final GestureVolumeWidget volumeGestureWidget;
    @NonNull
    public final UserInfoWidget userInfoWidget;


    /**
     * The parameters come in a different order from the field declarations, and several share a
     * type: four ImageButton, three Button, two SubmitButton, five ConstraintLayout and three
     * TextView. Swapping two same-typed arguments in bind still compiles but binds the wrong
     * views, so bind's argument list must keep this exact order.
     */
    private ControlLandscapeBinding(@NonNull View rootView,
                                    @NonNull ImageButton backButton,
                                    @NonNull Button clarityButton,
                                    @NonNull SubmitButton favoritesButton,
                                    @NonNull SubmitButton likeButton,
                                    @NonNull ImageButton lockButton,
                                    @NonNull ImageButton moreButton,
                                    @NonNull ImageView playButton,
                                    @NonNull ImageButton shareButton,
                                    @NonNull Button speedButton,
                                    @NonNull Button subtitleButton,
                                    @NonNull ConstraintLayout actionLayout,
                                    @NonNull ConstraintLayout bottomLayout,
                                    @NonNull ConstraintLayout controllerLayout,
                                    @NonNull ConstraintLayout controllerMainLayout,
                                    @NonNull ConstraintLayout topLayout,
                                    @NonNull SeekBar progressBar,
                                    @NonNull TextView currentTimeText,
                                    @NonNull TextView sumTimeText,
                                    @NonNull TextView titleText,
                                    @NonNull GestureLightnessWidget lightnessGestureWidget,
                                    @NonNull GestureVideoProgressWidget videoProgressGestureWidget,
                                    @NonNull GestureVolumeWidget volumeGestureWidget,
                                    @NonNull UserInfoWidget userInfoWidget

    ) {
        // Each field gets the parameter of the same name. The androidx @NonNull annotations are
        // not checked at run time, so the fields are non-null only because bind tests every lookup
        // before calling this constructor.
        this.rootView = rootView;
        this.backButton = backButton;
        this.clarityButton = clarityButton;
        this.favoritesButton = favoritesButton;
        this.likeButton = likeButton;
        this.lockButton = lockButton;
        this.moreButton = moreButton;
        this.playButton = playButton;
        this.shareButton = shareButton;
        this.speedButton = speedButton;
        this.subtitleButton = subtitleButton;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.controllerLayout = controllerLayout;
        this.controllerMainLayout = controllerMainLayout;
        this.topLayout = topLayout;
        this.progressBar = progressBar;
        this.currentTimeText = currentTimeText;
        this.sumTimeText = sumTimeText;
        this.titleText = titleText;
        this.lightnessGestureWidget = lightnessGestureWidget;
        this.videoProgressGestureWidget = videoProgressGestureWidget;
        this.volumeGestureWidget = volumeGestureWidget;
        this.userInfoWidget = userInfoWidget;
    }

    /**
     * Returns the view that was given to bind. After inflate, that view is the caller's parent
     * ViewGroup, not the top view of the inflated layout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Set once from bind's argument and never replaced. It is declared after getRoot, which Java
     * allows for fields.
     */
    @NonNull
    private final View rootView;

    /**
     * Looks up each required id with findViewById on rootView, which searches rootView and all of
     * its descendants, in the order the nested ifs list them. If every lookup succeeds, it returns
     * a new binding. The first null result skips every later lookup, and control leaves the block
     * with id still holding the id that was missing.
     */
    @NonNull
    public static ControlLandscapeBinding bind(@NonNull View rootView) {
        // id is rewritten before every lookup so that, when a lookup returns null, it names
        // exactly the view that failed.
        int id;
        // The labeled block is left only by falling through after a failed check, because the
        // fully matched path returns from inside it.
        missingId:
        {
            // Example: if btn_back, btn_clarity and btn_favorites resolve but btn_like does not,
            // the fourth if fails and id stays R.id.btn_like. None of the nineteen later ids are
            // looked up.
            id = R.id.btn_back;
            ImageButton backButton = rootView.findViewById(id);
            if (backButton != null) {
                id = R.id.btn_clarity;
                Button clarityButton = rootView.findViewById(id);
                if ( clarityButton != null) {
                    id = R.id.btn_favorites;
                    SubmitButton favoritesButton = rootView.findViewById(id);
                    if (favoritesButton != null) {
                        id = R.id.btn_like;
                        SubmitButton likeButton = rootView.findViewById(id);
                        if (likeButton != null) {
                            id = R.id.btn_lock;
                            ImageButton lockButton = rootView.findViewById(id);
                            if (lockButton != null) {
                                id = R.id.btn_more;
                                ImageButton moreButton = rootView.findViewById(id);
                                if (moreButton != null) {
                                    id = R.id.btn_play;
                                    ImageView playButton = rootView.findViewById(id);
                                    if (playButton != null) {
                                        id = R.id.btn_share;
                                        ImageButton shareButton = rootView.findViewById(id);
                                        if (shareButton != null) {
                                            id = R.id.btn_speed;
                                            Button speedButton = rootView.findViewById(id);
                                            if (speedButton != null) {
                                                id = R.id.btn_subtitle;
                                                Button subtitleButton = rootView.findViewById(id);
                                                if (subtitleButton != null) {
                                                    id = R.id.layout_action;
                                                    ConstraintLayout actionLayout = rootView.findViewById(id);
                                                    if (actionLayout != null) {
                                                        id = R.id.layout_bottom;
                                                        ConstraintLayout bottomLayout = rootView.findViewById(id);
                                                        if (bottomLayout != null) {
                                                            id = R.id.layout_controller;
                                                            ConstraintLayout controllerLayout = rootView.findViewById(id);
                                                            if (controllerLayout != null) {
                                                                // layout_controller_main is also looked up by the
                                                                // expose, more and save popup bindings, where it is
                                                                // typed LinearLayout. Here it must be a
                                                                // ConstraintLayout or the cast fails.
                                                                id = R.id.layout_controller_main;
                                                                ConstraintLayout controllerMainLayout = rootView.findViewById(id);
                                                                if (controllerMainLayout != null) {
                                                                    id = R.id.layout_top;
                                                                    ConstraintLayout topLayout = rootView.findViewById(id);
                                                                    if (topLayout != null) {
                                                                        id = R.id.progress_bar;
                                                                        SeekBar progressBar = rootView.findViewById(id);
                                                                        if (progressBar != null) {
                                                                            id = R.id.tv_current_time;
                                                                            TextView currentTimeText = rootView.findViewById(id);
                                                                            if (currentTimeText != null) {
                                                                                id = R.id.tv_sum_time;
                                                                                TextView sumTimeText = rootView.findViewById(id);
                                                                                if (sumTimeText != null) {
                                                                                    id = R.id.tv_title;
                                                                                    TextView titleText = rootView.findViewById(id);
                                                                                    if (titleText != null) {
                                                                                        // The three gesture widgets and the user info widget
                                                                                        // are checked last. Their absence is reported only
                                                                                        // once every earlier button, layout, seek bar and
                                                                                        // text id has been found.
                                                                                        id = R.id.widget_gesture_lightness;
                                                                                        GestureLightnessWidget lightnessGestureWidget = rootView.findViewById(id);
                                                                                        if (lightnessGestureWidget != null) {
                                                                                            id = R.id.widget_gesture_video;
                                                                                            GestureVideoProgressWidget videoProgressGestureWidget = rootView.findViewById(id);
                                                                                            if (videoProgressGestureWidget != null) {
                                                                                                id = R.id.widget_gesture_volume;
                                                                                                GestureVolumeWidget volumeGestureWidget = rootView.findViewById(id);
                                                                                                if (volumeGestureWidget != null) {
                                                                                                    id = R.id.widget_user_info;
                                                                                                    UserInfoWidget userInfoWidget = rootView.findViewById(id);
                                                                                                    if (userInfoWidget != null) {
                                                                                                        // Reached only when all twenty-three lookups are
                                                                                                        // non-null. The arguments follow the constructor's
                                                                                                        // parameter order, which matches the lookup order
                                                                                                        // but not the order the fields are declared in.
                                                                                                        return new ControlLandscapeBinding(rootView,
                                                                                                                backButton,
                                                                                                                clarityButton,
                                                                                                                favoritesButton,
                                                                                                                likeButton,
                                                                                                                lockButton,
                                                                                                                moreButton,
                                                                                                                playButton,
                                                                                                                shareButton,
                                                                                                                speedButton,
                                                                                                                subtitleButton,
                                                                                                                actionLayout,
                                                                                                                bottomLayout,
                                                                                                                controllerLayout,
                                                                                                                controllerMainLayout,
                                                                                                                topLayout,
                                                                                                                progressBar,
                                                                                                                currentTimeText,
                                                                                                                sumTimeText,
                                                                                                                titleText,
                                                                                                                lightnessGestureWidget,
                                                                                                                videoProgressGestureWidget,
                                                                                                                volumeGestureWidget,
                                                                                                                userInfoWidget);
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
            }
        }
        // getResourceName turns the numeric id into a "package:type/entry" string, so the message
        // names the view's id entry, for example btn_like in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing NullPointerException rather than by returning
        // null, so callers never receive a partly filled binding. Only the first missing id is
        // named, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Always attaches the inflated layout to parent; this method offers no way to inflate it
     * detached.
     */
    @NonNull
    public static ControlLandscapeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before anything is inflated. parent
        // is both the target of inflation and the root that bind then searches.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null. Its return value is discarded, since the binding's root is parent itself.
        inflater.inflate(R.layout.m_video_widget_control_landscape, parent);
        // Binding the parent rather than the inflated view means the lookups cover every child of
        // parent, including views that were there before this call. If an earlier child shares one
        // of these ids, findViewById may return that child instead of the newly inflated one.
        return bind(parent);
    }
}
