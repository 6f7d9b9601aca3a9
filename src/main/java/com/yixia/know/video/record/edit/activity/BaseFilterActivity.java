package com.yixia.know.video.record.edit.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meicam.sdk.NvsTimeline;
import com.yixia.know.video.record.R;
import com.yixia.module.common.core.BaseNightActivity;

import app.media.files.TimelineHelper;
import lib.module.video.record.core.preview.PreviewFragment;
import lib.module.video.record.core.util.data.ClipFilter;

/**
 * The filter screen: the timeline's preview over a row of filters (array edit_filter_names, the
 * first is none); a tap applies one to the preview timeline; the subclass keeps it on finish.
 */
public abstract class BaseFilterActivity extends BaseNightActivity implements View.OnClickListener {
    protected ClipFilter clipFilter;
    private NvsTimeline timeline;
    private PreviewFragment previewFragment;
    private LinearLayout filterList;

    public abstract ClipFilter getCurrentFilter();

    public abstract NvsTimeline getTimeline();

    public abstract void applyClipFilter(NvsTimeline timeline, ClipFilter clipFilter);

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void initListener() {
        filterList = findViewById(R.id.filter_list);
        findViewById(R.id.filterAssetFinish).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            releaseTimeline();
            closeActivity();
        });
    }

    @Override
    public void initAfterReady() {
        clipFilter = getCurrentFilter();
        timeline = getTimeline();
        if (timeline == null) {
            closeActivity();
            return;
        }
        applyClipFilter(timeline, clipFilter);
        previewFragment = new PreviewFragment();
        previewFragment.setTimeline(timeline);
        previewFragment.setInteractive(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.video_layout, previewFragment).commitAllowingStateLoss();
    }

    @Override
    public void loadData() {
        String[] names = getResources().getStringArray(R.array.edit_filter_names);
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(this);
            item.setText(names[i]);
            item.setPadding(24, 24, 24, 24);
            final String name = i == 0 ? null : names[i];
            item.setOnClickListener(v -> {
                clipFilter.setName(name);
                applyClipFilter(timeline, clipFilter);
                previewFragment.refreshPlayback();
                showSelected();
            });
            filterList.addView(item);
        }
        showSelected();
    }

    private void showSelected() {
        for (int i = 0; i < filterList.getChildCount(); i++) {
            TextView item = (TextView) filterList.getChildAt(i);
            boolean selected = clipFilter != null && (i == 0 ? clipFilter.getName() == null : item.getText().toString().equals(clipFilter.getName()));
            item.setSelected(selected);
            item.setBackgroundColor(selected ? ContextCompat.getColor(this, R.color.color_00C490) : Color.TRANSPARENT);
        }
    }

    @Override
    public void onDelayedStart() {
    }

    public void releaseTimeline() {
        TimelineHelper.removeTimeline(timeline);
        timeline = null;
    }

    public void closeActivity() {
        finish();
    }
}
