/*
 * View binding for a bottom navigation bar whose layout is merged straight into a host ViewGroup.
 * inflate adds the layout's children to the given parent and then binds against that parent, so
 * the parent becomes the binding's root. bind looks up five required children by id in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name.
 * Otherwise it returns a binding that holds all five views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.know.widgets.BottomNavCenterItemView;
import com.yixia.module.common.ui.view.CenterButton;

import java.util.Objects;

public final class BottomNavBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final CenterButton btnNavigationHome;

    @NonNull
    public final BottomNavCenterItemView btnNavigationIssue;

    @NonNull
    public final CenterButton btnNavigationMine;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final View viewFlag;

    private BottomNavBinding(@NonNull View rootView, @NonNull CenterButton btnNavigationHome,
            @NonNull BottomNavCenterItemView btnNavigationIssue,
            @NonNull CenterButton btnNavigationMine, @NonNull ImageView ivBg,
            @NonNull View viewFlag
    ) {
        this.rootView = rootView;
        this.btnNavigationHome = btnNavigationHome;
        this.btnNavigationIssue = btnNavigationIssue;
        this.btnNavigationMine = btnNavigationMine;
        this.ivBg = ivBg;
        this.viewFlag = viewFlag;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    // The layout is merged into the parent, which then serves as the root
    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent", because a merged layout cannot be inflated without
        // a container.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null parent, so the children land directly
        // inside it.
        inflater.inflate(R.layout.widget_bottom_nav, parent);
        return bind(parent);
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        // Holds the id of the last looked-up view, reported if it is missing
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view's id,
        // which skips the return below.
        missingId: {
            id = R.id.btn_navigation_home;
            CenterButton btnNavigationHome = rootView.findViewById(id);
            if (btnNavigationHome == null) {
                break missingId;
            }

            id = R.id.btn_navigation_issue;
            BottomNavCenterItemView btnNavigationIssue = rootView.findViewById(id);
            if (btnNavigationIssue == null) {
                break missingId;
            }

            id = R.id.btn_navigation_mine;
            CenterButton btnNavigationMine = rootView.findViewById(id);
            if (btnNavigationMine == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.view_flag;
            View viewFlag = rootView.findViewById(id);
            if (viewFlag == null) {
                break missingId;
            }

            // This line is reached only when all five lookups have found a view.
            return new BottomNavBinding(rootView, btnNavigationHome, btnNavigationIssue, btnNavigationMine, ivBg, viewFlag);
        }
        // For example, if iv_bg is absent, id still holds its value and the message names it;
        // view_flag is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
