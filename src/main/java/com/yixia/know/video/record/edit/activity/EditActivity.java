/*
 * Hosts a video editing screen around one timeline: onCreate creates it, shows a dialog when it is
 * missing or empty, and otherwise attaches a preview fragment and a compile fragment. The filter,
 * trim and dubbing buttons open screens for a result, and onActivityResult reapplies the shared
 * data in EditDataManager to the timeline and refreshes playback. The compile button exports the
 * trim range kept by TrimDataManager, and a finished export opens the publish route. The compiling
 * flag and the compile overlay's visibility together track the export, and the publish result or a
 * PublishState event closes the editor.
 */
package com.yixia.know.video.record.edit.activity;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.dialog.DialogText;
import app.ui.dialog.MessageDialog;
import app.upload.model.PublishState;
import com.app.video.edit.core.fragment.CompileFragment;
import lib.module.video.record.core.preview.PreviewFragment;
import com.app.video.edit.core.fragment.data.EditSessionCache;
import com.app.video.edit.core.fragment.data.TrimDataManager;
import app.media.files.TimelineHelper;
import lib.module.video.record.core.util.data.ClipFilter;
import lib.module.video.record.core.util.data.ClipInfo;
import lib.module.video.record.core.util.data.EditDataManager;
import lib.module.video.record.core.util.data.MediaItem;
import lib.module.video.record.core.util.data.TrimClip;
import app.log.LogDispatcher;
import com.base.lib.ui.ClickListener;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTrack;
import com.meicam.sdk.NvsVideoTrack;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.video.record.R;
import com.yixia.module.common.core.BaseNightActivity;
import com.yixia.module.common.ui.view.Button;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditActivity extends BaseNightActivity implements View.OnClickListener {
    private static final String TAG = "VideoEditActivity";

    /**
     * Request codes passed to startTargetActivity; onActivityResult switches on them to decide
     * what to reapply to the timeline.
     */
    public static final int REQUEST_TRIM = 1002;
    public static final int REQUEST_FILTER = 1003;
    public static final int REQUEST_RECORD = 1008;

    private ImageView ivBack;
    private TextView tvFilter;
    private TextView tvTrim;

    /**
     * Assigned only in getLayoutId; the preview callbacks read playback positions from it, so it
     * must be set before playback starts.
     */
    private NvsStreamingContext streamingContext;
    private NvsTimeline timeline;
    private NvsVideoTrack videoTrack;
    private ArrayList<TrimClip> trimClips;
    /**
     * Starts empty and is replaced with the EditDataManager media list each time the trim button
     * is pressed.
     */
    private ArrayList<MediaItem> filterClips = new ArrayList<>();

    // 保存时有loading过程，保存状态
    private boolean compiling = false;

    private PreviewFragment playFragment;
    private CompileFragment compileFragment;
    private RelativeLayout compileLayout;

    private long trimStartTime;
    private long trimEndTime;

    // 是否是上传控制
    private boolean uploadFlag = false;
    // 是否从问题详情页跳转过来
    private boolean fromIssueDetail = false;

    private AskBean askBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeline = TimelineHelper.createTimeline();

        // A null timeline leaves every fragment unbuilt, and the dialog's buttons release and
        // finish.
        if (timeline == null) {
            showClipLoadFailedDialog();
            return;
        }

        videoTrack = timeline.getVideoTrackByIndex(0);

        // Without a first video track the screen stays without fragments and no dialog is shown.
        if (videoTrack == null) {
            return;
        }

        initPlayFragment();
        initCompileFragment();
        initOptionalSteps();
        // Shows nothing here unless the timeline's duration is not positive, as the helper returns
        // early otherwise.
        showClipLoadFailedDialog();
        // compileLayout must already have been found by initListener, or this call fails.
        compileLayout.setOnClickListener(null);
    }

    @Override
    public boolean isReady() {
        // Reports ready only when the launching intent carries extras; booleans absent from them
        // read as false.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                askBean = getIntent().getExtras().getParcelable("bean");
                uploadFlag = getIntent().getExtras().getBoolean("isUpload");
                fromIssueDetail = getIntent().getExtras().getBoolean("isFromIssueDetail");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void initListener() {
        LogDispatcher.log(1, "channel_select_page_click", 2);
        ivBack = findViewById(R.id.iv_back);
        compileLayout = findViewById(R.id.compilePage);
    }

    @Override
    public void loadData() {
        tvFilter = findViewById(R.id.tv_filter);
        // Each button goes through ClickListener and opens its screen for a result instead of
        // editing here.
        tvFilter.setOnClickListener( new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EditActivity.this.startTargetActivity(FilterActivity.class, REQUEST_FILTER);
            }
        });
        tvTrim = findViewById(R.id.tv_trim);
        tvTrim.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Copies the current media items into TrimDataManager and resets its index to 0,
                // so the trim screen starts at the first clip.
                trimClips = EditDataManager.getInstance().getTrimClips();
                filterClips = EditDataManager.getInstance().getMediaItems();
                TrimDataManager.getInstance().setTrimIndex(0);
                TrimDataManager.getInstance().setClips(filterClips);
                EditActivity.this.startTargetActivity(DouVideoTrimActivity.class, REQUEST_TRIM);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EditActivity.this.onBackPressed();
            }
        });
        Button comTv = ((Button) findViewById(R.id.tv_compile));
        comTv.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // A press while compiling is ignored until a listener callback or back clears the
                // flag.
                if (!compiling) {
                    compiling = true;
                    compileLayout.setVisibility(View.VISIBLE);
                    // no trim range set: compile the whole timeline
                    if (TrimDataManager.getInstance().getTrimIn() == 0 && TrimDataManager.getInstance().getTrimOut() == 0) {
                        // Both bounds at 0 count as unset: with trim in 0 and out 0 the whole
                        // timeline is exported, while in 0 and out 5000000 exports exactly that
                        // range.
                        compileFragment.compileVideo(0, timeline.getDuration());
                    } else {
                        compileFragment.compileVideo(TrimDataManager.getInstance().getTrimIn(), TrimDataManager.getInstance().getTrimOut());
                    }
                }
            }
        });
        TextView dubTv = ((TextView) findViewById(R.id.tv_dub));
        dubTv.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EditActivity.this.startTargetActivity(RecordActivity.class, REQUEST_RECORD);
            }
        });
    }

    @Override
    public void initAfterReady() {

    }

    @Override
    public int getLayoutId() {
        // Fetches the shared streaming context alongside returning the layout, so later preview
        // callbacks can query it.
        streamingContext = NvsStreamingContext.getInstance();
        return R.layout.activity_video_edit;

    }

    private void initOptionalSteps() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK returns before the request switch, leaving the timeline
        // and playback untouched.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        switch (requestCode) {
            case REQUEST_TRIM:
                // After trimming the video track is rebuilt from shared data, and the tracks are
                // muted only when clip infos exist and are not empty.
                TimelineHelper.rebuildVideoTrack(timeline);
                ArrayList<ClipInfo> clipInfos = EditDataManager.getInstance().getClipInfos();
                if (clipInfos != null && clipInfos.size() > 0) {
                    muteTrackVolumes();
                }
                break;
            case REQUEST_FILTER:
                ClipFilter filter = EditDataManager.getInstance().getClipFilter();
                // Applies whatever filter the filter screen stored in EditDataManager.
                TimelineHelper.applyClipFilter(timeline, filter);
                break;
            case REQUEST_RECORD:
                ArrayList<ClipInfo> clipInfoList = EditDataManager.getInstance().getClipInfos();
                // Recorded audio replaces the original sound: the clip infos are laid onto the
                // timeline and both first tracks are muted unconditionally.
                TimelineHelper.applyRecordAudio(timeline, clipInfoList);
                muteTrackVolumes();

                break;
            // Matches the request code used for the publish route in onCompileFinished; a
            // successful publish passes RESULT_OK up and closes the editor.
            case 1024:
            setResult(RESULT_OK);
            finish();
            break;
        }
        // Runs for every RESULT_OK request, including the publish one that has just called finish.
        playFragment.refreshPlayback();
    }

    @Override
    public void onBackPressed() {
        // While compiling, back only hides the overlay and clears the flag; since
        // onCompileFinished checks that visibility, a later finish then skips publishing.
        if (compiling) {
            compiling = false;
            compileLayout.setVisibility(View.GONE);
        } else {
            // Leaving drops the timeline first and then clears all three shared edit caches, so
            // the next editing session starts empty.
            releaseTimeline();
            releaseEditResources();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHappen(PublishState event) {
        if (event != null) {
            if (event.getStatus() == 1) {
                releaseTimeline();
                releaseEditResources();
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showClipLoadFailedDialog() {
        // Returns at once for any usable timeline; only a null or zero-length timeline reaches the
        // dialog.
        if (timeline != null && timeline.getDuration() > 0) {
            return;
        }
        // The tips array must hold at least two entries, read as title and message.
        String[] tips = getResources().getStringArray(R.array.clip_load_failed_tips);
        MessageDialog dialog = new MessageDialog.Builder(EditActivity.this)
                .setTitle(new DialogText(tips[0]))
                .setMessage(new DialogText(tips[1]))
                .setOkText(new DialogText(getString(R.string.confirm)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        releaseTimeline();
                        finish();
                    }
                })
                .create();
        // Back leaves as OK does: the editor has no clips to work on.
        dialog.setOnCancelListener(dialogInterface -> {
            releaseTimeline();
            finish();
        });
        dialog.show();
    }

    private void initCompileFragment() {
        compileFragment = new CompileFragment();
        compileFragment.setTimeline(timeline);
        // Unlike the preview, this transaction is committed asynchronously, so the fragment
        // attaches later while its timeline is already set.
        getSupportFragmentManager().beginTransaction().replace(R.id.compilePage, compileFragment).commitAllowingStateLoss();
        if (compileFragment != null) {
            compileFragment.setCompileListener(new CompileFragment.CompileListener() {
                @Override
                public void onCompileDismissed() {
                    compileLayout.setVisibility(View.GONE);
                }

                @Override
                public void onCompileCanceled(NvsTimeline timeline) {
                    compileLayout.setVisibility(View.GONE);
                    compiling = false;
                }

                @Override
                public void onCompileProgress(NvsTimeline timeline, int progress) {
                    // Progress keeps the flag set, so a back press during export is undone by the
                    // next progress callback.
                    compiling = true;
                }

                @Override
                public void onCompileFailed(String path, NvsTimeline timeline) {
                    // Failure and cancel both hide the overlay and re-enable the compile button.
                    compileLayout.setVisibility(View.GONE);
                    compiling = false;
                }

                @Override
                public void onCompileFinished(String path, NvsTimeline nvsTimeline, boolean isCanceled) {
                    compiling = false;
                    // only go on to publishing while the compile page is still shown
                    if (compileLayout.getVisibility() == View.VISIBLE) {
                        compileLayout.setVisibility(View.GONE);

                                // Passes the exported file path and the launch extras on to
                                // publishing, with 1024 as the request code handled in
                                // onActivityResult.
                                ARouter.getInstance().build("/publish/publish")
                                        .withString("path", path)
                        .withParcelable("bean", askBean)
                        .withBoolean("isUpload", uploadFlag)
                        .withBoolean("isFromIssueDetail", fromIssueDetail)
                        .navigation(EditActivity.this, 1024);
                    }
                }
            });
        }
    }

    /**
     * Sets both left and right gains to 0 on the first video and audio tracks, skipping either one
     * that does not exist.
     */
    private void muteTrackVolumes() {
        NvsTrack videoTrack = timeline.getVideoTrackByIndex(0);
        if (videoTrack != null) {
            videoTrack.setVolumeGain(0f, 0f);
        }
        NvsTrack audioTrack = timeline.getAudioTrackByIndex(0);
        if (audioTrack != null) {
            audioTrack.setVolumeGain(0f, 0f);
        }
    }

    private void startTargetActivity(Class<? extends Activity> classes, int requstcode) {
        Intent targetIntent = new Intent(this, classes);
        startActivityForResult(targetIntent, requstcode);
    }

    private void initPlayFragment() {
        playFragment = new PreviewFragment();
        playFragment.setPreviewListener(new PreviewFragment.PreviewListener() {
            @Override
            public void onPrepared() {
                // Once ready, seeks the preview to the context's current position on this
                // timeline, so returning from another screen keeps the place.
                playFragment.seekTimeline(streamingContext.getTimelineCurrentPosition(timeline), 0);
            }
        });
        playFragment.setTimeline(timeline);
        playFragment.setAutoPlay(true);
        Bundle bundle = new Bundle();
        // The preview is configured from shared edit data with its play bar and voice button
        // hidden.
        bundle.putInt("ratio", EditDataManager.getInstance().getRatio());
        bundle.putBoolean("playBarVisible", false);
        bundle.putBoolean("voiceButtonVisible", false);
        playFragment.setArguments(bundle);
        // Committed synchronously so the fragment exists before the playback listener is attached
        // below.
        getSupportFragmentManager().beginTransaction().replace(R.id.video_layout, playFragment).commitNowAllowingStateLoss();
        playFragment.setPlaybackListener(new PreviewFragment.PlaybackListener() {
            @Override
            public void onPlaybackTimelinePosition(NvsTimeline timeline, long stamp) {

            }

            @Override
            public void onPlaybackEOF(NvsTimeline timeline) {
                Log.i("EditActivity", "playBackEOF");
                // rewind to the start once playback has reached the end
                if ((timeline.getDuration() - streamingContext.getTimelineCurrentPosition(EditActivity.this.timeline)) <= 40000) {
                    playFragment.updateCurrentTime(0);
                    playFragment.seekTimeline(0, 0);
                }
            }

            @Override
            public void onStreamingEngineStateChanged(int status) {

            }

            @Override
            public void onPlaybackStopped(NvsTimeline timeline) {
                Log.i("EditActivity", "play stoped");
            }
        });

    }

    /**
     * Removes the timeline through the helper and nulls the field; each caller finishes the
     * activity right after.
     */
    private void releaseTimeline() {
        TimelineHelper.removeTimeline(timeline);
        timeline = null;
    }

    private void releaseEditResources() {
        EditDataManager.getInstance().clear();
        TrimDataManager.getInstance().clear();
        EditSessionCache.getInstance().clear();
    }

    private String getStringById(int resID) {
        return getApplicationContext().getResources().getString(resID);

    }
}
