/*
 * View binding for a login screen laid out in a ConstraintLayout, with a close button, a one-key
 * login button, a FrameLayout body and a top navigation bar. Inflation always happens detached
 * first; the root is added to the parent only when attachToParent is true, and the result is then
 * handed to bind. bind resolves the four required views in order and returns a binding only when
 * all of them exist. Otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.knowvideos.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

public final class LoginCommonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btLoginClose;

    @NonNull
    public final Button btOneKeyLogin;

    @NonNull
    public final FrameLayout frameBody;

    @NonNull
    public final TopNavigationWidgets loginTopBar;

    private LoginCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btLoginClose,
            @NonNull Button btOneKeyLogin, @NonNull FrameLayout frameBody,
            @NonNull TopNavigationWidgets loginTopBar
    ) {
        this.rootView = rootView;
        this.btLoginClose = btLoginClose;
        this.btOneKeyLogin = btOneKeyLogin;
        this.frameBody = frameBody;
        this.loginTopBar = loginTopBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither a parent nor attaching, so the returned root carries no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching, so parent still shapes the root's layout
        // parameters.
        View root = inflater.inflate(com.yixia.know.R.layout.activity_login_common, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginCommonBinding bind(@NonNull View rootView) {
        // Holds the id of the last looked-up view, reported if it is missing
        int id;
        // Each check sets id before its lookup, so a break leaves the missing view's id for the
        // error message.
        missingId: {
            id = R.id.bt_login_close;
            ImageButton btLoginClose = rootView.findViewById(id);
            if (btLoginClose == null) {
                break missingId;
            }

            id = R.id.bt_one_key_login;
            Button btOneKeyLogin = rootView.findViewById(id);
            if (btOneKeyLogin == null) {
                break missingId;
            }

            id = com.yixia.know.R.id.frame_body;
            FrameLayout frameBody = rootView.findViewById(id);
            if (frameBody == null) {
                break missingId;
            }

            id = com.yixia.know.R.id.login_top_bar;
            TopNavigationWidgets loginTopBar = rootView.findViewById(id);
            if (loginTopBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LoginCommonBinding((ConstraintLayout) rootView, btLoginClose, btOneKeyLogin, frameBody,
                    loginTopBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
