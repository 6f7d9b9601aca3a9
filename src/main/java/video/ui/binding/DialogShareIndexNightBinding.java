package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yixia.module.video.core.R;

/**
 * Binding class for {@code m_video_dialog_share_index_night.xml}
 */
public final class DialogShareIndexNightBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final android.widget.LinearLayout root;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.SubmitButton btnBlackAuthor;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnCache;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnCancel;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.SubmitButton btnDislike;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.SubmitButton btnFavorites;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.SubmitButton btnFeedback;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnGroup;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.SubmitButton btnLaterRead;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnLink;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnQq;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnQz;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnSave;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnSpeed;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnSubtitle;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnSystem;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnWechat;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnWeibo;

    /**
     * The bound @id view.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView layoutListHeader;

    /**
     * Constructor.
     * @param view the view to bind. Cannot be {@code null}.
     * @param btnBlackAuthor See {@link #btnBlackAuthor}. Cannot be {@code null}.
     * @param btnCache See {@link #btnCache}. Cannot be {@code null}.
     * @param btnCancel See {@link #btnCancel}. Cannot be {@code null}.
     * @param btnDislike See {@link #btnDislike}. Cannot be {@code null}.
     * @param btnFavorites See {@link #btnFavorites}. Cannot be {@code null}.
     * @param btnFeedback See {@link #btnFeedback}. Cannot be {@code null}.
     * @param btnGroup See {@link #btnGroup}. Cannot be {@code null}.
     * @param btnLaterRead See {@link #btnLaterRead}. Cannot be {@code null}.
     * @param btnLink See {@link #btnLink}. Cannot be {@code null}.
     * @param btnQq See {@link #btnQq}. Cannot be {@code null}.
     * @param btnQz See {@link #btnQz}. Cannot be {@code null}.
     * @param btnSave See {@link #btnSave}. Cannot be {@code null}.
     * @param btnSpeed See {@link #btnSpeed}. Cannot be {@code null}.
     * @param btnSubtitle See {@link #btnSubtitle}. Cannot be {@code null}.
     * @param btnSystem See {@link #btnSystem}. Cannot be {@code null}.
     * @param btnWechat See {@link #btnWechat}. Cannot be {@code null}.
     * @param btnWeibo See {@link #btnWeibo}. Cannot be {@code null}.
     * @param layoutListHeader See {@link #layoutListHeader}. Cannot be {@code null}.
     */
    private DialogShareIndexNightBinding(
        @NonNull final android.widget.LinearLayout view,
        @NonNull final com.yixia.module.common.ui.view.SubmitButton btnBlackAuthor,
        @NonNull final com.yixia.module.common.ui.view.Button btnCache,
        @NonNull final com.yixia.module.common.ui.view.Button btnCancel,
        @NonNull final com.yixia.module.common.ui.view.SubmitButton btnDislike,
        @NonNull final com.yixia.module.common.ui.view.SubmitButton btnFavorites,
        @NonNull final com.yixia.module.common.ui.view.SubmitButton btnFeedback,
        @NonNull final com.yixia.module.common.ui.view.Button btnGroup,
        @NonNull final com.yixia.module.common.ui.view.SubmitButton btnLaterRead,
        @NonNull final com.yixia.module.common.ui.view.Button btnLink,
        @NonNull final com.yixia.module.common.ui.view.Button btnQq,
        @NonNull final com.yixia.module.common.ui.view.Button btnQz,
        @NonNull final com.yixia.module.common.ui.view.Button btnSave,
        @NonNull final com.yixia.module.common.ui.view.Button btnSpeed,
        @NonNull final com.yixia.module.common.ui.view.Button btnSubtitle,
        @NonNull final com.yixia.module.common.ui.view.Button btnSystem,
        @NonNull final com.yixia.module.common.ui.view.Button btnWechat,
        @NonNull final com.yixia.module.common.ui.view.Button btnWeibo,
        @NonNull final androidx.recyclerview.widget.RecyclerView layoutListHeader
    ) {
        // Private; every field is assigned once, and bind creates an instance only when all
        // eighteen views were found.
        this.root = view;
        this.btnBlackAuthor = btnBlackAuthor;
        this.btnCache = btnCache;
        this.btnCancel = btnCancel;
        this.btnDislike = btnDislike;
        this.btnFavorites = btnFavorites;
        this.btnFeedback = btnFeedback;
        this.btnGroup = btnGroup;
        this.btnLaterRead = btnLaterRead;
        this.btnLink = btnLink;
        this.btnQq = btnQq;
        this.btnQz = btnQz;
        this.btnSave = btnSave;
        this.btnSpeed = btnSpeed;
        this.btnSubtitle = btnSubtitle;
        this.btnSystem = btnSystem;
        this.btnWechat = btnWechat;
        this.btnWeibo = btnWeibo;
        this.layoutListHeader = layoutListHeader;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the LinearLayout type, so callers need no cast to use it as one.
        return root;
    }

    /**
     * Inflates and binds the layout for a {@link DialogShareIndexNightBinding}.
     * @param inflater The inflater to use to inflate the layout.
     * It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException if {@code inflater} is {@code null}.
     */
    @NonNull
    public static DialogShareIndexNightBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflating with no parent: no layout params are taken from a parent and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds the layout for a {@link DialogShareIndexNightBinding}.
     * @param inflater The inflater to use to inflate the layout.
     * It must not be {@code null}.
     * @param parent The parent whose layout params the inflated view uses; may be {@code null}.
     * @param attachToParent Whether the inflated hierarchy should be
     * attached to the parent.
     * @return The new instance.
     * @throws java.lang.NullPointerException If {@code inflater} is {@code null}, or if
     * {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     */
    @NonNull
    public static DialogShareIndexNightBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Attach is false, so the inflated root itself comes back even when parent is given.
        // parent still supplies layout params.
        final android.view.View view =
            inflater.inflate(R.layout.m_video_dialog_share_index_night, parent, false);
        if (attachToParent) {
            // The only dereference of parent. A null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(view);
        }
        // Binding starts from the inflated root, not from parent, so lookups stay within this
        // dialog's own hierarchy.
        return bind(view);
    }

    /**
     * Binds a {@link DialogShareIndexNightBinding} to a layout
     * that has already been inflated into a {@link android.view.View}.
     * @param view The layout view to bind. It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException If {@code view} is {@code null}
     * or a view required to bind is missing.
     */
    @NonNull
    public static DialogShareIndexNightBinding bind(@NonNull final android.view.View view) {
        // id always holds the ID being looked up, so after a break it names the first missing
        // view, in the order checked below.
        int id;
        // Any failed lookup breaks out of this block. Only a full set of views reaches the
        // constructor call, and leaving the block always ends in the exception below.
        missingId: {
            id = R.id.btn_black_author;
            // The assignment casts to the declared type. A view of another class under this ID
            // throws ClassCastException, not the missing-view exception.
            final com.yixia.module.common.ui.view.SubmitButton btnBlackAuthor = view.findViewById(
                id
            );
            if (btnBlackAuthor == null) break missingId;

            id = R.id.btn_cache;
            // btn_cache and the other plain buttons are declared as Button, while
            // btn_black_author, btn_dislike, btn_favorites, btn_feedback and btn_later_read are
            // SubmitButton. Each layout view must match its declared type.
            final com.yixia.module.common.ui.view.Button btnCache = view.findViewById(id);
            if (btnCache == null) break missingId;

            id = R.id.btn_cancel;
            final com.yixia.module.common.ui.view.Button btnCancel = view.findViewById(id);
            if (btnCancel == null) break missingId;

            id = R.id.btn_dislike;
            final com.yixia.module.common.ui.view.SubmitButton btnDislike = view.findViewById(id);
            if (btnDislike == null) break missingId;

            id = R.id.btn_favorites;
            final com.yixia.module.common.ui.view.SubmitButton btnFavorites = view.findViewById(
                id
            );
            if (btnFavorites == null) break missingId;

            id = R.id.btn_feedback;
            final com.yixia.module.common.ui.view.SubmitButton btnFeedback = view.findViewById(id);
            if (btnFeedback == null) break missingId;

            id = R.id.btn_group;
            final com.yixia.module.common.ui.view.Button btnGroup = view.findViewById(id);
            if (btnGroup == null) break missingId;

            id = R.id.btn_later_read;
            final com.yixia.module.common.ui.view.SubmitButton btnLaterRead = view.findViewById(
                id
            );
            if (btnLaterRead == null) break missingId;

            id = R.id.btn_link;
            final com.yixia.module.common.ui.view.Button btnLink = view.findViewById(id);
            if (btnLink == null) break missingId;

            id = R.id.btn_qq;
            final com.yixia.module.common.ui.view.Button btnQq = view.findViewById(id);
            if (btnQq == null) break missingId;

            id = R.id.btn_qz;
            final com.yixia.module.common.ui.view.Button btnQz = view.findViewById(id);
            if (btnQz == null) break missingId;

            id = R.id.btn_save;
            final com.yixia.module.common.ui.view.Button btnSave = view.findViewById(id);
            if (btnSave == null) break missingId;

            id = R.id.btn_speed;
            final com.yixia.module.common.ui.view.Button btnSpeed = view.findViewById(id);
            if (btnSpeed == null) break missingId;

            id = R.id.btn_subtitle;
            final com.yixia.module.common.ui.view.Button btnSubtitle = view.findViewById(id);
            if (btnSubtitle == null) break missingId;

            id = R.id.btn_system;
            final com.yixia.module.common.ui.view.Button btnSystem = view.findViewById(id);
            if (btnSystem == null) break missingId;

            id = R.id.btn_wechat;
            final com.yixia.module.common.ui.view.Button btnWechat = view.findViewById(id);
            if (btnWechat == null) break missingId;

            id = R.id.btn_weibo;
            final com.yixia.module.common.ui.view.Button btnWeibo = view.findViewById(id);
            if (btnWeibo == null) break missingId;

            id = R.id.layout_list_header;
            final androidx.recyclerview.widget.RecyclerView layoutListHeader = view.findViewById(
                id
            );
            if (layoutListHeader == null) break missingId;

            // The root is cast to LinearLayout only after all lookups succeed, so a root of
            // another type throws ClassCastException here. Arguments must follow the constructor
            // order. Thirteen share the Button type and five share SubmitButton, so a swap would
            // compile and bind the wrong button.
            return new DialogShareIndexNightBinding(
                (android.widget.LinearLayout) view,
                btnBlackAuthor,
                btnCache,
                btnCancel,
                btnDislike,
                btnFavorites,
                btnFeedback,
                btnGroup,
                btnLaterRead,
                btnLink,
                btnQq,
                btnQz,
                btnSave,
                btnSpeed,
                btnSubtitle,
                btnSystem,
                btnWechat,
                btnWeibo,
                layoutListHeader
            );
        }
        // The numeric ID is resolved to its full resource name so the message says which view is
        // absent.
        final String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, as the documented contract of bind
        // states.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
