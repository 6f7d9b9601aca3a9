/*
 * Three-step password change: the old password, then a new one, then the new one again. The step
 * field chooses what the shared input-complete listener does, and showStep is the only place that
 * changes it. The old password is verified locally when logged out or with CheckPwdRequest when
 * logged in, and is kept in savedOldPassword for the later ResetPasswordRequest. The new password
 * is kept in firstPassword and must match the confirmation. The logged-out path then writes it
 * locally and returns close_mode_activity true; the logged-in path resets it on the server and
 * returns false.
 */
package com.yixia.module.teenager.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import teenager.core.api.ResetPasswordRequest;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.util.ToastUtils;

/**
 * 修改密码页
 */
public class PasswordEditActivity extends BaseForgetPswActivity implements View.OnClickListener {

    /**
     * Step codes for showStep and the input listener switch; they must stay distinct so each case
     * is reached.
     */
    private static final int STEP_OLD_PASSWORD = 0;
    private static final int STEP_NEW_PASSWORD = 1;
    private static final int STEP_CONFIRM_PASSWORD = 2;

    /**
     * Starts at the old-password step; showStep sets it after resetting the input view.
     */
    private int step = STEP_OLD_PASSWORD;
    private boolean dataLoaded = false;
    private String firstPassword; //记录设置、修改时输入的第一个密码
    /**
     * Set to "" after any failed verification, so the reset request cannot send an unchecked
     * value.
     */
    private String savedOldPassword;//老密码
    private PasswordView passwordView;
    private TextView titleView;
    private TextView descView;
    private TextView forgetView;

    private void onBackClick(View view) {
        finish();
    }

    private String readInputPassword() {
        return passwordView.getEditContent() != null ?
                passwordView.getEditContent().trim() : "";
    }

    /**
     * 按步骤显示密码输入
     */
    private void showStep(int position) {
        // The confirm case leaves forgetView alone, so it keeps the GONE set at the new-password
        // step: old makes it VISIBLE, new makes it GONE, and confirm leaves it GONE.
        switch (position) {
            case STEP_OLD_PASSWORD:
                titleView.setText(getString(R.string.mpbusiness_addiction_verify_input_old_title));
                descView.setText(getString(R.string.mpbusiness_addiction_verify_input_old_desc));
                forgetView.setVisibility(View.VISIBLE);
                break;
            case STEP_NEW_PASSWORD:
                titleView.setText("输入新密码");
                descView.setText(getString(R.string.mpbusiness_addiction_verify_input_old_desc));
                forgetView.setVisibility(View.GONE);
                break;
            case STEP_CONFIRM_PASSWORD:
                titleView.setText(getString(R.string.mpbusiness_addiction_verify_title));
                descView.setText(getString(R.string.mpbusiness_addiction_verify_desc));
                break;
            default:
                break;
        }
        // Every step change empties and focuses the input so the next entry starts blank; step is
        // assigned last, after the view is ready.
        passwordView.clearInput();
        passwordView.focusInput();
        step = position;
    }

