/*
 * Holds typed references to the four views of the fragment_index layout, whose root is a
 * FrameLayout. inflate creates the layout and hands it to bind, which looks each view up by id and
 * builds the holder only when all four are found. getRoot returns the inflated root for the caller
 * to attach or show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yixia.know.R;
import com.yixia.know.widgets.BottomNavWidget;
import com.yixia.module.common.ui.view.CircleProgressBar;

public final class FragmentIndexBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager2 navHostFragment;

    @NonNull
    public final CircleProgressBar progressBar;

    @NonNull
    public final ImageView rightFlagImage;

    @NonNull
    public final BottomNavWidget widgetBottomNavigation;

    private FragmentIndexBinding(@NonNull FrameLayout rootView, @NonNull ImageView rightFlagImage,
            @NonNull ViewPager2 navHostFragment, @NonNull CircleProgressBar progressBar,
            @NonNull BottomNavWidget widgetBottomNavigation) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.progressBar = progressBar;
        this.rightFlagImage = rightFlagImage;
        this.widgetBottomNavigation = widgetBottomNavigation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container.
     */
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view itself, so the result is the
        // layout root, not the parent. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIndexBinding bind(@NonNull View rootView) {
        // Looks up every required view; the id of the first missing one is reported.
        int id;
        // Each id is stored before its lookup, so after a break id still names the lookup that
        // returned null.
        missingId: {
            id = R.id.iv_right_flag;
            ImageView rightFlagImage = rootView.findViewById(R.id.iv_right_flag);
            if (rightFlagImage == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            ViewPager2 navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            CircleProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.widget_bottom_navigation;
            BottomNavWidget widgetBottomNavigation = rootView.findViewById(R.id.widget_bottom_navigation);
            if (widgetBottomNavigation == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a view with another root type fails with
            // ClassCastException.
            return new FragmentIndexBinding((FrameLayout) rootView, rightFlagImage, navHostFragment,
                    progressBar, widgetBottomNavigation);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
