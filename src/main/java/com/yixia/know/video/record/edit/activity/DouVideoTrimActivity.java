package com.yixia.know.video.record.edit.activity;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.video.edit.core.fragment.data.TrimDataManager;
import com.meicam.sdk.NvsTimeline;
import com.yixia.know.video.record.R;
import com.yixia.module.common.core.BaseNightActivity;

import java.util.Locale;

import app.media.files.TimelineHelper;
import lib.module.video.record.core.preview.PreviewFragment;

/**
 * The trim screen: the timeline's preview and two bars, the start and the end of the range kept
 * (TrimDataManager, microseconds); each move shows that frame. Finish keeps the range.
 */
public class DouVideoTrimActivity extends BaseNightActivity {
    private NvsTimeline timeline;
    private PreviewFragment previewFragment;
    private SeekBar inBar;
    private SeekBar outBar;
    private TextView rangeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_trim;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void initListener() {
        inBar = findViewById(R.id.trim_in);
        outBar = findViewById(R.id.trim_out);
        rangeView = findViewById(R.id.trim_range);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_finish).setOnClickListener(v -> {
            TrimDataManager.getInstance().setTrim(inBar.getProgress() * 1000L, outBar.getProgress() * 1000L);
            releaseTimeline();
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    public void initAfterReady() {
        timeline = TimelineHelper.createTimeline();
        if (timeline == null) {
            finish();
            return;
        }
        previewFragment = new PreviewFragment();
        previewFragment.setTimeline(timeline);
        previewFragment.setInteractive(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.video_layout, previewFragment).commitAllowingStateLoss();
    }

    @Override
    public void loadData() {
        if (timeline == null) {
            return;
        }
        int duration = (int) (timeline.getDuration() / 1000);
        TrimDataManager trim = TrimDataManager.getInstance();
        inBar.setMax(duration);
        outBar.setMax(duration);
        inBar.setProgress((int) (trim.getTrimIn() / 1000));
        outBar.setProgress(trim.getTrimOut() == 0 ? duration : (int) (trim.getTrimOut() / 1000));
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // the start stays at or before the end
                if (seekBar == inBar && progress > outBar.getProgress()) {
                    outBar.setProgress(progress);
                } else if (seekBar == outBar && progress < inBar.getProgress()) {
                    inBar.setProgress(progress);
                }
                previewFragment.seekTimeline(progress * 1000L, 0);
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        inBar.setOnSeekBarChangeListener(listener);
        outBar.setOnSeekBarChangeListener(listener);
        showRange();
    }

    private void showRange() {
        rangeView.setText(String.format(Locale.US, "%.1fs - %.1fs", inBar.getProgress() / 1000f, outBar.getProgress() / 1000f));
    }

    @Override
    public void onDelayedStart() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBackPressed() {
        releaseTimeline();
        finish();
    }

    private void releaseTimeline() {
        TimelineHelper.removeTimeline(timeline);
        timeline = null;
    }
}
