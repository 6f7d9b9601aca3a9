/*
 * Opens a vertical video pager fragment over a media list kept in MediaListCache under the
 * intent's "page_key", and on exit reports the start and end pages. initAfterReady reads the
 * intent extras, fetches the list by that key, builds the fragment from them and places it in
 * layout_container. onBackPressed reads the fragment's current page. It then sends both indices to
 * any VideoPickCallback registered under the same key, and also sets them as the activity result.
 */
package com.yixia.module.video.core.page.portrait;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.video.core.R;

import app.data.MediaListCache;
import app.data.PickCallbackRegistry;
import app.player.callback.VideoPickCallback;
import app.player.media.LightnessTool;
import app.player.media.VolumeTool;
import video.fastswitch.FastSwitchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Portrait vertical pager (FastSwitchFragment) over the media list cached under the intent's
 * "page_key"; on return it hands back where the user started and ended, as FullScreenActivity does.
 */
public class FastSwitchActivity extends BaseActivity {

    private FastSwitchFragment fragment;
    /**
     * Start index from the intent, kept so onBackPressed can return it as "original_position".
     */
    private int position;

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initAfterReady() {
        Intent intent = getIntent();
        String pageKey = intent.getStringExtra("page_key");
        // A key with no cached list gives null, which becomes an empty list below, so the builder
        // never gets a null list.
        List<ContentMediaVideoBean> medias = MediaListCache.getInstance().get(pageKey);
        // Defaults to 0, the first video, when the caller passes no "position".
        position = intent.getIntExtra("position", 0);

        fragment = new FastSwitchFragment.FastSwitchBuilder()
                .setFromPage(pageKey)
                .setVideos(medias == null ? new ArrayList<>() : medias)
                .setPosition(position)
                .setKeepPlay(intent.getBooleanExtra("keep_play", false))
                .setShowComment(intent.getBooleanExtra("show_comment", false))
                .setReportSource(intent.getIntExtra("report_source", 0))
                .setReportKeyword(intent.getStringExtra("report_keyword"))
                .setReportRefreshCount(intent.getIntExtra("report_refresh_count", 0))
                .build();
        // The tools are set after build() and before the transaction commits, so the fragment has
        // them before it is attached.
        fragment.setVolumeTool(new VolumeTool(this));
        fragment.setLightnessTool(new LightnessTool(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_container, fragment).commit();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDelayedStart() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_video_activity_fast_switch;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // FastSwitchFragment starts the postponed enter transition after its first layout.
        supportPostponeEnterTransition();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("original_position", position);
        // Example: opened at position 3 and swiped to page 5, the result holds original_position 3
        // and now_position 5.
        data.putExtra("now_position", fragment.getCurrentPageIndex());
        // Callers that registered a VideoPickCallback under the same page key get the result
        // directly, while setResult below serves callers waiting on an activity result. Both run
        // before super.onBackPressed finishes the activity, so the result is set in time.
        VideoPickCallback callback = PickCallbackRegistry.getInstance().get(getIntent().getStringExtra("page_key"));
        if (callback != null) {
            callback.onActivityResult(RESULT_OK, data);
        }
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }
}
