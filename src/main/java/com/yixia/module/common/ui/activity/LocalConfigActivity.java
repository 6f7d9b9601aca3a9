/*
 * Developer-options screen, reached through the router path declared below. It shows the server
 * address, log level, channel, version, build type and build time, and links to the server
 * switcher, log settings and more-info screens. Server address and log level are refreshed in
 * onResume, so changes made on the server and log screens appear on return; the other fields are
 * filled once in initAfterReady. A switch persists a develop flag in AppStore, and a confirm
 * dialog can raise a deliberate crash.
 */
package com.yixia.module.common.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.common.ui.R;
import com.yixia.module.common.ui.view.KVWidget;

import app.base.AppConstants;
import app.ui.dialog.DialogText;
import app.ui.dialog.MessageDialog;
import app.upload.http.HttpConstants;
import app.helper.ChannelReader;
import app.storage.AppStore;
import app.log.LogConfig;

import java.text.SimpleDateFormat;
import java.util.Locale;

@Route(path = "/common/develop", name = "开发者选项")
public class LocalConfigActivity extends BaseActivity {

    /**
     * 模拟崩溃
     */
    private void showCrashDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.setTitle(new DialogText("你确定要测试崩溃吗？"));
        builder.setMessage(new DialogText("没事瞎测试，被我抓到打死你！"));
        builder.setCancelText(new DialogText("取消"));
        builder.setOkText(new DialogText("给我蹦"), (dialog, which) -> {
            // Parsing non-numeric text throws NumberFormatException on the main thread, which is
            // the simulated crash; the print is never reached.
            System.out.println(Integer.parseInt("崩溃测试"));
        });
        builder.create().show();
    }

    /**
     * 显示服务器地址
     */
    private void showServerAddress() {
        KVWidget itemServerAddress = findViewById(R.id.item_server_address);
        // Shows firstValue immediately followed by secondValue, with no separator between them.
        itemServerAddress.setContent(String.format(Locale.CHINA,
                "%s%s",
                HttpConstants.firstValue,
                HttpConstants.secondValue));
    }

    /**
     * 显示编译时间
     */
    private void showBuildTime() {
        KVWidget htKVWidget = findViewById(R.id.build_time_tv);
        // Formats BUILD_TIME with a fixed date-time pattern in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        htKVWidget.setContent(sdf.format(AppConstants.BUILD_TIME));
    }

    private void showBuildType() {
        KVWidget kvWidget = findViewById(R.id.build_types_tv);
        kvWidget.setContent(AppConstants.BUILD_TYPE);
    }

    @Override
    public void onResume() {
        super.onResume();
        showServerAddress();
        showLogLevel();
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void initAfterReady() {
        initDevelopSwitch();
        showChannel();
        showVersion();
        showBuildType();
        showBuildTime();
        showPayConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_config;
    }

    @Override
    public void onClick(View v) {
        // Each row is routed by its view id; ids not listed here are ignored.
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.item_server_address) {
            startActivity(new Intent(activity, ChangeSeverActivity.class));
        } else if (v.getId() == R.id.item_log) {
            startActivity(new Intent(activity, LogSettingActivity.class));
        } else if (v.getId() == R.id.item_crash) {
            showCrashDialog();
        } else if (v.getId() == R.id.btn_more_info) {
            startActivity(new Intent(activity, MoreInfoActivity.class));
        }
    }

    private void showChannel() {
        KVWidget kvWidget = findViewById(R.id.channel_tv);
        kvWidget.setContent(new ChannelReader().readAssetChannel(getApplicationContext()));
    }

    private void initDevelopSwitch() {
        // The flag defaults to off when the key was never written, and every toggle writes back
        // immediately under the same key.
        boolean isDevelop = AppStore.getInstance().getBoolean("local_config_develop", false);
        SwitchMaterial configSwitch = findViewById(R.id.config_switch);
        configSwitch.setChecked(isDevelop);
        configSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> AppStore.getInstance().putBoolean("local_config_develop", isChecked));
    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void loadData() {

    }

    /**
     * 显示日志等级
     */
    private void showLogLevel() {
        // Labels are indexed by LogConfig's level, so level 0 shows the first label and level 6
        // the last; the log settings screen uses the same order.
        String[] logLevels = new String[]{"全部", "开发", "信息", "警告", "错误", "崩溃", "关闭"};
        KVWidget logItem = findViewById(R.id.item_log);
        int level = LogConfig.getLogLevel();
        logItem.setContent(logLevels[level]);
    }


    private void showPayConfig() {
        KVWidget kvWidget = findViewById(R.id.config_pay);
    }

    private void showVersion() {
        KVWidget versionTv = findViewById(R.id.tv_version);
        // Produces text of the form v<version name>  |  v<api version>(api).
        versionTv.setContent(String.format(Locale.CHINA, "v%s  |  v%s(api)", AppConstants.VERSION_NAME, AppConstants.API_VERSION));
    }
}
