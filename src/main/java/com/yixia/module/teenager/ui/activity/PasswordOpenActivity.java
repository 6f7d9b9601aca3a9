/*
 * Runs the two-entry password setup that turns minor mode on. updateStep switches the screen
 * between a first entry and a confirmation entry, and the input listener keeps the first value in
 * password and compares the second against it. On a match the next button is armed: it either
 * stores the password on the device through saveAndFinish or sends it to the server first through
 * requestSetPassword, depending on checkLogin(false). saveAndFinish posts the open event and
 * returns RESULT_OK to the caller with the close-mode extra set to false.
 */
package com.yixia.module.teenager.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.teenager.core.bean.ModeInfoBean;
import com.yixia.module.teenager.ui.R;
import com.yixia.module.teenager.ui.event.KidsEventBean;
import com.yixia.module.teenager.ui.view.PasswordView;

import app.http.HttpTool;
import app.http.ResultCallback;
import app.util.ToastUtils;
import app.manager.Managers;
import teenager.core.api.OpenModeRequest;
import teenager.ui.TeenagerModeManager;

/**
 * 开启未成年模式 之 开启密码页
 * 两次输入验证码，一致后保存或进行设置请求
 */

public class PasswordOpenActivity extends BaseActivity {

    private static final int STEP_INPUT = 0;
    private static final int STEP_VERIFY = 1;
    /**
     * Current phase, written only by updateStep; the input listener reads it to decide whether a
     * completed entry is the first value or its confirmation.
     */
    private int step = STEP_INPUT;
    /**
     * Trimmed first entry; the confirmation must equal it, and it is the value that gets stored or
     * sent.
     */
    private String password;
    private PasswordView passwordView;
    private TextView titleView, descView;
    private com.yixia.module.common.ui.view.Button nextButton;


    @Override
    public void initListener() {
        passwordView = findViewById(R.id.verify_code_password);
        titleView = findViewById(R.id.tv_password_title);
        descView = findViewById(R.id.tv_password_desc);
        nextButton = (com.yixia.module.common.ui.view.Button) findViewById(R.id.btn_password_next);
    }

    @Override
    public void initAfterReady() {
        //软键盘始终显示
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Starting in the input phase clears and focuses the password view and hides the next
        // button until confirmation begins.
        updateStep(STEP_INPUT);
        passwordView.setInputCompleteListener(new PasswordView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                switch (step) {
                    case STEP_INPUT:
                        // Keeps the first entry, then moves to confirmation, which clears the view
                        // so the second entry starts empty.
                        password = passwordView.getEditContent().trim();
                        updateStep(STEP_VERIFY);
                        break;
                    case STEP_VERIFY:
                        // When checkLogin(false) returns false the password is only saved on the
                        // device; otherwise the server must accept it first. A mismatch shows a
                        // toast and leaves the step and the typed value as they are.
                        if (getInputText().equals(password)) {
                            nextButton.setSelected(true);
                            nextButton.setOnClickListener(view -> {
                                if (!checkLogin(false)) {
                                    saveAndFinish();
                                } else {
                                    requestSetPassword();
                                }
                            });
                        } else {
                            ToastUtils.show(PasswordOpenActivity.this, PasswordOpenActivity.this.getString(R.string.mpbusiness_addiction_verify_code_not_same));
                        }

                        break;
                }

            }

            @Override
            public void onInputIncomplete() {
                // Called when the entry is no longer complete; it turns the button's selected look
                // off.
                nextButton.setSelected(false);
            }
        });
    }

    @Override
    public void loadData() {
        findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.teenager_sdk_activity_password_open;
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

    }

    /**
     * 保存密码，设置open状态，回传结果，然后finish
     */
    private void saveAndFinish() {
        // Stores the password, announces the mode as open and hands SetKidsModeActivity a result
        // Intent; because that Intent is non-null, the caller finishes too.
        Managers.getKidModeManager().setPassword(password);
        TeenagerModeManager.getInstance().postEvent(KidsEventBean.Action.ACTION_OPEN);
        Intent intent = new Intent();
        intent.putExtra(SetKidsModeActivity.EXTRA_CLOSE_MODE, false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取输入的验证码
     */
    private String getInputText() {
        // A null entry becomes an empty string, so the comparison with password runs without a
        // null check.
        if (passwordView.getEditContent() != null) {
            return passwordView.getEditContent().trim();
        }
        return "";
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 第一次输入和第二次确认的显示切换
     */
    private void updateStep(int step) {
        switch (step) {
            case STEP_INPUT:
                titleView.setText(getString(R.string.mpbusiness_addiction_verify_input_title));
                descView.setText(getString(R.string.mpbusiness_addiction_verify_input_desc));
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when the confirmation step shows it.
                nextButton.setVisibility(View.INVISIBLE);
                break;
            case STEP_VERIFY:
                titleView.setText(getString(R.string.mpbusiness_addiction_verify_title));
                descView.setText(getString(R.string.mpbusiness_addiction_verify_desc));
                nextButton.setSelected(false);
                nextButton.setVisibility(View.VISIBLE);
                break;
        }
        // Both phases start from an empty, focused input, and step is assigned only after the
        // views show the new phase.
        passwordView.clearInput();
        passwordView.focusInput();
        this.step = step;
    }

    /**
     * 请求服务端开启未成年模式
     */
    private void requestSetPassword() {
        disposables.add(HttpTool.requestSimple(new OpenModeRequest(password), new ResultCallback<ModeInfoBean>() {
            @Override
            public void onSuccess(ModeInfoBean result) {
                // Success needs a non-null result whose status is non-empty and equal to the
                // string "2". Any other result, or an error, shows the failure toast and leaves
                // the screen open so the next button can be tapped again.
                if (result != null && !TextUtils.isEmpty(result.getStatus()) && result.getStatus().equals("2")) {
                    saveAndFinish();
                } else {
                    ToastUtils.show(PasswordOpenActivity.this, getString(R.string.mpbusiness_addiction_verify_code_set_failed));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.show(PasswordOpenActivity.this, getString(R.string.mpbusiness_addiction_verify_code_set_failed));
            }
        }));
    }
}
