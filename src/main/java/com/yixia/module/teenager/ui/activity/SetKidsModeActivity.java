/*
 * Shows whether minor mode is on, judged by whether a password is stored, and routes to the open,
 * close or change-password screen. Each child is started with request code 0, and any result
 * Intent it returns closes this screen as well.
 */
package com.yixia.module.teenager.ui.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.manager.Managers;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.common.ui.view.Button;
import com.yixia.module.teenager.ui.R;

/**
 * 设置开启和修改验证码
 */
public class SetKidsModeActivity extends BaseActivity {

    /**
     * Key of the result extra; PasswordOpenActivity sets it to false when it turns the mode on.
     */
    public static final String EXTRA_CLOSE_MODE = "close_mode_activity";
    private TextView titleView;
    private TextView updatePasswordView;
    private Button modeButton;

    @Override
    public void initListener() {
        titleView = findViewById(R.id.tv_kids_mode_title);
        updatePasswordView = findViewById(R.id.tv_kids_mode_update_password);
        modeButton = findViewById(R.id.btn_kids_mode);
    }

    @Override
    public void initAfterReady() {
        // A stored password means the mode is on, so the button offers to close it and the
        // change-password link is shown.
        if (Managers.getKidModeManager().hasPassword()) {
            titleView.setText(R.string.teenager_sdk_mode_open);
            modeButton.setText(R.string.teenager_sdk_set_mode_close);
            updatePasswordView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(R.string.teenager_sdk_mode_close);
            modeButton.setText(R.string.teenager_sdk_set_mode_open);
            updatePasswordView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        updatePasswordView.setOnClickListener(this::openPasswordEdit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.teenager_sdk_activity_mode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the data Intent is checked, not requestCode or resultCode. A child that finishes
        // without setting a result, such as PasswordOpenActivity's back button, leaves this screen
        // open.
        if (data != null) {
            finish();
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
            return;
        }
        // Clicks other than back go to closing when a password exists and to opening when none
        // does.
        if (Managers.getKidModeManager().hasPassword()) {
            Intent intent = new Intent(this, PasswordCloseActivity.class);
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(this, PasswordOpenActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    private void openPasswordEdit(View v) {
        Intent intent = new Intent(this, PasswordEditActivity.class);
        startActivityForResult(intent, 0);
    }
}
