/*
 * Lets the user pick a video frame as the cover and returns it to the caller. It plays the shared
 * timeline in a non-interactive PreviewFragment and hands the timeline duration and captureFrame
 * to RecordCoverView. captureFrame seeks the preview and screenshots its live window. Confirming
 * saves the last screenshot to the cache and returns its path with result code 1004, which
 * PublishActivity reads for request 1003.
 */
package com.yixia.know.video.record.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meicam.sdk.NvsTimeline;
import com.yixia.know.video.record.R;
import com.yixia.know.video.record.capture.activity.BaseRecordActivity;
import com.yixia.know.video.record.view.RecordCoverView;
import com.yixia.module.common.ui.widgets.LoadingWidget;

import app.log.LogDispatcher;
import app.helper.DensityUtils;
import lib.module.video.record.core.util.BitmapFiles;
import app.media.files.TimelineHelper;
import lib.module.video.record.core.preview.PreviewFragment;
import lib.module.video.record.core.util.data.EditDataManager;

import java.util.ArrayList;
import java.util.List;

public class SelectCoverActivity extends BaseRecordActivity {

    private RecordCoverView coverView;
    private String videoPath;
    private LoadingWidget loadingWidget;
    public NvsTimeline timeline;
    private Bitmap screenshot;
    private List<Bitmap> bitmaps = new ArrayList<>();
    private int frameIndex = 0;
    private PreviewFragment timelineFragment;

    private void addTimelineFragment() {
        // Creates the preview only once; commitAllowingStateLoss avoids an exception if state was
        // already saved. The ratio comes from EditDataManager, which PublishActivity sets before
        // opening this screen.
        if (timelineFragment == null) {
            timelineFragment = new PreviewFragment();
            timelineFragment.setTimeline(timeline);
            timelineFragment.setInteractive(false);
            Bundle bundle = new Bundle();
            bundle.putInt("titleHeight", 0);
            bundle.putInt("bottomHeight", DensityUtils.dpToPx(this, 128));
            bundle.putBoolean("playBarVisible", false);
            bundle.putInt("ratio", EditDataManager.getInstance().getRatio());
            timelineFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.video_layout, timelineFragment).commitAllowingStateLoss();
        }
    }


    private Bitmap captureFrame(float time) {
        coverView.setVisibility(View.VISIBLE);
        findViewById(R.id.video_layout).setVisibility(View.VISIBLE);
        // The cast applies before the multiply, so a time of 2.7 becomes 2000 and fractions are
        // dropped.
        long time1 = (long) time * 1000;
        timelineFragment.seekTo(time1, 0);
        // If the live window is missing, the previous screenshot is returned unchanged.
        if (timelineFragment != null && timelineFragment.getLiveWindow() != null) {
            screenshot = timelineFragment.getLiveWindow().takeScreenshot();
        }
        // The first captured frame ends the loading state that initAfterReady started.
        if (loadingWidget.getVisibility() == View.VISIBLE) {
            loadingWidget.hide();
        }
        return screenshot;
    }

    private void onConfirmClicked(View view) {
        Intent result = new Intent();
        // Saves whichever frame was captured last.
        result.putExtra("coverPath", BitmapFiles.saveToCache(screenshot));
        this.setResult(1004,result);
        finish();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_select_cover;
    }

    @Override
    public void initListener() {

        LogDispatcher.log(1,"channel_select_page_click",3);
        loadingWidget = findViewById(R.id.widget_loading);
        coverView = findViewById(R.id.select_cover_view);
    }

    @Override
    public boolean isReady() {
        if (getIntent() == null) {
            return false;
        }
        Bundle bundle = getIntent().getExtras();
        // Missing extras close the screen.
        if (bundle == null) {
            finish();
            return false;
        }
        videoPath = bundle.getString("path");

        return true;

    }

    @Override
    public void initAfterReady() {
        timeline = TimelineHelper.getTimeline();
        addTimelineFragment();
        loadingWidget.show();
        // The cover picker stays hidden until captureFrame reveals it.
        coverView.setVisibility(View.GONE);
        coverView.setCover(videoPath, timeline.getDuration(), this::captureFrame);

    }

    @Override
    public void onDelayedStart() {
        // With no video path nothing will be captured, so the loading indicator is hidden here.
        if (TextUtils.isEmpty(videoPath)) {
            loadingWidget.hide();
        }
    }


    @Override
    public void loadData() {
        findViewById(R.id.btn_ok).setOnClickListener(this::onConfirmClicked);
        findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClicked);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bitmaps.clear();
        bitmaps = null;
    }
}
