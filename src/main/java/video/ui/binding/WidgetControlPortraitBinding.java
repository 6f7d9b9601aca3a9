package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yixia.module.video.core.R;

import java.util.Objects;

/**
 * Binding class for {@code m_video_widget_control_portrait.xml}
 */
public final class WidgetControlPortraitBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final View root;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.view.View bgBottom;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.ImageButton btnBack;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.CenterButton btnComment;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.SubmitButton btnFavorites;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.ImageButton btnHorizontalScreen;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.SubmitButton btnLike;

    /**
     * The bound @id view.
     */
    @NonNull
    public final ImageView btnPlay;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.ImageButton btnShare;

    /**
     * The bound @id view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFragmentBottom;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.view.View layoutGradientBottom;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.video.core.view.SeekBarLayout layoutSeekBar;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.widget.SeekBar progressBar;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.widget.SeekBar seekBar;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button tvComment;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.widget.TextView tvSeek;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.video.core.widgets.portrait.PortraitControlInfoWidget widgetVideoInfo;

    /**
     * Constructor.
     * @param view the view to bind. Cannot be {@code null}.
     * @param bgBottom See {@link #bgBottom}. Cannot be {@code null}.
     * @param btnBack See {@link #btnBack}. Cannot be {@code null}.
     * @param btnComment See {@link #btnComment}. Cannot be {@code null}.
     * @param btnFavorites See {@link #btnFavorites}. Cannot be {@code null}.
     * @param btnHorizontalScreen See {@link #btnHorizontalScreen}. Cannot be {@code null}.
     * @param btnLike See {@link #btnLike}. Cannot be {@code null}.
     * @param btnPlay See {@link #btnPlay}. Cannot be {@code null}.
     * @param btnShare See {@link #btnShare}. Cannot be {@code null}.
     * @param layoutFragmentBottom See {@link #layoutFragmentBottom}. Cannot be {@code null}.
     * @param layoutGradientBottom See {@link #layoutGradientBottom}. Cannot be {@code null}.
     * @param layoutSeekBar See {@link #layoutSeekBar}. Cannot be {@code null}.
     * @param progressBar See {@link #progressBar}. Cannot be {@code null}.
     * @param seekBar See {@link #seekBar}. Cannot be {@code null}.
     * @param tvComment See {@link #tvComment}. Cannot be {@code null}.
     * @param tvSeek See {@link #tvSeek}. Cannot be {@code null}.
     * @param widgetVideoInfo See {@link #widgetVideoInfo}. Cannot be {@code null}.
     */
    private WidgetControlPortraitBinding(
        @NonNull final android.view.View view,
        @NonNull final android.view.View bgBottom,
        @NonNull final com.yixia.module.common.ui.view.ImageButton btnBack,
        @NonNull final com.yixia.module.common.ui.view.CenterButton btnComment,
        @NonNull final com.yixia.module.common.ui.view.SubmitButton btnFavorites,
        @NonNull final com.yixia.module.common.ui.view.ImageButton btnHorizontalScreen,
        @NonNull final com.yixia.module.common.ui.view.SubmitButton btnLike,
        @NonNull final ImageView btnPlay,
        @NonNull final com.yixia.module.common.ui.view.ImageButton btnShare,
        @NonNull final androidx.constraintlayout.widget.ConstraintLayout layoutFragmentBottom,
        @NonNull final android.view.View layoutGradientBottom,
        @NonNull final com.yixia.module.video.core.view.SeekBarLayout layoutSeekBar,
        @NonNull final android.widget.SeekBar progressBar,
        @NonNull final android.widget.SeekBar seekBar,
        @NonNull final com.yixia.module.common.ui.view.Button tvComment,
        @NonNull final android.widget.TextView tvSeek,
        @NonNull final com.yixia.module.video.core.widgets.portrait.PortraitControlInfoWidget widgetVideoInfo
    ) {
        // Every field is final and is set only here. The constructor is private, so bind is the
        // only way to get an instance, and only after all sixteen lookups have succeeded.
        this.root = view;
        this.bgBottom = bgBottom;
        this.btnBack = btnBack;
        this.btnComment = btnComment;
        this.btnFavorites = btnFavorites;
        this.btnHorizontalScreen = btnHorizontalScreen;
        this.btnLike = btnLike;
        this.btnPlay = btnPlay;
        this.btnShare = btnShare;
        this.layoutFragmentBottom = layoutFragmentBottom;
        this.layoutGradientBottom = layoutGradientBottom;
        this.layoutSeekBar = layoutSeekBar;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.tvComment = tvComment;
        this.tvSeek = tvSeek;
        this.widgetVideoInfo = widgetVideoInfo;
    }

    /**
     * After inflate, this is the parent that was passed in, not a view created by the inflater.
     */
    @Override
    @NonNull
    public android.view.View getRoot() {
        return root;
    }

    /**
     * Inflates and binds the layout for a {@link WidgetControlPortraitBinding}.
     * @param inflater The inflater to use to inflate the layout.
     * It must not be {@code null}.
     * @param parent The parent that the created view will be attached to.
     * It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException if {@code inflater} or {@code parent} is {@code null}.
     */
    @NonNull
    public static WidgetControlPortraitBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final ViewGroup parent
    ) {
        // The layout goes straight into the parent and the binding is built over the parent. A
        // null parent is therefore rejected here, naming "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent. Its return value is
        // ignored because bind searches from parent.
        inflater.inflate(R.layout.m_video_widget_control_portrait, parent);
        // Lookups cover the whole parent subtree. If parent already holds a view with one of these
        // IDs, that view may be bound instead of the newly inflated one.
        return bind(parent);
    }

    /**
     * Binds a {@link WidgetControlPortraitBinding} to a layout
     * that has already been inflated into a {@link android.view.View}.
     * @param view The layout view to bind. It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException If {@code view} is {@code null}
     * or a view required to bind is missing.
     */
    @NonNull
    public static WidgetControlPortraitBinding bind(@NonNull final android.view.View view) {
        // id always holds the ID of the lookup in progress, so after a break it names the first
        // missing view, in the order checked below.
        int id;
        // Any failed lookup leaves this block through break. Only a complete set of views reaches
        // the return inside it, and leaving the block always ends in the exception below.
        missingId: {
            id = R.id.bg_bottom;
            // findViewById searches view itself and all its descendants.
            final android.view.View bgBottom = view.findViewById(id);
            if (bgBottom == null) break missingId;

            id = R.id.btn_back;
            final com.yixia.module.common.ui.view.ImageButton btnBack = view.findViewById(id);
            if (btnBack == null) break missingId;

            id = R.id.btn_comment;
            final com.yixia.module.common.ui.view.CenterButton btnComment = view.findViewById(id);
            if (btnComment == null) break missingId;

            id = R.id.btn_favorites;
            // The assignment casts to the declared type. A view of another class under this ID
            // throws ClassCastException here, not the missing-view exception.
            final com.yixia.module.common.ui.view.SubmitButton btnFavorites = view.findViewById(
                id
            );
            if (btnFavorites == null) break missingId;

            id = R.id.btn_horizontal_screen;
            final com.yixia.module.common.ui.view.ImageButton btnHorizontalScreen = view.findViewById(
                id
            );
            if (btnHorizontalScreen == null) break missingId;

            id = R.id.btn_like;
            final com.yixia.module.common.ui.view.SubmitButton btnLike = view.findViewById(id);
            if (btnLike == null) break missingId;

            id = R.id.btn_play;
            final ImageView btnPlay = view.findViewById(id);
            if (btnPlay == null) break missingId;

            id = R.id.btn_share;
            final com.yixia.module.common.ui.view.ImageButton btnShare = view.findViewById(id);
            if (btnShare == null) break missingId;

            id = R.id.layout_fragment_bottom;
            final androidx.constraintlayout.widget.ConstraintLayout layoutFragmentBottom = view.findViewById(
                id
            );
            if (layoutFragmentBottom == null) break missingId;

            id = R.id.layout_gradient_bottom;
            final android.view.View layoutGradientBottom = view.findViewById(id);
            if (layoutGradientBottom == null) break missingId;

            id = R.id.layout_seek_bar;
            final com.yixia.module.video.core.view.SeekBarLayout layoutSeekBar = view.findViewById(
                id
            );
            if (layoutSeekBar == null) break missingId;

            id = R.id.progress_bar;
            final android.widget.SeekBar progressBar = view.findViewById(id);
            if (progressBar == null) break missingId;

            id = R.id.seek_bar;
            final android.widget.SeekBar seekBar = view.findViewById(id);
            if (seekBar == null) break missingId;

            id = R.id.tv_comment;
            final com.yixia.module.common.ui.view.Button tvComment = view.findViewById(id);
            if (tvComment == null) break missingId;

            id = R.id.tv_seek;
            final android.widget.TextView tvSeek = view.findViewById(id);
            if (tvSeek == null) break missingId;

            id = R.id.widget_video_info;
            final com.yixia.module.video.core.widgets.portrait.PortraitControlInfoWidget widgetVideoInfo = view.findViewById(
                id
            );
            if (widgetVideoInfo == null) break missingId;

            // Arguments must follow the constructor's parameter order. Several share a type (three
            // ImageButtons, two SubmitButtons, two SeekBars), so a swap would still compile and
            // silently bind the wrong view.
            return new WidgetControlPortraitBinding(
                view,
                bgBottom,
                btnBack,
                btnComment,
                btnFavorites,
                btnHorizontalScreen,
                btnLike,
                btnPlay,
                btnShare,
                layoutFragmentBottom,
                layoutGradientBottom,
                layoutSeekBar,
                progressBar,
                seekBar,
                tvComment,
                tvSeek,
                widgetVideoInfo
            );
        }
        // getResourceName turns the numeric ID into its full "package:type/entry" name for the
        // message.
        final String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, as the documented contract of bind
        // states.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
