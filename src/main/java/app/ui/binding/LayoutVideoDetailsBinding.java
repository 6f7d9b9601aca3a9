/*
 * Binds the layout_video_details layout, which is inflated straight into a parent the caller
 * supplies, and exposes its FrameLayout, two ViewPager2 instances and MagicIndicator. The parent
 * itself becomes the root, so getRoot returns the container passed to inflate rather than a view
 * created here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yixia.know.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutVideoDetailsBinding implements ViewBinding {
    /**
     * Whatever view bind received; after inflate, that view is the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout layoutControllerChild;

    @NonNull
    public final ViewPager2 layoutVideo;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    private LayoutVideoDetailsBinding(@NonNull View rootView,
            @NonNull FrameLayout layoutControllerChild, @NonNull ViewPager2 layoutVideo,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutControllerChild = layoutControllerChild;
        this.layoutVideo = layoutVideo;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout is added into it; a null parent fails here with
        // its name in the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's contents to parent, so the children are
        // found under parent and no separate root is kept.
        inflater.inflate(R.layout.layout_video_details, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutVideoDetailsBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup leaves the block with id naming that view, and a binding is built only
        // if all four views are present.
        missingId: {
            id = R.id.layout_controller_child;
            FrameLayout layoutControllerChild = rootView.findViewById(id);
            if (layoutControllerChild == null) {
                break missingId;
            }

            id = R.id.layout_video;
            ViewPager2 layoutVideo = rootView.findViewById(id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new LayoutVideoDetailsBinding(rootView, layoutControllerChild, layoutVideo,
                    magicIndicator, viewPager);
        }
        // Converts the failing id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
