package video.ui.binding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yixia.module.video.core.R;

import java.util.Objects;

/**
 * Binding class for {@code m_video_widget_control_portrait_info.xml}
 */
public final class WidgetControlPortraitInfoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final android.view.View root;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.common.ui.view.Button btnFollow;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.widget.TextView btnInfo;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.yixia.module.video.core.view.ImageView ivAvatar;

    /**
     * The bound @id view.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivV;

    /**
     * The bound @id view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCreateTime;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.widget.TextView tvDes;

    /**
     * The bound @id view.
     */
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Constructor.
     * @param view the view to bind. Cannot be {@code null}.
     * @param btnFollow See {@link #btnFollow}. Cannot be {@code null}.
     * @param btnInfo See {@link #btnInfo}. Cannot be {@code null}.
     * @param ivAvatar See {@link #ivAvatar}. Cannot be {@code null}.
     * @param ivV See {@link #ivV}. Cannot be {@code null}.
     * @param tvCreateTime See {@link #tvCreateTime}. Cannot be {@code null}.
     * @param tvDes See {@link #tvDes}. Cannot be {@code null}.
     * @param tvName See {@link #tvName}. Cannot be {@code null}.
     */
    private WidgetControlPortraitInfoBinding(
        @NonNull final android.view.View view,
        @NonNull final com.yixia.module.common.ui.view.Button btnFollow,
        @NonNull final android.widget.TextView btnInfo,
        @NonNull final com.yixia.module.video.core.view.ImageView ivAvatar,
        @NonNull final com.facebook.drawee.view.SimpleDraweeView ivV,
        @NonNull final androidx.appcompat.widget.AppCompatTextView tvCreateTime,
        @NonNull final android.widget.TextView tvDes,
        @NonNull final android.widget.TextView tvName
    ) {
        // Private and assigned once; bind builds an instance only when all seven views were found.
        this.root = view;
        this.btnFollow = btnFollow;
        this.btnInfo = btnInfo;
        this.ivAvatar = ivAvatar;
        this.ivV = ivV;
        this.tvCreateTime = tvCreateTime;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return root;
    }

    /**
     * Inflates and binds the layout for a {@link WidgetControlPortraitInfoBinding}.
     * @param inflater The inflater to use to inflate the layout.
     * It must not be {@code null}.
     * @param parent The parent that the created view will be attached to.
     * It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException if {@code inflater} or {@code parent} is {@code null}.
     */
    @NonNull
    public static WidgetControlPortraitInfoBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final ViewGroup parent
    ) {
        // A null parent is rejected first, since the layout is attached to it and the binding is
        // taken over it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.m_video_widget_control_portrait_info, parent);
        // Lookups search all of parent. Children already present with the same IDs may be matched
        // in place of the new ones.
        return bind(parent);
    }

    /**
     * Binds a {@link WidgetControlPortraitInfoBinding} to a layout
     * that has already been inflated into a {@link android.view.View}.
     * @param view The layout view to bind. It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException If {@code view} is {@code null}
     * or a view required to bind is missing.
     */
    @NonNull
    public static WidgetControlPortraitInfoBinding bind(@NonNull final android.view.View view) {
        // id tracks the current lookup, so the exception names the first missing view, in the
        // order checked below.
        int id;
        missingId: {
            id = R.id.btn_follow;
            // The assignment casts to the declared type. A view of another class under this ID
            // throws ClassCastException rather than the missing-view exception.
            final com.yixia.module.common.ui.view.Button btnFollow = view.findViewById(id);
            if (btnFollow == null) break missingId;

            id = R.id.btn_info;
            final android.widget.TextView btnInfo = view.findViewById(id);
            if (btnInfo == null) break missingId;

            id = R.id.iv_avatar;
            final com.yixia.module.video.core.view.ImageView ivAvatar = view.findViewById(id);
            if (ivAvatar == null) break missingId;

            id = R.id.iv_v;
            final com.facebook.drawee.view.SimpleDraweeView ivV = view.findViewById(id);
            if (ivV == null) break missingId;

            id = R.id.tv_create_time;
            final androidx.appcompat.widget.AppCompatTextView tvCreateTime = view.findViewById(id);
            if (tvCreateTime == null) break missingId;

            id = R.id.tv_des;
            final android.widget.TextView tvDes = view.findViewById(id);
            if (tvDes == null) break missingId;

            id = R.id.tv_name;
            final android.widget.TextView tvName = view.findViewById(id);
            if (tvName == null) break missingId;

            // Arguments follow the constructor order. btnInfo, tvDes and tvName are all TextView,
            // so swapping two of them would compile and bind the wrong view.
            return new WidgetControlPortraitInfoBinding(
                view,
                btnFollow,
                btnInfo,
                ivAvatar,
                ivV,
                tvCreateTime,
                tvDes,
                tvName
            );
        }
        // The numeric ID is resolved to its resource name so the message says which view is
        // absent.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
