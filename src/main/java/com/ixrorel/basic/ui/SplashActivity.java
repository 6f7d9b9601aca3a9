/*
 * Base splash screen that gates start-up on privacy consent stored in HeGuiSetting. After
 * BasicActivity.onCreate has run its hooks, it either shows the subclass's privacy dialog or, if
 * consent was already given, calls enterMain(false). Agreeing records consent and runs initApp,
 * which on Android 6 to 9 may first request READ_PHONE_STATE and then resume from
 * onRequestPermissionsResult. It then fills device info, calls initSdks and calls enterMain(true).
 * Refusing finishes the screen.
 */
package com.ixrorel.basic.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.request.DeviceInfoCollector;
import app.storage.BasicPermissions.HeGuiSetting;

/**
 * 闪屏页界面的基础类
 */
public abstract class SplashActivity extends BasicActivity {

    /**
     * The request code for the phone-state request; onRequestPermissionsResult does not check it.
     */
    private static final int REQUEST_PHONE_STATE = 1;

    /**
     * 初始化界面和基础信息
     */
    private void initApp(boolean askPhoneState) {
        // Only API levels 23 through 28 (M up to but not including Q) ask at runtime; the second
        // pass uses askPhoneState false, so a denial does not lead to another prompt.
        if (askPhoneState && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
                // Stops here; initApp runs again from onRequestPermissionsResult once the user
                // answers.
                return;
            }
        }
        // 填写设备信息
        new DeviceInfoCollector().fillDeviceInfo(getApplicationContext());

        initSdks();

        // true marks that consent was just given, unlike enterMain(false) in onCreate.
        enterMain(true);
    }

    /**
     * 用户同意隐私条款后执行的初始化
     */
    public abstract void initSdks();

    /**
     * 进入后续界面
     *
     * @param isFirstLaunch 是否刚完成隐私同意
     */
    public abstract void enterMain(boolean isFirstLaunch);

    /**
     * 显示隐私同意询问
     *
     * @param dismissListener 同意
     * @param refuseListener  拒绝
     */
    public abstract void showPrivacyDialog(
            final DialogInterface.OnClickListener dismissListener,
            final DialogInterface.OnClickListener refuseListener);

    /**
     * 同意被点击
     *
     * @param dialog 弹框
     * @param which  选中
     */
    private void onAgreeClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 隐私设置完成并同意
        HeGuiSetting.enable();
        initApp(true);
    }

    /**
     * 拒绝被点击
     *
     * @param dialog 弹框
     * @param which  选中
     */
    private void onRefuseClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐私条款默认为未同意，用户同意后再进入APP
        if (!HeGuiSetting.isEnabled()) {
            showPrivacyDialog((dialog, which) -> onAgreeClicked(dialog, which)
                    , (dialog, which) -> onRefuseClicked(dialog, which));
        } else {
            enterMain(false);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues start-up whatever the request code or grant results are, so a denial still
        // reaches initSdks and enterMain(true).
        initApp(false);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onDelayedStart() {
    }
}
