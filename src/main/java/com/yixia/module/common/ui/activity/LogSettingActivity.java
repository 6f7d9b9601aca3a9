/*
 * Log settings screen showing a device id hashed with MD5, the current log level, and the network
 * log address and port from the local config. Picking a level from an action sheet updates
 * LogConfig and persists it. The OK button sends logs through LogController. Save parses the port,
 * enables NetworkLogger, and stores the address and port in the local config.
 */
package com.yixia.module.common.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.ixrorel.basic.utils.MD5;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.common.core.controller.LogController;
import com.yixia.module.common.ui.R;
import com.yixia.module.common.ui.view.KVWidget;

import app.util.ToastUtils;
import app.ui.dialog.DialogText;
import app.ui.dialog.ActionSheetDialog;
import app.helper.DeviceUtils;
import app.log.LogConfig;
import app.storage.AppStore;
import app.netlog.NetworkLogger;
import app.manager.Managers;

/**
 * 当前添加网络收集日志地址
 */
public class LogSettingActivity extends BaseActivity {
    private KVWidget idWidget;
    private KVWidget channelWidget;
    private EditText inputAddress;
    private EditText inputPort;

    /**
     * Level labels; each label's index is the numeric level passed to LogConfig, so their order
     * matters.
     */
    private final String[] arr = new String[]{"全部", "开发", "信息", "警告", "错误", "崩溃", "关闭"};

    @Override
    public void initListener() {
        idWidget = findViewById(R.id.tv_id);
        channelWidget = findViewById(R.id.channel_tv);
        inputAddress = findViewById(R.id.input_address);
        inputPort = findViewById(R.id.input_port);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void initAfterReady() {
        // The system id is hashed with MD5, a fixed suffix is appended, and the result is hashed
        // with MD5 again, so the raw id is not shown.
        idWidget.setContent(MD5.md5String(MD5.md5String(DeviceUtils.getFinalSystemId(activity)) + "123321"));
        channelWidget.setContent(arr[LogConfig.getLogLevel()]);

        inputAddress.setText(Managers.getLocalConfigManager().getConfig().getLogAddress());
        inputPort.setText(String.valueOf(Managers.getLocalConfigManager().getConfig().getLogPort()));
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_setting;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.channel_tv) {
            DialogText[] dialogTexts = new DialogText[arr.length];
            for (int i = 0; i < arr.length; i++) {
                dialogTexts[i] = new DialogText(arr[i]);
            }
            ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(activity);
            builder.setItems(dialogTexts);
            builder.setCancelText(new DialogText("取消", false, 0.0F, Color.RED));
            builder.setItemClickListener((dialog, which) -> onLevelSelected(dialog, which));
            builder.create().show();
        } else if (v.getId() == R.id.btn_ok) {
            // The button is disabled before sending, and this class never turns it back on.
            v.setClickable(false);
            v.setEnabled(false);
            LogController.getInstance(getApplicationContext()).send(this, "USER");
        } else if (v.getId() == R.id.btn_save) {
            saveLogSettings();
        }
    }


    /**
     * 应用日志
     */
    private void applyLogLevel(int position) {
        // Negative indices are ignored. Any other index updates the label, the live LogConfig
        // level and the stored log_level; for example, 4 selects the fifth label.
        if (position < 0) {
            return;
        }
        channelWidget.setContent(arr[position]);
        LogConfig.setLogLevel(position);
        AppStore.getInstance().putInt("log_level", position);
    }

    /**
     * 选择日志等级
     */
    private void onLevelSelected(DialogInterface dialog, int which) {
        applyLogLevel(which);
    }

    private void saveLogSettings() {
        // An empty address or port returns without any toast.
        if (inputAddress.getText().length() == 0 || inputPort.getText().length() == 0) {
            return;
        }
        String address = inputAddress.getText().toString();
        try {
            // A non-numeric port throws here, before anything is enabled or saved, and shows the
            // failure toast. If enable throws, the config is likewise left unsaved.
            int port = Integer.parseInt(inputPort.getText().toString());
            NetworkLogger.getInstance().enable(address, port);
            Managers.getLocalConfigManager().getConfig().setLogAddress(address);
            Managers.getLocalConfigManager().getConfig().setLogPort(port);
            Managers.getLocalConfigManager().saveConfig();
            ToastUtils.show(activity, "设置成功");
        } catch (Exception e) {
            ToastUtils.show(activity, "设置失败");
        }
    }
}
