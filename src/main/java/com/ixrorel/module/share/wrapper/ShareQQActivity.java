/*
 * Hand-off screen that passes its intent extras as share parameters to the QQ SDK and then
 * finishes at once. With no extras it finishes without sharing. The share listener ignores
 * completion, errors and cancellation, so the caller gets no result back.
 */
package com.ixrorel.module.share.wrapper;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.share.ShareConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 接管分享
 */
public class ShareQQActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareToQq(this, bundle);
        }

        // Reached whether or not a bundle was present, right after the share call returns.
        finish();
    }

    private void shareToQq(Activity activity, Bundle params) {
        // A new Tencent instance is created for each share from ShareConfig.qqAppId and the
        // application context.
        Tencent.createInstance(ShareConfig.qqAppId, activity.getApplicationContext()
        ).shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError d) {
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
