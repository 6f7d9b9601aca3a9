/*
 * Collects a phone number and an SMS captcha and submits both to the captcha verification
 * endpoint. One text watcher on the two fields calls refreshNextEnabled after every edit. That
 * method enables the captcha button only for a valid phone number, and the next button only when
 * the number is valid and a captcha is also present. The next button sends CaptchaVerifyRequest
 * with the trimmed values, and the back arrow finishes the activity.
 */
package com.yixia.module.teenager.ui.activity;

import androidx.annotation.Nullable;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.http.HttpTool;
import app.http.ResultCallback;
import app.net.request2.BaseRequest;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.teenager.ui.R;
import com.yixia.know.view.GetVerifyCodeTextView;

import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsActivity extends BaseActivity {
    private TextView nextView;
    private EditText phoneEdit, captchaEdit;
    private int type = 3;
    private GetVerifyCodeTextView verifyCodeView;
    private ProgressDialog progressDialog;
    private ImageView backView;

    /**
     * A single watcher serves both fields, so an edit in either one re-evaluates both buttons.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextEnabled();
        }
    };

    @Override
    public void initListener() {
        nextView = findViewById(R.id.tv_next);
        verifyCodeView = findViewById(R.id.send_captcha);
        phoneEdit = findViewById(R.id.phone_textview);
        backView = findViewById(R.id.iv_back);

        // The field holds at most 11 characters. A number written with the 86 or +86 prefix that
        // isValidPhone accepts needs at least 13, so only bare 11-digit numbers starting with 1
        // can pass.
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        captchaEdit = findViewById(R.id.captcha);

    }

    @Override
    public void initAfterReady() {

    }

    @Override
    public void loadData() {
        phoneEdit.addTextChangedListener(textWatcher);
        captchaEdit.addTextChangedListener(textWatcher);
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.teenager_sdk_activity_sms;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void onClick(View v) {

    }

    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    public String getCaptcha() {
        return captchaEdit.getText().toString().trim();
    }

    public void bindListeners() {
        nextView.setOnClickListener(view -> submitPhoneAndCaptcha(view));
        verifyCodeView.setOnClickListener(null);
        backView.setOnClickListener(view -> onBackClick(view));
    }
    private void submitPhoneAndCaptcha(View v) {
        // The trimmed phone and captcha go out as request parameters, and the call is kept in
        // tasks.
        tasks.add(HttpTool.requestSimple(new CaptchaVerifyRequest(getPhone(), getCaptcha()), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (type != 3 && type != 5) {
                }
            }
        }));
    }
    private void onBackClick(View v) {
        finish();
    }


    private void refreshNextEnabled() {
        // The null check covers the case where the phone field has not been looked up yet; then
        // only the next button is disabled.
        if (phoneEdit != null) {
            String phone = getPhone();
            // The captcha button also stays disabled while its countdown is running, even for a
            // valid number.
            verifyCodeView.setEnabled(isValidPhone(phone) && !verifyCodeView.isCounting());
            if (!isValidPhone(phone) || TextUtils.isEmpty(getCaptcha())) {
                nextView.setEnabled(false);
            } else {
                nextView.setEnabled(true);
            }
        } else {
            nextView.setEnabled(false);
        }

    }

    public boolean isValidPhone(String phone) {
        // An optional +86 or 86 prefix, then 1 and ten more digits, anchored at both ends:
        // "13800000000" passes, while "12345" and "23800000000" fail.
        String regex = "^((\\+86)|(86))?[1]\\d{10}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phone);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * The constructor adds phone and captcha as parameters, which are sent to the path returned by
     * getApiPath.
     */
    public class CaptchaVerifyRequest extends BaseRequest<String> {

        public CaptchaVerifyRequest(String phone, String captcha) {
            addParam("phone", phone);
            addParam("captcha", captcha);
        }

        @Override
        public String getVersionPath() {
            return null;
        }

        @Override
        public String getApiPath() {
            return "1/sso/captcha_smsverify.json";
        }

        @Override
        public void parseBody(Reader content) throws Exception {

        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with a fixed submitting message once the activity has been created.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交请求…");
    }

}
