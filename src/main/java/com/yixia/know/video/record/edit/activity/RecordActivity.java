/*
 * Lets the user pick an audio effect for recorded clips and previews the result on a newly built
 * timeline. initAfterReady builds the timeline, uses audio track 1 for per-clip audio, shows the
 * preview and fills the effect list, then loads saved ClipInfo entries or creates one per media
 * item with a matching audio clip. clipInfoMap, keyed by in point, links each ClipInfo to its
 * audio clip, and applyFxToClips and setClipVolume update both together. Finishing hands the map's
 * values to EditDataManager, and both finish and back release the timeline before closing.
 */
package com.yixia.know.video.record.edit.activity;

import androidx.annotation.NonNull;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVolume;
import com.yixia.know.video.record.R;
import com.yixia.know.video.record.capture.activity.BaseRecordActivity;
import com.yixia.know.video.record.edit.record.RecordFxListItem;
import com.yixia.module.common.ui.view.Button;

import app.helper.DensityUtils;
import app.studio.core.feature.record.AppContextHolder;
import lib.module.video.record.core.preview.PreviewFragment;
import com.app.feature.creation.record.edit.adapter.FxListAdapter;
import app.media.files.TimelineHelper;
import app.media.files.TimelineUtils;
import lib.module.video.record.core.util.data.MediaItem;
import lib.module.video.record.core.util.data.ClipInfo;
import lib.module.video.record.core.util.data.EditDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecordActivity extends BaseRecordActivity {

    /**
     * Static float, so it starts at 0f; the four volume fields below copy its value when the
     * activity is constructed.
     */
    private static float defaultVolume;
    private final String TAG = "RecordActivity";
    private final int RECORD_AUDIO_REQUEST_CODE = 100;
    private NvsStreamingContext streamingContext2;
    private NotificationManager notificationManager;
    private NvsAudioTrack audioTrack;
    private NvsTimeline timeline;

    private float videoVolume = defaultVolume;
    private float musicVolume = defaultVolume;
    private float themeMusicVolume = defaultVolume;
    private float stickerVolume = defaultVolume;

    private RecyclerView fxRecyclerView;
    private List<RecordFxListItem> fxItems = new ArrayList<>();
    private FxListAdapter fxAdapter;

    private Button finishButton;
    private PreviewFragment previewFragment;

    /**
     * Keyed by clip in point, which is also how audio clips on audioTrack are matched, so at most
     * one ClipInfo exists per in point.
     */
    private Map<Long,ClipInfo> clipInfoMap = new HashMap<Long,ClipInfo>();
    private RelativeLayout bottomLayout;

    private int selectedFxIndex = 0;
    /**
     * The index of the effect last chosen in the list, set by applyFxToClips.
     */
    private String lastFxId;

    /**
     * Does nothing without a clip or an audio track. Stores a clone, so later edits to the
     * caller's object do not reach the map. The audio clip is placed at the clip's in point and
     * trimmed from 0 to its length; for example in point 2000000 and out point 5000000 give a trim
     * of 0 to 3000000.
     */
    private void addClipInfo(ClipInfo clip_info) {
        if (clip_info == null)
            return;
        if (audioTrack == null)
            return;

        clipInfoMap.put(clip_info.getInPoint(), clip_info.clone());
        audioTrack.addClip(clip_info.getFilePath(),
                clip_info.getInPoint(),
                0, clip_info.getOutPoint() - clip_info.getInPoint());
    }

    /**
     * Drops the map entry first, then removes only the first audio clip whose in point equals
     * del_point.
     */
    private void removeClip(long del_point) {
        if (audioTrack == null)
            return;

        removeClipInfo(del_point);
        for (int index = 0; index < audioTrack.getClipCount(); index++) {
            NvsAudioClip clip = audioTrack.getClipByIndex(index);
            if (clip == null)
                continue;

            if (clip.getInPoint() == del_point) {
                audioTrack.removeClip(index,true);
                break;
            }
        }
    }

    /**
     * Goes through an iterator so the entry can be removed during the loop; returns a clone of the
     * removed ClipInfo, or null when no key matches.
     */
    private ClipInfo removeClipInfo(long del_point) {
        Iterator<Map.Entry<Long, ClipInfo>> iterator = this.clipInfoMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<Long, ClipInfo> entry = iterator.next();
            if (del_point == entry.getKey()) {
                ClipInfo clip_info = entry.getValue().clone();
                iterator.remove();
                return clip_info;
            }
        }

        return null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reports the left-channel gain of the first audio clip starting at in_point, or -1 when there
     * is no audio track or no clip matches.
     */
    private float getClipVolume(long in_point) {
        if (audioTrack != null) {
            for (int index = 0; index < audioTrack.getClipCount(); index ++) {
                NvsAudioClip clip = audioTrack.getClipByIndex(index);
                if (clip == null)
                    continue;

                if (clip.getInPoint() == in_point) {
                    NvsVolume volume = clip.getVolumeGain();
                    return volume.leftVolume;
                }
            }
        }

        return -1;
    }

    /**
     * Needs a non-null timeline. Each value is the left channel of its gain; the sticker volume
     * comes from the first animated sticker that has audio, and the loop stops there.
     */
    private void readVolumes() {
        NvsVideoTrack video_track = timeline.getVideoTrackByIndex(0);
        if (video_track != null)
            videoVolume = video_track.getVolumeGain().leftVolume;

        NvsAudioTrack audio_track = timeline.getAudioTrackByIndex(0);
        if (audio_track != null)
            musicVolume = audio_track.getVolumeGain().leftVolume;

        NvsVolume theme_music_volume = timeline.getThemeMusicVolumeGain();
        themeMusicVolume = theme_music_volume.leftVolume;

        NvsTimelineAnimatedSticker sticker_audio = timeline.getFirstAnimatedSticker();
        while (sticker_audio != null) {
            if (sticker_audio.hasAudio()) {
                stickerVolume = sticker_audio.getVolumeGain().leftVolume;
                break;
            }

            sticker_audio = timeline.getNextAnimatedSticker(sticker_audio);
        };
    }

    /**
     * Runs once: it returns early when the adapter already exists or the streaming context is
     * missing.
     */
    private void initFxList() {
        if (fxAdapter != null)
            return;
        if (streamingContext2 == null)
           return;

        String[] fx_names = getResources().getStringArray(R.array.effect_list);
        // Entry 0 is always the "None" item, so position 0 in the list means no effect.
        RecordFxListItem audioFxListItem = new RecordFxListItem();
        audioFxListItem.fxID = "None";
        audioFxListItem.fxName = "无";
        audioFxListItem.image_drawable = ContextCompat.getDrawable(this,R.mipmap.none);
        fxItems.add(audioFxListItem);

        List<RecordFxListItem> list = TimelineUtils.loadRecordEffects(this);
        if (list != null)
            fxItems.addAll(list);

        // Names from the effect_list resource replace item names by index, starting with the
        // "None" entry at index 0.
        for (int index = 0; index < fx_names.length; index++) {
            audioFxListItem = fxItems.get(index);
            audioFxListItem.fxName = fx_names[index];
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fxAdapter = new FxListAdapter(this, fxItems);
        fxRecyclerView.setLayoutManager(layoutManager);
        fxRecyclerView.setAdapter(fxAdapter);
        // Starts with "None" highlighted; picking an item calls applyFxToClips with its position
        // and item.
        fxAdapter.selectFx("None");
        fxAdapter.setListener((position, audioFxListItem1) -> applyFxToClips(position,audioFxListItem1));
    }

    private void logVolume(long in_point) {
        // Always queries the clip at in point 0.
        float volume = getClipVolume(0);
        Log.i(TAG, "volume:" + volume);
    }

    /**
     * 显示预览窗口
     */
    private void showPreviewFragment() {
        previewFragment = new PreviewFragment();
        previewFragment.setEditMode(true);
        // On refresh the preview re-seeks to the timeline's current position via seekToCurrent.
        previewFragment.setOnRefreshListener(() -> seekToCurrent());
        previewFragment.setTimeline(timeline);

        Bundle args = new Bundle();
        // 设置预览高度
        args.putInt("titleHeight", 0);
        args.putInt("bottomHeight", DensityUtils.dpToPx(this, 128));
        args.putBoolean("playBarVisible", false);

        args.putInt("ratio", EditDataManager.getInstance().getRatio());
        previewFragment.setArguments(args);

        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.video_layout, previewFragment).commitAllowingStateLoss();

    }

    /**
     * 将所选音效应用到全部片段
     * @param position 所选音效位置
     * @param fxListItem 所选音效信息
     */
    private void applyFxToClips(int position, RecordFxListItem fxListItem) {
        selectedFxIndex = position;
        // The position is recorded even when the item is then rejected for a missing effect ID.
        if (fxListItem == null ||
                fxListItem.fxID == null ||
                fxListItem.fxID.isEmpty())
            return;

        if (audioTrack == null)
            return;

        NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
        // Audio clip i is paired with video clip i, and the ClipInfo is looked up by the video
        // clip's in point, which works because addClipInfo placed each audio clip at its video
        // clip's in point.
        for (int i=0;i<audioTrack.getClipCount();i++){
            NvsAudioClip audioClip = audioTrack.getClipByIndex(i);
            NvsClip clip = videoTrack.getClipByIndex(i);
            if (audioClip == null)
                return;

            ClipInfo clipInfo = clipInfoMap.get(clip.getInPoint());
            // Clears the clip's first effect and resets the stored volume to 1.0 before the new
            // effect is set; choosing "None" leaves the clip without an effect.
            audioClip.removeFx(0);
            clipInfo.setFxId(fxListItem.fxID);
            clipInfo.setVolume(1.0f);

            if (!fxListItem.fxID.equals("None")){
                audioClip.appendFx(fxListItem.fxID);
                audioClip.setVolumeGain(1.0f, 1.0f);
            }
        }

        // Replays from the current position to the end so the new effect is heard at once.
        long current_point = this.streamingContext2.getTimelineCurrentPosition(this.timeline);
        previewFragment.playVideo(current_point,this.timeline.getDuration());
    }

    /**
     * 刷新当前位置的预览画面
     */
    private void seekToCurrent() {
        long current_point = this.streamingContext2.getTimelineCurrentPosition(this.timeline);
        previewFragment.seekTimeline(current_point, 0);
    }

    private void onFinishClick(View v) {
        // Copies the map's values, whose order a HashMap does not define, into the list saved for
        // later screens.
        ArrayList<ClipInfo> clip_infos = new ArrayList<>(clipInfoMap.values());
        EditDataManager.getInstance().setClipInfos(clip_infos);

        releaseTimeline();
        Intent it = new Intent();
        setResult(Activity.RESULT_OK,it);
        finish();
    }


    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Silences video track 0 and music track 0 only; the per-clip audio on track 1 keeps its gain.
     */
    private void muteTracks() {
        NvsVideoTrack video_track = this.timeline.getVideoTrackByIndex(0);
        if (video_track != null)
            video_track.setVolumeGain(0, 0);

        NvsAudioTrack audio_track = timeline.getAudioTrackByIndex(0);
        if (audio_track != null)
            audio_track.setVolumeGain(0, 0);
    }

    private void resumePlayback() {
        int status = previewFragment.getPlayState();
        // For any play state other than 3 it starts playback from the current position to the end;
        // for state 3 it asks the preview to refresh instead.
        if (status != 3) {
            long current_point = streamingContext2.getTimelineCurrentPosition(timeline);
            long duration = timeline.getDuration();
            previewFragment.playVideo(current_point, duration);
        } else {
            previewFragment.refreshPlayback();
        }
    }

    /***
     * 释放时间线
     */
    private void releaseTimeline() {
        // Sets the field to null afterwards; onBackPressed and onFinishClick call this before
        // finishing.
        TimelineHelper.removeTimeline(timeline);
        timeline = null;
    }

    @Override
    public void onBackPressed() {
        releaseTimeline();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setClipVolume(long in_point, float volume) {
        if (audioTrack != null) {
            // Updates only when a ClipInfo exists for in_point, and then only the first audio clip
            // starting there, keeping the engine gain and the stored volume equal.
            ClipInfo clip_info = clipInfoMap.get(in_point);
            for(int index = 0; index < audioTrack.getClipCount(); index ++) {
                NvsAudioClip clip = audioTrack.getClipByIndex(index);
                if (clip == null)
                    continue;

                if (clip.getInPoint() == in_point && clip_info != null) {
                    clip.setVolumeGain(volume, volume);
                    clip_info.setVolume(volume);
                    break;
                }
            }
        }
    }

    private void applyVolumes(float video_volume,
                             float music_volume,
                             float theme_music_volume,
                             float sticker_volume) {
        NvsVideoTrack video_track = this.timeline.getVideoTrackByIndex(0);
        if (video_track != null)
            video_track.setVolumeGain(video_volume, video_volume);

        NvsAudioTrack audio_track = timeline.getAudioTrackByIndex(0);
        if (audio_track != null)
            audio_track.setVolumeGain(music_volume, music_volume);

        this.timeline.setThemeMusicVolumeGain(theme_music_volume, theme_music_volume);

        // Unlike readVolumes, which stops at the first sticker with audio, this sets the gain on
        // every sticker that has audio.
        NvsTimelineAnimatedSticker sticker_audio = this.timeline.getFirstAnimatedSticker();
        while (sticker_audio != null) {
            if (sticker_audio.hasAudio())
                sticker_audio.setVolumeGain(sticker_volume, sticker_volume);

            sticker_audio = this.timeline.getNextAnimatedSticker(sticker_audio);
        }
    }

    private boolean checkNotificationPolicy() {
        // Uses the application context from AppContextHolder to get the notification service.
        notificationManager = (NotificationManager) AppContextHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android N on, when notification policy access is not granted, it opens the settings
        // screen in a new task and returns false; in every other case it returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && notificationManager != null
                && !notificationManager.isNotificationPolicyAccessGranted()) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return false;
        }

        return true;
    }

    @Override
    public int getContentLayoutId() {
        // Also captures the shared NvsStreamingContext, which initFxList and the playback methods
        // need to be non-null.
        streamingContext2 = NvsStreamingContext.getInstance();
        return R.layout.activity_record;
    }

    @Override
    public void loadData() {
        // finishButton is assigned in initAfterReady, so this must run after it.
        finishButton.setOnClickListener(v -> onFinishClick(v));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void initAfterReady() {
        bottomLayout = findViewById(R.id.bottom_layout);
        finishButton = findViewById(R.id.btn_finish);
        fxRecyclerView = findViewById(R.id.record_fx_rv);

        // Without a timeline the screen stays without preview, effect list or clips.
        timeline = TimelineHelper.createTimeline();
        if (timeline == null) {
            return;
        }
        Log.i(TAG, "duration:" + timeline.getDuration());

        // Track index 1 holds the per-clip audio; tracks at index 0 carry the video sound and
        // music.
        audioTrack = timeline.getAudioTrackByIndex(1);
        showPreviewFragment();
        initFxList();

        ArrayList<ClipInfo> clip_info_list = EditDataManager.getInstance().getClipInfos();
        // Saved ClipInfo entries are put into the map as they are, after muting video track 0 and
        // music track 0, and no audio clips are added here.
        if (clip_info_list != null && clip_info_list.size() > 0) {
            muteTracks();
            for (int i = 0; i < clip_info_list.size(); i++) {
                ClipInfo clipInfo = clip_info_list.get(i);
                if (clipInfo != null) {
                    clipInfoMap.put(clipInfo.getInPoint(), clipInfo);
                    if (clipInfo.getInPoint() == 0) {
                        logVolume(0);
                    }
                }
            }
        }else {
            ArrayList<MediaItem> mediaItems = EditDataManager.getInstance().getMediaItems();
            NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
            if (mediaItems!=null && mediaItems.size()>0) {
                for (int i=0;i<mediaItems.size();i++) {
                    // Media item i is paired with video clip i, so each ClipInfo takes its in and
                    // out points from the matching video clip.
                    NvsClip nvsClip = videoTrack.getClipByIndex(i);
                    MediaItem mediaItem = mediaItems.get(i);
                    ClipInfo clipInfo = new ClipInfo();
                    clipInfo.setTimestamp(System.currentTimeMillis());
                    clipInfo.setFilePath(mediaItem.getFilePath());
                    clipInfo.setInPoint(nvsClip.getInPoint());
                    clipInfo.setOutPoint(nvsClip.getOutPoint());
                    addClipInfo(clipInfo);
                    Log.i(TAG, "audioClip:in->" + nvsClip.getInPoint()
                            + " out->" + nvsClip.getOutPoint());
                }
            }
            // Reads the current track volumes first, then sets video, music, theme music and
            // sticker audio all to defaultVolume.
            readVolumes();
            applyVolumes(defaultVolume, defaultVolume, defaultVolume, defaultVolume);
        }
        resumePlayback();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int requestFx = RECORD_AUDIO_REQUEST_CODE;
        // Runs the RECORD_AUDIO permission check only for this screen's own request code.
        if (requestCode == requestFx) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        }
    }
}
