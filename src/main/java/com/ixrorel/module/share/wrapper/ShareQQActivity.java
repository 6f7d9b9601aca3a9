package com.ixrorel.module.share.wrapper;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.share.ShareConfig;
import d.o.e.b_2;
import d.o.e.c_2;
import d.o.e.d_2;

/**
 * 接管分享
 */
public class ShareQQActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Shares only when the intent carries extras.
            shareToQq(this, bundle);
        }

        // Finishes right after starting the share, with or without extras, so this screen never
        // shows its own UI.
        finish();
    }

    private void shareToQq(Activity activity, Bundle params) {
        c_2.f(ShareConfig.qqAppId, activity.getApplicationContext()
        ).Q(activity, params, new b_2() {
            @Override
            public void b(Object o) {
            }

            @Override
            public void a(d_2 d) {
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
