/*
 * Password gate that lets the user keep using the app while teenager mode restricts it. A
 * logged-out user's input is compared with the locally stored password, while a logged-in user's
 * input is checked with CheckPwdRequest, where only result code 1 counts. A correct password calls
 * TeenagerModeManager.onVideoStart and then closes the page. The forget link goes to login or to
 * the forget-password page depending on checkLogin(true), and the base class continues the
 * forgot-password flow after login.
 */
package com.yixia.module.teenager.ui.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.yixia.module.teenager.core.bean.ModeInfoBean;
import com.yixia.module.teenager.ui.R;
import com.yixia.module.teenager.ui.view.PasswordView;

import app.manager.Managers;
import teenager.core.api.CheckPwdRequest;
import teenager.ui.TeenagerModeManager;
import app.http.HttpTool;
import app.http.SimpleResultCallback;
import app.util.ToastUtils;

/**
 * 输入密码后即可继续使用
 */
public class PasswordKeepOnActivity extends BaseForgetPswActivity implements View.OnClickListener {

    private PasswordView passwordView;
    private TextView titleView;
    private TextView descView;
    private TextView forgetView;

    private boolean keepOnFlag = false;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Null edit content becomes "", and the text is trimmed before any comparison or request.
     */
    private String readInputPassword() {
        return passwordView.getEditContent() != null ?
                passwordView.getEditContent().trim() : "";
    }

    /**
     * 验证旧密码是否正确
     */
    private void verifyOldPassword() {
        // A new request is built for every attempt, and its own result code is read in the
        // callback.
        final CheckPwdRequest request = new CheckPwdRequest();
        request.addParam("oldPassword", readInputPassword());
        disposables.add(HttpTool.requestSimple(request, new SimpleResultCallback<ModeInfoBean>() {
            @Override
            public void onSuccess(ModeInfoBean result) {
                // onVideoStart runs before finish() so playback can resume as the gate closes.
                if (request.getResult().getCode() == 1) {
                    TeenagerModeManager.getInstance().onVideoStart();
                    finish();
                } else {
                    // A wrong password clears the input; onError below only shows the message and
                    // keeps the input.
                    passwordView.clearInput();
                    ToastUtils.show(PasswordKeepOnActivity.this, getString(R.string.mpbusiness_addiction_verify_code_not_success));
                }
            }

            @Override
            public void onError(int errCode, String message) {
                ToastUtils.show(PasswordKeepOnActivity.this, message);
            }
        }));
    }

    @Override
    public void initListener() {
        passwordView = findViewById(R.id.verify_code_password);
        titleView = findViewById(R.id.tv_password_title);
        descView = findViewById(R.id.tv_password_desc);
        forgetView = findViewById(R.id.tv_password_forget);
    }

    @Override
    public void initAfterReady() {
        titleView.setText(getString(R.string.mpbusiness_addiction_verify_input_title2));
        descView.setText(getString(R.string.mpbusiness_addiction_verify_input_title2));
        descView.setText(getString(R.string.mpbusiness_addiction_verify_code_goon));
        passwordView.clearInput();
        passwordView.focusInput();

        String text = getString(R.string.teenager_sdk_forget_password);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The colour here is a literal rather than the resource the other pages use; characters 4
        // to 7 are coloured, so the text needs at least 8 characters.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#478dff")), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgetView.setText(ssb);
    }

    @Override
    public int getLayoutId() {
        return R.layout.teenager_sdk_activity_password_close;
    }

    @Override
    public void loadData() {
        // bindInputListener also attaches the forget-link click handler, so it must run after
        // initListener has found the views.
        bindInputListener();
        findViewById(R.id.btn_back).setOnClickListener((this::onBackClick));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void bindInputListener() {
        forgetView.setOnClickListener(this);
        passwordView.setInputCompleteListener(new PasswordView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                if (!checkLogin(false)) {
                    String localPd = Managers.getKidModeManager().getPassword();
                    // In the local path a mismatch only shows a toast and keeps the input, unlike
                    // the server path, which clears it.
                    if (!TextUtils.equals(localPd, readInputPassword())) {
                        ToastUtils.show(PasswordKeepOnActivity.this, getString(R.string.mpbusiness_addiction_verify_code_not_success));
                    } else {
                        TeenagerModeManager.getInstance().onVideoStart();
                        finish();
                    }
                } else {
                    verifyOldPassword();
                }
            }

            @Override
            public void onInputIncomplete() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_password_forget) {
            passwordView.clearInput();
            // Passes true to checkLogin, unlike the false passed at the input check; a false
            // result opens the login page.
            if (!checkLogin(true)) {
                openLoginPage();
            } else {
                openForgetPasswordWebView();
            }
        } else if (id == R.id.iv_back) {
            onBackPressed();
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
    public boolean shouldHideKeyboard() {
        return false;
    }
}
