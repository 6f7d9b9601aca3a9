/*
 * Binds a settings screen layout holding a back button, a toolbar with a title, two switches and a
 * set of key-value rows, with no data binding. inflate never attaches during inflation; it
 * attaches by hand afterwards when asked. bind looks up each required view in a fixed order, and
 * the first view it cannot find stops the lookup and becomes an exception naming that view's
 * resource. When all fourteen are found, they go to the private constructor along with the root
 * cast to a linear layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.KVWidget;

public final class LocalDevConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final KVWidget btnMoreInfo;

    @NonNull
    public final KVWidget buildTimeTv;

    @NonNull
    public final KVWidget buildTypesTv;

    @NonNull
    public final KVWidget channelTv;

    @NonNull
    public final KVWidget configPay;

    @NonNull
    public final SwitchMaterial configRecSwitch;

    @NonNull
    public final SwitchMaterial configSwitch;

    @NonNull
    public final KVWidget itemCrash;

    @NonNull
    public final KVWidget itemLog;

    @NonNull
    public final KVWidget itemServerAddress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final KVWidget tvVersion;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * views is null.
     */
    private LocalDevConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull KVWidget btnMoreInfo, @NonNull KVWidget buildTimeTv,
            @NonNull KVWidget buildTypesTv, @NonNull KVWidget channelTv,
            @NonNull KVWidget configPay, @NonNull SwitchMaterial configRecSwitch,
            @NonNull SwitchMaterial configSwitch, @NonNull KVWidget itemCrash,
            @NonNull KVWidget itemLog, @NonNull KVWidget itemServerAddress,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
            @NonNull KVWidget tvVersion) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnMoreInfo = btnMoreInfo;
        this.buildTimeTv = buildTimeTv;
        this.buildTypesTv = buildTypesTv;
        this.channelTv = channelTv;
        this.configPay = configPay;
        this.configRecSwitch = configRecSwitch;
        this.configSwitch = configSwitch;
        this.itemCrash = itemCrash;
        this.itemLog = itemLog;
        this.itemServerAddress = itemServerAddress;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalDevConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there are no parent layout params and nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalDevConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach even when a parent is given, so the inflated root is returned
        // instead of the parent, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_local_dev_config, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true requires a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalDevConfigBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the code after the labeled block knows which
        // view was missing.
        int id;
        // Each failed lookup breaks out of this block, and only a full success returns from inside
        // it.
        missingId: {
            id = R.id.btn_back;
            // findViewById searches the root and all its descendants, so each view may sit at any
            // depth.
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_more_info;
            KVWidget btnMoreInfo = rootView.findViewById(id);
            if (btnMoreInfo == null) {
                break missingId;
            }

            id = R.id.build_time_tv;
            KVWidget buildTimeTv = rootView.findViewById(id);
            if (buildTimeTv == null) {
                break missingId;
            }

            id = R.id.build_types_tv;
            KVWidget buildTypesTv = rootView.findViewById(id);
            if (buildTypesTv == null) {
                break missingId;
            }

            id = R.id.channel_tv;
            KVWidget channelTv = rootView.findViewById(id);
            if (channelTv == null) {
                break missingId;
            }

            id = R.id.config_pay;
            KVWidget configPay = rootView.findViewById(id);
            if (configPay == null) {
                break missingId;
            }

            id = R.id.config_rec_switch;
            SwitchMaterial configRecSwitch = rootView.findViewById(id);
            if (configRecSwitch == null) {
                break missingId;
            }

            id = R.id.config_switch;
            SwitchMaterial configSwitch = rootView.findViewById(id);
            if (configSwitch == null) {
                break missingId;
            }

            id = R.id.item_crash;
            KVWidget itemCrash = rootView.findViewById(id);
            if (itemCrash == null) {
                break missingId;
            }

            id = R.id.item_log;
            KVWidget itemLog = rootView.findViewById(id);
            if (itemLog == null) {
                break missingId;
            }

            id = R.id.item_server_address;
            KVWidget itemServerAddress = rootView.findViewById(id);
            if (itemServerAddress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            KVWidget tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, and any other root type fails here
            // with a class cast error.
            return new LocalDevConfigBinding((LinearLayout) rootView, btnBack, btnMoreInfo,
                    buildTimeTv, buildTypesTv, channelTv, configPay, configRecSwitch, configSwitch,
                    itemCrash, itemLog, itemServerAddress, toolbar, toolbarTitle, tvVersion);
        }
        // getResourceName turns the missing id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
