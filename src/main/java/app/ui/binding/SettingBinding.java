/*
 * Holds typed references to sixteen views of the activity_setting layout plus its ConstraintLayout
 * root. bind looks each view up by id in a fixed order and builds the holder only when every
 * lookup succeeds. Otherwise it throws with the resource name of the first id not found. inflate
 * creates the layout and routes it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.common.ui.widgets.TopNavigationWidgets;

/**
 * 设置
 *
 */
public final class SettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view with id bt_logout; several field names here do not follow their ids, so match
     * them by the lookups in bind.
     */
    @NonNull
    public final Button bgetbackpassword;

    /**
     * Holds the SwitchCompat with id bt_notification.
     */
    @NonNull
    public final SwitchCompat switchMsg;

    /**
     * Holds the view with id bt_quit_login.
     */
    @NonNull
    public final Button wechatlogin;

    @NonNull
    public final ConstraintLayout checkversion;

    @NonNull
    public final ConstraintLayout clearCache;

    /**
     * Holds the layout with id cl_notification.
     */
    @NonNull
    public final ConstraintLayout messagepushmanage;

    /**
     * Holds the text view with id clearCache_txt, resolved through a second R class.
     */
    @NonNull
    public final TextView hasCache;

    /**
     * Holds the view with id line_notification; line13 and line14 hold line_private_policy and
     * line_user_protocol.
     */
    @NonNull
    public final View line12;

    @NonNull
    public final View line13;

    @NonNull
    public final View line14;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final TopNavigationWidgets settingTopBar;

    @NonNull
    public final TextView tvCurrentVerson;

    @NonNull
    public final TextView tvDevelop;

    /**
     * Holds the text view with id tv_private_policy.
     */
    @NonNull
    public final TextView tvNumbeta;

    /**
     * Holds the text view with id tv_user_protocol.
     */
    @NonNull
    public final TextView tvRecommendedTag;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private SettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button bgetbackpassword,
            @NonNull SwitchCompat switchMsg, @NonNull Button wechatlogin,
            @NonNull ConstraintLayout checkversion, @NonNull ConstraintLayout clearCache,
            @NonNull ConstraintLayout messagepushmanage, @NonNull TextView hasCache,
            @NonNull View line12, @NonNull View line13, @NonNull View line14,
            @NonNull LinearLayout loginLayout, @NonNull TopNavigationWidgets settingTopBar,
            @NonNull TextView tvCurrentVerson, @NonNull TextView tvDevelop,
            @NonNull TextView tvNumbeta, @NonNull TextView tvRecommendedTag) {
        this.rootView = rootView;
        this.bgetbackpassword = bgetbackpassword;
        this.switchMsg = switchMsg;
        this.wechatlogin = wechatlogin;
        this.checkversion = checkversion;
        this.clearCache = clearCache;
        this.messagepushmanage = messagepushmanage;
        this.hasCache = hasCache;
        this.line12 = line12;
        this.line13 = line13;
        this.line14 = line14;
        this.loginLayout = loginLayout;
        this.settingTopBar = settingTopBar;
        this.tvCurrentVerson = tvCurrentVerson;
        this.tvDevelop = tvDevelop;
        this.tvNumbeta = tvNumbeta;
        this.tvRecommendedTag = tvRecommendedTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against a
     * container.
     */
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view itself; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Looks up every required view; the id of the first missing one is reported.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.bt_logout;
            Button bgetbackpassword = rootView.findViewById(R.id.bt_logout);
            if (bgetbackpassword == null) {
                break missingId;
            }

            id = R.id.bt_notification;
            SwitchCompat switchMsg = rootView.findViewById(R.id.bt_notification);
            if (switchMsg == null) {
                break missingId;
            }

            id = R.id.bt_quit_login;
            Button wechatlogin = rootView.findViewById(R.id.bt_quit_login);
            if (wechatlogin == null) {
                break missingId;
            }

            id = R.id.cl_check_version;
            ConstraintLayout checkversion = rootView.findViewById(R.id.cl_check_version);
            if (checkversion == null) {
                break missingId;
            }

            id = R.id.cl_clear_cache;
            ConstraintLayout clearCache = rootView.findViewById(R.id.cl_clear_cache);
            if (clearCache == null) {
                break missingId;
            }

            id = R.id.cl_notification;
            ConstraintLayout messagepushmanage = rootView.findViewById(R.id.cl_notification);
            if (messagepushmanage == null) {
                break missingId;
            }

            // This id and four later ones come from a second R class, so renaming a view in either
            // resource set has to be matched here.
            id = com.yixia.knowvideos.R.id.clearCache_txt;
            TextView hasCache = rootView.findViewById(com.yixia.knowvideos.R.id.clearCache_txt);
            if (hasCache == null) {
                break missingId;
            }

            id = R.id.line_notification;
            View line12 = rootView.findViewById(R.id.line_notification);
            if (line12 == null) {
                break missingId;
            }

            id = R.id.line_private_policy;
            View line13 = rootView.findViewById(R.id.line_private_policy);
            if (line13 == null) {
                break missingId;
            }

            id = R.id.line_user_protocol;
            View line14 = rootView.findViewById(R.id.line_user_protocol);
            if (line14 == null) {
                break missingId;
            }

            id = com.yixia.knowvideos.R.id.ll_login;
            LinearLayout loginLayout = rootView.findViewById(com.yixia.knowvideos.R.id.ll_login);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.setting_top_bar;
            TopNavigationWidgets settingTopBar = rootView.findViewById(R.id.setting_top_bar);
            if (settingTopBar == null) {
                break missingId;
            }

            id = com.yixia.knowvideos.R.id.tv_current_verson;
            TextView tvCurrentVerson = rootView.findViewById(com.yixia.knowvideos.R.id.tv_current_verson);
            if (tvCurrentVerson == null) {
                break missingId;
            }

            id = com.yixia.knowvideos.R.id.tv_develop;
            TextView tvDevelop = rootView.findViewById(com.yixia.knowvideos.R.id.tv_develop);
            if (tvDevelop == null) {
                break missingId;
            }

            id = R.id.tv_private_policy;
            TextView tvNumbeta = rootView.findViewById(R.id.tv_private_policy);
            if (tvNumbeta == null) {
                break missingId;
            }

            id = R.id.tv_user_protocol;
            TextView tvRecommendedTag = rootView.findViewById(R.id.tv_user_protocol);
            if (tvRecommendedTag == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type fails with
            // ClassCastException.
            return new SettingBinding((ConstraintLayout) rootView, bgetbackpassword, switchMsg,
                    wechatlogin, checkversion, clearCache, messagepushmanage, hasCache, line12,
                    line13, line14, loginLayout, settingTopBar, tvCurrentVerson, tvDevelop,
                    tvNumbeta, tvRecommendedTag);
        }
        // getResourceName turns the failed numeric id into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
