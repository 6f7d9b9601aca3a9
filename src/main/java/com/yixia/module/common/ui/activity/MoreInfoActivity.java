/*
 * Extra debug screen for the big-data settings in the local config. It shows the system id
 * (tapping copies it), a debug tag chosen from three options, the cs channel, and four switches
 * for debug display and for low, height and ad printing. Each switch and the tag picker write into
 * the same getBigDate object, then saveConfig persists the whole local config; the three print
 * switches also post that object on EventBus for subscribers. Initial switch states are set in
 * initAfterReady, and listeners are attached in loadData. Other rows open the ad config route and
 * the remote config screen.
 */
package com.yixia.module.common.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.common.ui.R;
import com.yixia.module.common.ui.view.KVWidget;

import app.util.ToastUtils;
import app.ui.dialog.DialogText;
import app.ui.dialog.ActionSheetDialog;
import app.helper.DeviceUtils;
import app.helper.ChannelReader;
import app.manager.Managers;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreInfoActivity extends BaseActivity {
    private KVWidget udidWidget;
    private KVWidget tagWidget;
    private SwitchCompat configSwitch;
    private SwitchMaterial bdLowSwitch;
    private SwitchMaterial bdHeightSwitch;
    private SwitchMaterial bdAdSwitch;

    /**
     * copy udid to ClipboardManager
     */
    private void copyUdid() {
        // 获取剪切板 ClipboardManager 系统服务
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 以纯文本的形式将 content 复制到剪切板
        clip.setPrimaryClip(ClipData.newPlainText("Label", udidWidget.getValue()));
        // Copies the value held by the udid widget, which initAfterReady fills with the system id.
        ToastUtils.show(this, "已复制到剪切板");
    }

    private void onTagSelected(DialogInterface dialog, int which) {
        // 分流标签点击
        dialog.dismiss();
        // The sheet's index is stored directly as the tag: 0 is online, 1 test and 2 pre-release,
        // matching refreshTagText.
        Managers.getLocalConfigManager().getConfig().getBigDate().setDebugTag(which);
        Managers.getLocalConfigManager().saveConfig();
        refreshTagText();
    }

    /**
     * 显示分流选择dialog
     */
    private void showTagDialog() {
        new ActionSheetDialog.Builder(this)
                .setItems(new DialogText[]{new DialogText("线上"), new DialogText("测试"), new DialogText("准上线")})
                .setCancelText(new DialogText("取消"))
                .setItemClickListener((dialog, which) -> onTagSelected(dialog, which))
                .create()
                .show();
    }

    private void refreshTagText() {
        // Maps the stored tag back to its label; any value outside 0 to 2 shows the unknown label.
        switch (Managers.getLocalConfigManager().getConfig().getBigDate().getDebugTag()) {
            case 0:
                // 线上
                tagWidget.setContent("线上");
                break;
            case 1:
                // 测试
                tagWidget.setContent("测试");
                break;
            case 2:
                // 准上线
                tagWidget.setContent("准上线");
                break;
            default:
                tagWidget.setContent("未知");
        }
    }

    @Override
    public void initListener() {
        this.udidWidget = findViewById(R.id.item_udid);
        this.tagWidget = findViewById(R.id.item_tag);
        this.configSwitch = findViewById(R.id.config_switch);
        this.bdLowSwitch = findViewById(R.id.config_bd_switch_low);
        this.bdHeightSwitch = findViewById(R.id.config_bd_switch_height);
        this.bdAdSwitch = findViewById(R.id.config_bd_switch_ad);
    }

    @Override
    public void initAfterReady() {
        udidWidget.setContent(DeviceUtils.getFinalSystemId(activity));
        // These calls only set the checked state; if they run before loadData attaches the
        // listeners, they neither save nor post.
        configSwitch.setChecked(Managers.getLocalConfigManager().getConfig().getBigDate().getShowDebug());
        refreshTagText();
        bdLowSwitch.setChecked(Managers.getLocalConfigManager().getConfig().getBigDate().getPrintLow());
        bdHeightSwitch.setChecked(Managers.getLocalConfigManager().getConfig().getBigDate().getPrintHeight());
        bdAdSwitch.setChecked(Managers.getLocalConfigManager().getConfig().getBigDate().getPrintAd());
    }

    @Override
    public void onDelayedStart() {
        showChannelTag();
    }

    @Override
    public void loadData() {
        // Listeners are attached after the initial states are set, so, given that order, the
        // setChecked calls in initAfterReady trigger no saves or events. This switch only saves;
        // unlike the print switches, it posts no event.
        this.configSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Managers.getLocalConfigManager().getConfig().getBigDate().setShowDebug(isChecked);
            Managers.getLocalConfigManager().saveConfig();
        });
        this.bdLowSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Managers.getLocalConfigManager().getConfig().getBigDate().setPrintLow(isChecked);
            Managers.getLocalConfigManager().saveConfig();
            // Posts the shared big-data config object itself after saving, so subscribers read the
            // updated flags.
            EventBus.getDefault().post(Managers.getLocalConfigManager().getConfig().getBigDate());
        });
        this.bdHeightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Managers.getLocalConfigManager().getConfig().getBigDate().setPrintHeight(isChecked);
            Managers.getLocalConfigManager().saveConfig();
            EventBus.getDefault().post(Managers.getLocalConfigManager().getConfig().getBigDate());
        });
        this.bdAdSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Managers.getLocalConfigManager().getConfig().getBigDate().setPrintAd(isChecked);
            Managers.getLocalConfigManager().saveConfig();
            EventBus.getDefault().post(Managers.getLocalConfigManager().getConfig().getBigDate());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_info;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.item_udid) {
            copyUdid();
        } else if (v.getId() == R.id.item_ad) {
            // Opens the ad config screen by router path rather than by class.
            ARouter.getInstance().build("/home/config/ad").navigation();
        } else if (v.getId() == R.id.item_config) {
            startActivity(new Intent(this, RemoteConfigActivity.class));
        } else if (v.getId() == R.id.item_tag) {
            showTagDialog();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Called from onDelayedStart rather than initAfterReady; it reads the cs channel through
     * ChannelReader and shows it.
     */
    private void showChannelTag() {
        KVWidget csTagWidget = findViewById(R.id.tv_cs_tag);
        String csChannel = new ChannelReader().readCsChannel(getApplicationContext());
        csTagWidget.setContent(csChannel);
    }
}
