/*
 * Password page that switches teenager mode off. When the input is complete, a logged-out user's
 * entry is compared with the locally stored password, while a logged-in user's entry is sent in a
 * CloseModeRequest. Either success clears the local password, posts ACTION_CLOSE, and returns
 * RESULT_OK with close_mode_activity set to true. The forgot link sends logged-out users to the
 * login page, where the base class resumes the flow, and sends logged-in users straight to the
 * forget-password page. Views are looked up in initListener, and initAfterReady and loadData use
 * them afterwards.
 */
package com.yixia.module.teenager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.yixia.module.teenager.ui.R;
import com.yixia.module.teenager.ui.event.KidsEventBean;
import com.yixia.module.teenager.ui.view.PasswordView;

import app.manager.Managers;
import teenager.core.bean.TeenagerResponse;
import teenager.core.api.CloseModeRequest;
import teenager.ui.TeenagerModeManager;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.util.ToastUtils;

/**
 * 添加关闭模式密码页
 */
public class PasswordCloseActivity extends BaseForgetPswActivity implements View.OnClickListener {

    private PasswordView passwordView;
    private TextView titleView;
    private TextView descView;
    private TextView forgetView;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A null edit content becomes "", so comparisons and requests never receive null; surrounding
     * spaces are trimmed.
     */
    private String readInputPassword() {
        return passwordView.getEditContent() != null ?
                passwordView.getEditContent().trim() : "";
    }

    /**
     * 完成关闭操作
     */
    private void finishWithCloseResult() {
        // The close event is posted before finishing so that listeners learn that the mode ended;
        // the extra tells the caller the same thing.
        TeenagerModeManager.getInstance().postEvent(KidsEventBean.Action.ACTION_CLOSE);
        Intent intent = new Intent();
        intent.putExtra("close_mode_activity", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 验证关闭模式的密码是否正确
     */
    private void verifyClosePassword() {
        // Only a fixed tag and message are logged, never the entered password.
        Log.e("TeenagerMode", "close target password");
        disposables.add(HttpTool.requestSimple(new CloseModeRequest(readInputPassword()), new ResultCallback<TeenagerResponse>() {
            @Override
            public void onSuccess(TeenagerResponse result) {
                // Only status "1" closes the mode; any other status shows a toast and keeps the
                // entered input, unlike onError, which clears it.
                if ("1".equals(result.getStatus())) {
                    Managers.getKidModeManager().clearPassword();
                    finishWithCloseResult();
                } else {
                    ToastUtils.show(PasswordCloseActivity.this, getString(R.string.mpbusiness_addiction_verify_code_not_success));
                }
            }

            @Override
            public void onError(int errCode, String message) {
                // A failed request clears the input and shows the message returned by the request
                // layer.
                passwordView.clearInput();
                ToastUtils.show(PasswordCloseActivity.this, message);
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
        titleView.setText("输入密码");
        descView.setText(getString(R.string.mpbusiness_addiction_verify_input_close_desc));

        forgetView.setVisibility(View.VISIBLE);
        String text = getString(R.string.teenager_sdk_forget_password);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Colours characters 4 to 7 (end index 8 is exclusive) of the forget-password text;
        // setSpan throws if that string is shorter than 8 characters.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.get_back_password_color)), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgetView.setText(ssb);

        passwordView.setInputCompleteListener(new PasswordView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                // TextUtils.equals treats two nulls as equal but null and "" as different, so with
                // no stored password an empty input "" does not match.
                if (!checkLogin(false)) {//没登录
                    String localPd = Managers.getKidModeManager().getPassword();
                    String inputPassword = readInputPassword();
                    if (TextUtils.equals(localPd, inputPassword)) {
                        Managers.getKidModeManager().clearPassword();
                        finishWithCloseResult();
                    } else {
                        passwordView.clearInput();
                        ToastUtils.show(PasswordCloseActivity.this, getString(R.string.mpbusiness_addiction_verify_code_not_success));
                    }
                } else {
                    verifyClosePassword();
                }
            }

            @Override
            public void onInputIncomplete() {
            }
        });
        // Focus and an always-visible soft keyboard let typing start at once; shouldHideKeyboard
        // returning false keeps the keyboard open.
        passwordView.focusInput();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.teenager_sdk_activity_password_close;
    }

    @Override
    public void loadData() {
        forgetView.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener((this::onBackClick));
    }

    @Override
    public void onClick(View v) {
        // Only the forget link comes here; the back button has its own lambda.
        if (v.getId() == R.id.tv_password_forget) {
            passwordView.clearInput();
            // After login returns, the base onActivityResult runs checkForgetPasswordStatus, which
            // continues to the forget-password page.
            if (!checkLogin(false)) {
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