    /**
     * 验证旧密码是否正确
     */
    private void verifyOldPassword() {
        // The input is saved before the request; on success it is the old password that
        // ResetPasswordRequest later sends.
        savedOldPassword = readInputPassword();
        final CheckPwdRequest request = new CheckPwdRequest();
        request.addParam("oldPassword", readInputPassword());
        disposables.add(HttpTool.requestSimple(request, new ResultCallback<ModeInfoBean>() {
            @Override
            public void onSuccess(ModeInfoBean result) {
                // Success is judged by the code in the request's own result, not by the returned
                // bean; only code 1 moves on to the new-password step.
                if (request.getResult().getCode() == 1) {
                    showStep(STEP_NEW_PASSWORD);
                } else {
                    savedOldPassword = "";
                    ToastUtils.show(PasswordEditActivity.this, getString(R.string.mpbusiness_addiction_verify_code_not_success));
                }
            }

            @Override
            public void onError(int errCode, String message) {
                savedOldPassword = "";
                ToastUtils.show(PasswordEditActivity.this, getString(R.string.mpbusiness_addiction_verify_code_not_success));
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
        String text = getString(R.string.teenager_sdk_forget_password);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Characters 4 to 7 of the forget text are coloured, as on the close page; the string must
        // have at least 8 characters.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.get_back_password_color)), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgetView.setText(ssb);
        // Each opening starts at the old-password step, which shows the forget link.
        showStep(STEP_OLD_PASSWORD);
    }

    @Override
    public int getLayoutId() {
        return R.layout.teenager_sdk_activity_password_close;
    }

    @Override
    public void loadData() {
        forgetView.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener((this::onBackClick));

        passwordView.setInputCompleteListener(new PasswordView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                // The same listener serves all three steps, and step tells it which entry was just
                // finished.
                switch (step) {
                    case STEP_OLD_PASSWORD:
                        if (!checkLogin(false)) {//没登录
                            String localPd = Managers.getKidModeManager().getPassword();
                            if (TextUtils.equals(localPd, readInputPassword())) {
                                // The matched local password becomes the old password, kept for
                                // consistency with the logged-in path.
                                savedOldPassword = localPd;
                                showStep(STEP_NEW_PASSWORD);
                            } else {
                                // On a mismatch the input is not cleared here, and the step stays
                                // on the old password.
                                savedOldPassword = "";
                                ToastUtils.show(PasswordEditActivity.this, getString(R.string.mpbusiness_addiction_verify_code_not_success));
                            }
                        } else {
                            verifyOldPassword();
                        }
                        break;
                    case STEP_NEW_PASSWORD:
                        // Stores the new password without any check beyond completing the input,
                        // then asks for it again.
                        firstPassword = passwordView.getEditContent().trim();
                        showStep(STEP_CONFIRM_PASSWORD);
                        break;
                    case STEP_CONFIRM_PASSWORD:
                        // On a mismatch a toast is shown and the step stays on confirmation, with
                        // firstPassword kept for the next attempt.
                        if (readInputPassword().equals(firstPassword)) {
                            if (!checkLogin(false)) {//没登录
                                // The local change happens only when a local password already
                                // exists; otherwise nothing happens and the page stays open.
                                if (Managers.getKidModeManager().hasPassword()) {
                                    Managers.getKidModeManager().setPassword(firstPassword);
                                    Intent intent = new Intent();
                                    intent.putExtra("close_mode_activity", true);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                    // The toast comes after finish() and still uses this activity
                                    // as its context.
                                    ToastUtils.show(PasswordEditActivity.this, getString(R.string.mpbusiness_addiction_verify_code_update_success));
                                }
                            } else {
                                // The server reset is also gated on a locally stored password.
                                if (Managers.getKidModeManager().hasPassword()) {
                                    // Sends the verified old password together with the confirmed
                                    // new one; the request is final so the callback can read its
                                    // result code.
                                    final ResetPasswordRequest request = new ResetPasswordRequest(savedOldPassword, firstPassword);
                                    disposables.add(HttpTool.requestSimple(request,
                                            new ResultCallback<ModeInfoBean>() {
                                                @Override
                                                public void onSuccess(ModeInfoBean result) {
                                                    if (request.getResult().getCode() == 1) {
                                                        ToastUtils.show(PasswordEditActivity.this, getString(R.string.mpbusiness_addiction_verify_code_update_success));
                                                        Intent intent = new Intent();
                                                        // False here, unlike the local path's true, so the
                                                        // caller can tell a server reset from a local
                                                        // change.
                                                        intent.putExtra("close_mode_activity", false);
                                                        setResult(Activity.RESULT_OK, intent);
                                                        finish();
                                                    } else {
                                                        ToastUtils.show(PasswordEditActivity.this, getString(R.string.mpbusiness_addiction_verify_code_set_failed));
                                                    }
                                                }

                                                @Override
                                                public void onError(int errCode, String message) {
                                                    // A failure with an empty message shows no toast,
                                                    // and the page stays on the confirm step.
                                                    if (!TextUtils.isEmpty(message)) {
                                                        ToastUtils.show(PasswordEditActivity.this, message);
                                                    }
                                                }
                                            }));
                                }
                            }
                        } else {
                            ToastUtils.show(PasswordEditActivity.this, "密码输入不一致");
                        }
                        break;
                }
            }

            @Override
            public void onInputIncomplete() {

            }
        });
        passwordView.focusInput();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_password_forget) {
            passwordView.clearInput();
            // Checks the member manager directly instead of checkLogin; logged-out users go to
            // login, and the base class resumes after it returns.
            if (!Managers.getMemberManager().isLoggedIn()) {
                openLoginPage();
            } else {
                openForgetPasswordWebView();
            }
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
