/*
 * Read-only screen that shows the remote config, as held by the remote config manager, as
 * pretty-printed JSON in a text view.
 */
package com.yixia.module.common.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.common.ui.R;

import com.google.gson.GsonBuilder;
import app.manager.Managers;

public class RemoteConfigActivity extends BaseActivity {
    private TextView messageView;

    @Override
    public void initListener() {
        messageView = findViewById(R.id.tv_msg);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void initAfterReady() {
        // Gson serializes the config object's fields by reflection; a null config would be written
        // as the text null.
        String json = new GsonBuilder()
                .setPrettyPrinting()
                .create()
                .toJson(Managers.getRemoteConfigManager().getConfig());
        messageView.setText(json);
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_config;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
