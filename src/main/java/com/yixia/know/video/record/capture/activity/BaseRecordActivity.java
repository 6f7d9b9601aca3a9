/*
 * Base activity for recording screens that lazily obtains a shared NvsStreamingContext and
 * RecordController, reusing existing global instances before creating new ones. The streaming
 * context is created (with a license path derived from the remote config URL) and stopped while
 * the layout id is fetched, before the subclass layout is returned. Lifecycle hooks are left empty
 * for subclasses, and isReady reports false.
 */
package com.yixia.know.video.record.capture.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.yixia.module.common.core.BaseNightActivity;

import app.studio.core.feature.record.AppContextHolder;
import app.manager.Managers;
import app.shared.common.tools.base.record.video.RecordController;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 录制页面基类
 */
public abstract class BaseRecordActivity extends BaseNightActivity {

    public String className2 = getClass().getName();

    public Activity hostActivity;

    public CompositeDisposable stateHolder = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        // The streaming context is created before it is stopped, so a shared instance left running
        // elsewhere is halted before the subclass layout from getContentLayoutId is used.
        streamingContext = getStreamingContext();
        streamingContext.stop();
        return getContentLayoutId();
    }

    public abstract int getContentLayoutId();

    @Override
    public boolean isReady() {
        // Readiness is reported as false unless a subclass overrides this.
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void initAfterReady() {

    }

    @Override
    public void initListener() {

    }


    /**
     * 录制控制器
     */
    public RecordController recordController;

    /**
     * The whole check runs under the RecordController class lock, so concurrent callers cannot
     * both run init; an existing singleton from getInstance is preferred and init is only the
     * fallback.
     */
    public RecordController getRecordController() {
        synchronized (RecordController.class) {
            if (recordController == null) {
                recordController = RecordController.getInstance();
                if (recordController == null)
                    recordController = RecordController.init(getApplicationContext());
            }

        }
        return recordController;
    }



    public NvsStreamingContext streamingContext;

    public void initStreamingContext() {
        streamingContext = getStreamingContext();
    }

    public void initRecordController() {
        recordController = getRecordController();
    }


    /**
     * The unlocked null check skips the lock once the field is set; the second check inside the
     * lock stops two threads from both calling init.
     */
    public NvsStreamingContext getStreamingContext() {
        if (streamingContext == null) {
            synchronized (NvsStreamingContext.class) {
                if (streamingContext == null) {
                    streamingContext = NvsStreamingContext.getInstance();
                    if (streamingContext == null) {

                        // The path may be empty when no license URL is configured, and init still
                        // receives it.
                        String path = buildLicensePath();
                        Log.i("License","init Stream Context...");
                        streamingContext = NvsStreamingContext.init(getApplicationContext(),path, 1);
                    }

                }
            }
        }
        return streamingContext;
    }

    private String buildLicensePath() {
        String path = Managers.getRemoteConfigManager().getConfig().getLicense().getUrl();

        if (!TextUtils.isEmpty(path)) {
            try {
                // The file name is everything after the last slash, e.g. a URL ending
                // "/keys/a.lic" gives "a.lic" and a path of the external cache dir plus
                // "/license/a.lic".
                String fileName = path.substring(path.lastIndexOf('/') + 1);
                String licensePath = AppContextHolder.getAppContext().getExternalCacheDir() + "/license/" + fileName;
                Log.i("License", "path：" + licensePath);
                return licensePath;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached when the URL is empty or building the path threw.
        return "";
    }



}
