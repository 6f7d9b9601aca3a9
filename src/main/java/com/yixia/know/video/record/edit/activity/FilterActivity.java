/*
 * Builds the filter screen's preview timeline from the shared edit settings and, when the finish
 * button is tapped, saves the chosen clip filter back to EditDataManager before closing with
 * RESULT_OK.
 */
package com.yixia.know.video.record.edit.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meicam.sdk.NvsTimeline;
import com.yixia.know.video.record.R;

import app.media.files.TimelineHelper;
import lib.module.video.record.core.util.data.EditDataManager;
import lib.module.video.record.core.util.data.ClipFilter;

public class FilterActivity extends BaseFilterActivity {

    @Override
    public ClipFilter getCurrentFilter() {
        ClipFilter filter = EditDataManager.getInstance().getClipFilter();
        if (filter == null) {
            filter = new ClipFilter();
        }
        return filter;
    }

    @Override
    public NvsTimeline getTimeline() {
        // Returns null when the timeline cannot be created; otherwise clears any timeline effect
        // before applying the stored edit settings.
        NvsTimeline timeline = TimelineHelper.createTimeline();
        if (timeline == null)
            return null;
        TimelineHelper.setTimelineFx(timeline, null);
        TimelineHelper.applyEditSettings(timeline, EditDataManager.getInstance().getEditSettings());

        return timeline;
    }

    @Override
    public void applyClipFilter(NvsTimeline timeline, ClipFilter clipFilter) {
        TimelineHelper.applyClipFilter(timeline, clipFilter);
    }

    @Override
    public void onClick(View view) {
        // Only the finish button reacts: it stores the base class's clipFilter and releases the
        // timeline before setting the result and closing.
        int viewId = view.getId();
        int id1 = R.id.filterAssetFinish;
        if (viewId == id1) {
            EditDataManager.getInstance().setClipFilter(clipFilter);
            releaseTimeline();
            Intent it = new Intent();
            setResult(Activity.RESULT_OK, it);
            closeActivity();
        }
    }
}
