package video.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yixia.module.video.core.R;

import java.util.Objects;

/**
 * Binding class for {@code m_video_activity_full_screen.xml}
 */
public final class ActivityFullScreenBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 root;

    /**
     * The bound @id view.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPage;

    /**
     * Constructor.
     * @param view the view to bind. Cannot be {@code null}.
     * @param viewPage See {@link #viewPage}. Cannot be {@code null}.
     */
    private ActivityFullScreenBinding(
        @NonNull final androidx.viewpager2.widget.ViewPager2 view,
        @NonNull final androidx.viewpager2.widget.ViewPager2 viewPage
    ) {
        // root and viewPage are the same ViewPager2 object, because the layout's root view is
        // itself the bound view.
        this.root = view;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public androidx.viewpager2.widget.ViewPager2 getRoot() {
        return root;
    }

    /**
     * Inflates and binds the layout for a {@link ActivityFullScreenBinding}.
     * @param inflater The inflater to use to inflate the layout.
     * It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException if {@code inflater} is {@code null}.
     */
    @NonNull
    public static ActivityFullScreenBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated view gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds the layout for a {@link ActivityFullScreenBinding}.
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
    public static ActivityFullScreenBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passing parent with attach false still lets parent supply layout params. Attaching is
        // done separately so that the inflated root, not parent, is what gets bound.
        final android.view.View view =
            inflater.inflate(R.layout.m_video_activity_full_screen, parent, false);
        if (attachToParent) {
            // This is the only place parent is dereferenced. A null parent is fine unless
            // attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a {@link ActivityFullScreenBinding} to a layout
     * that has already been inflated into a {@link android.view.View}.
     * @param view The layout view to bind. It must not be {@code null}.
     * @return The new instance.
     * @throws java.lang.NullPointerException If {@code view} is {@code null}.
     */
    @NonNull
    public static ActivityFullScreenBinding bind(@NonNull final android.view.View view) {
        // No child lookup is needed. The cast below throws ClassCastException if the root is not a
        // ViewPager2.
        Objects.requireNonNull(view, "rootView");
        final androidx.viewpager2.widget.ViewPager2 viewPage =
            (androidx.viewpager2.widget.ViewPager2) view;
        return new ActivityFullScreenBinding(viewPage, viewPage);
    }
}
