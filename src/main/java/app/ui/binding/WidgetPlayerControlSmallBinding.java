/*
 * View binding for a small player control bar with eleven required views: back, float, full-screen
 * and more buttons, a play image, a controller layout, a gesture progress widget, a ProgressBar, a
 * SeekBar, and current and total time texts. inflate adds the layout's views directly into the
 * caller's parent and binds against that parent, so the parent itself becomes the root. bind looks
 * up each child in a fixed order, stops at the first missing one and throws a NullPointerException
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.video.core.widgets.GestureVideoProgressWidget;

import java.util.Objects;

public final class WidgetPlayerControlSmallBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final View rootView;

    /**
     * ImageButton here is the class imported from com.yixia.module.common.ui.view, not the
     * platform widget, and btnPlay is a plain ImageView.
     */
    @androidx.annotation.NonNull
    public final ImageButton btnBack;

    @androidx.annotation.NonNull
    public final ImageButton btnFloat;

    @androidx.annotation.NonNull
    public final ImageButton btnFullScreen;

    @androidx.annotation.NonNull
    public final ImageButton btnMore;

    @androidx.annotation.NonNull
    public final ImageView btnPlay;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutController;

    @androidx.annotation.NonNull
    public final GestureVideoProgressWidget llProgress;

    /**
     * progress is a ProgressBar while progressBar is a SeekBar, so the names do not follow the
     * types.
     */
    @androidx.annotation.NonNull
    public final ProgressBar progress;

    @androidx.annotation.NonNull
    public final SeekBar progressBar;

    @androidx.annotation.NonNull
    public final TextView tvCurrentTime;

    @androidx.annotation.NonNull
    public final TextView tvSumTime;

    private WidgetPlayerControlSmallBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull ImageButton btnBack, @androidx.annotation.NonNull ImageButton btnFloat,
            @androidx.annotation.NonNull ImageButton btnFullScreen, @androidx.annotation.NonNull ImageButton btnMore,
            @androidx.annotation.NonNull ImageView btnPlay, @androidx.annotation.NonNull ConstraintLayout layoutController,
            @androidx.annotation.NonNull GestureVideoProgressWidget llProgress, @androidx.annotation.NonNull ProgressBar progress,
            @androidx.annotation.NonNull SeekBar progressBar, @androidx.annotation.NonNull TextView tvCurrentTime,
            @androidx.annotation.NonNull TextView tvSumTime) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFloat = btnFloat;
        this.btnFullScreen = btnFullScreen;
        this.btnMore = btnMore;
        this.btnPlay = btnPlay;
        this.layoutController = layoutController;
        this.llProgress = llProgress;
        this.progress = progress;
        this.progressBar = progressBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvSumTime = tvSumTime;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WidgetPlayerControlSmallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        // parent is required because the views are inflated into it and it is what bind searches;
        // a null parent fails at once with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the result to parent, and the
        // returned view is not used.
        inflater.inflate(R.layout.widget_player_control_small, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static WidgetPlayerControlSmallBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is set before each lookup, so a break leaves it on the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_float;
            ImageButton btnFloat = rootView.findViewById(id);
            if (btnFloat == null) {
                break missingId;
            }

            id = R.id.btn_full_screen;
            ImageButton btnFullScreen = rootView.findViewById(id);
            if (btnFullScreen == null) {
                break missingId;
            }

            id = R.id.btn_more;
            ImageButton btnMore = rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_play;
            ImageView btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.layout_controller;
            // The findViewById result is cast to ConstraintLayout at this assignment, so a view of
            // another class under layout_controller fails with a ClassCastException rather than a
            // missing-view error.
            ConstraintLayout layoutController = rootView.findViewById(id);
            if (layoutController == null) {
                break missingId;
            }

            id = R.id.ll_progress;
            GestureVideoProgressWidget llProgress = rootView.findViewById(id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            SeekBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = rootView.findViewById(id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_sum_time;
            TextView tvSumTime = rootView.findViewById(id);
            if (tvSumTime == null) {
                break missingId;
            }

            // The root passed on is the parent given to inflate, so getRoot returns the caller's
            // own container.
            return new WidgetPlayerControlSmallBinding(rootView, btnBack, btnFloat, btnFullScreen,
                    btnMore, btnPlay, layoutController, llProgress, progress, progressBar,
                    tvCurrentTime, tvSumTime);
        }
        // Example: with btn_play absent, btn_back through btn_more are found, the block breaks at
        // btn_play and the exception names that resource; the remaining six lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
