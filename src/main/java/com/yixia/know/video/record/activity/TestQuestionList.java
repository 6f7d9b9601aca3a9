/*
 * Shows live upload progress from UploadService. onCreate binds the service, the connection
 * registers this activity as an UploadListener, and each progress callback is posted to the main
 * thread to update the text. onDestroy removes the listener and unbinds.
 */
package com.yixia.know.video.record.activity;

import androidx.annotation.Nullable;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.yixia.know.video.record.R;
import com.yixia.know.video.record.service.UploadService;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.common.ui.view.CircleProgressBar;

import lib.module.video.record.core.listener.UploadListener;

public class TestQuestionList extends BaseActivity implements UploadListener {
    private CircleProgressBar progressBar;
    private TextView progressText;

    @Override
    public void initListener() {
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_bar_text);
    }

    @Override
    public boolean isReady() {
        // Always reports not ready.
        return false;
    }

    @Override
    public void loadData() {

    }

    private UploadService.UploadBinder uploadBinder;
    private ServiceConnection uploadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(className, name.toString());
            uploadBinder = (UploadService.UploadBinder) service;
            uploadBinder.addListener(TestQuestionList.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(className, name.toString());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initAfterReady() {
    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent bindIntent = new Intent(this, UploadService.class);
        // Bound with BIND_AUTO_CREATE but not started, so this binding alone keeps the service
        // only while the activity stays bound.
        bindService(bindIntent, uploadConnection, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onProgress(long progress, int state) {
        // Logs which thread delivers progress; the text update goes through runOnUiThread so it
        // runs on the main thread whichever thread that is.
        Log.i("UploadService","name:"+ Thread.currentThread().getName());
        runOnUiThread(()->{
                updateProgressText(progress);
        });

    }

    private void updateProgressText(final long progress) {
        // The view is looked up in initListener; the null check covers progress arriving before
        // then.
        if(progressText!=null){
            progressText.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onServiceConnected; uploadBinder is null if it never connected.
        if (uploadBinder != null) {
            uploadBinder.removeListener(this);
        }
        // Unbinds unconditionally, matching the bind in onCreate.
        unbindService(uploadConnection);
    }
}
