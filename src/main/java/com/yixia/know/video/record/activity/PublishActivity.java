/*
 * Collects the final details for a recorded video and hands them to the upload service. isReady
 * reads the video path, upload flag, entry flag and question bean from the intent, and succeeds
 * only if the file exists. initAfterReady grabs a frame near the start as the default cover,
 * records the display dimensions and closes the screen for videos under three seconds. Tapping the
 * cover seeds EditDataManager and opens SelectCoverActivity, whose result replaces the cover path.
 * Publishing can add the video to the media store, broadcasts PublishState(1), may open the
 * question page, then binds UploadService, which starts the upload from this screen's fields when
 * it connects.
 */
package com.yixia.know.video.record.activity;

import androidx.annotation.Nullable;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsSize;
import com.yalantis.ucrop.UCrop;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.video.record.R;
import com.yixia.know.video.record.capture.activity.BaseRecordActivity;
import com.yixia.know.video.record.service.UploadService;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import app.log.LogDispatcher;
import app.util.ToastUtils;
import app.upload.model.PublishInfo;
import app.upload.model.PublishState;
import lib.module.video.record.core.util.BitmapFiles;
import lib.module.video.record.core.util.MediaStoreHelper;
import app.media.files.TimelineUtils;
import lib.module.video.record.core.util.data.MediaItem;
import lib.module.video.record.core.util.data.EditDataManager;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/publish/publish")
public class PublishActivity extends BaseRecordActivity
        implements View.OnClickListener {
    /**
     * Request code for an image-pick result; that image is cropped with UCrop before it becomes
     * the cover.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;

    private MediaMetadataRetriever retriever;
    private Bitmap frameBitmap;
    private TextView titleLengthView;
    private SimpleDraweeView coverView;
    private EditText titleEdit;
    private SwitchCompat anonymousSwitch;
    private SwitchCompat saveLocalSwitch;
    private TextView anonymousTextView;
    private TextView saveLocalTextView;
    /**
     * Display width and height after rotation, used as the crop aspect ratio.
     */
    private int videoWidth;
    private int videoHeight;
    private int rotation;
    private String videoPath;
    /**
     * Starts as the cached early frame; replaced by a cropped image or by a frame chosen in
     * SelectCoverActivity.
     */
    private String coverPath;
    private AskBean askBean;
    /**
     * Read from the intent and passed unchanged to PublishInfo.
     */
    public boolean isUpload = false;
    /**
     * When true, publishing skips the navigation to the question detail page.
     */
    public boolean isFromIssueDetail = false;
    private TextView questionText;

    private UploadService.UploadBinder uploadBinder;

    private ServiceConnection uploadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(className2, name.toString());
            uploadBinder = (UploadService.UploadBinder) service;
            PublishInfo info = new PublishInfo();
            // Without a question bean, the title and id are sent as empty strings. The info is
            // built when the connection arrives, after the publish click has returned, so the
            // title and switch are read as they stand at that moment.
            info.setQuestionTitle(askBean != null ? askBean.getTitle() : "");
            info.setQuestionId(askBean != null ? askBean.getId() : "");
            info.setVideoPath(videoPath);
            info.setCoverPath(coverPath);
            info.setDescription(titleEdit.getText().toString().trim());
            info.setUnknown(anonymousSwitch.isChecked());
            info.setUpload(isUpload);
            uploadBinder.start(info);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(className2, name.toString());
        }
    };

    private void bindUploadService() {
        Intent bindIntent = new Intent(this, UploadService.class);
        // Started as well as bound, so the upload outlives this screen's unbind in onDestroy.
        startService(bindIntent);
        bindService(bindIntent, uploadConnection, Context.BIND_AUTO_CREATE);
        // Tells onDestroy it must unbind; set only here.
        isBound = true;
    }


    private boolean isBound = false;

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void initListener() {

        // Logs a page event; SelectCoverActivity logs the same event name with value 3.
        LogDispatcher.log(1,"channel_select_page_click",4);
        questionText = findViewById(R.id.tv_question_text);
        coverView = findViewById(R.id.iv_cover);
        titleEdit = findViewById(R.id.edit_title);
        anonymousSwitch = findViewById(R.id.iv_anonymous);
        saveLocalSwitch = findViewById(R.id.iv_save_local);
        titleLengthView = findViewById(R.id.input_title_length);
        anonymousTextView = findViewById(R.id.tv_anonymous_text);
        saveLocalTextView = findViewById(R.id.tv_save_local_text);
    }

    @Override
    public void initAfterReady() {
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // Takes the sync frame closest to 1000 microseconds, near the very start of the video,
            // and caches it as the default cover.
            frameBitmap = retriever.getFrameAtTime(1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            coverPath = BitmapFiles.saveToCache(frameBitmap);
            coverView.setImageURI(Uri.parse("file://" + coverPath));


            // These locals hold the stored dimensions; the fields below receive the display ones.
            int videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // A rotation of 90 or 270 swaps the dimensions, e.g. a stored 1920x1080 becomes
            // 1080x1920. These values later set the crop aspect ratio.
            if (rotation == 90 || rotation == 270) {
                this.videoWidth = videoHeight;
                this.videoHeight = videoWidth;
            } else {
                this.videoWidth = videoWidth;
                this.videoHeight = videoHeight;
            }

            //视频时长
            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // The duration is in milliseconds, so anything under 3000 closes the screen with a
            // toast.
            if(duration < 3*1000){
                ToastUtils.show(PublishActivity.this, "该视频源时长小于3秒");
                finish();
            }
            questionText.setText(askBean != null ?askBean.getTitle():"");

        }catch (Exception e){
            // Any failure while reading the frame or metadata, such as parseInt failing on a
            // missing key, shows the same toast and closes the screen.
            ToastUtils.show(PublishActivity.this, "该视频源时长小于3秒");
            finish();
        }

    }

    @Override
    public boolean isReady() {
        if (getIntent() != null) {
            videoPath = getIntent().getStringExtra("path");
            isUpload = getIntent().getBooleanExtra("isUpload",false);
            isFromIssueDetail = getIntent().getBooleanExtra("isFromIssueDetail",false);

            if (getIntent().getExtras() != null) {
                askBean = getIntent().getExtras().getParcelable("bean");
            }


        }
        // Both the path extra and the file on disk are required; an absent extra or a deleted file
        // yields false.
        return !TextUtils.isEmpty(videoPath) && new File(videoPath).exists();
    }

    @Override
    public void loadData() {
        findViewById(R.id.iv_cover).setOnClickListener(this);
        findViewById(R.id.btn_publish).setOnClickListener(this);

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 50, e.g. "12/50" after twelve characters.
                titleLengthView.setText(s.length()+"/50");
            }
        });

        anonymousSwitch.setOnCheckedChangeListener(this::updateAnonymousTextColor);
        saveLocalSwitch.setOnCheckedChangeListener(this::updateSaveLocalTextColor);
    }

    private void updateAnonymousTextColor(CompoundButton buttonView, boolean isChecked) {
        // A checked switch gets the accent color and an unchecked one white; the save-local switch
        // uses the same scheme.
        anonymousTextView.setTextColor(Color.parseColor(isChecked?"#00C490":"#ffffff"));
    }

    private void updateSaveLocalTextColor(CompoundButton buttonView, boolean isChecked) {
        saveLocalTextView.setTextColor(Color.parseColor(isChecked?"#00C490":"#ffffff"));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked image is used; it is cropped to the video's display aspect ratio
        // into a timestamped file in the external cache.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris == null || uris.size() == 0) {
                return;
            }
            File destFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            UCrop.of(uris.get(0), Uri.fromFile(destFile))
                    .withAspectRatio(videoWidth, videoHeight)
                    .start(this);
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            // The crop output replaces the cover path and its preview.
            coverPath = PhotoMetadataUtils.getPath(getContentResolver(), UCrop.getOutput(data));
            coverView.setImageURI(Uri.parse("file://" + coverPath));
        }else if(requestCode == 1003
                &&resultCode == 1004 ){

            // Request 1003 with result 1004 is SelectCoverActivity returning its chosen frame in
            // the "coverPath" extra.
            if(data != null){
                coverPath = data.getStringExtra("coverPath");
                coverView.setImageURI(Uri.parse("file://" + coverPath));
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cover) {
            // Reads the stream dimensions through the streaming context and clears any earlier
            // edit data before seeding it.
            NvsAVFileInfo fileInfo = streamingContext.getAVFileInfo(videoPath);
            EditDataManager.getInstance().clear();
            NvsSize nvsSize = fileInfo.getVideoStreamDimension(0);
            int rotation = fileInfo.getVideoStreamRotation(0);
            // For rotation values 1 and 3, width and height are swapped before the comparison
            // below.
            if (rotation == 1 || rotation == 3) {
                int temp = nvsSize.width;
                nvsSize.width = nvsSize.height;
                nvsSize.height = temp;
            }

            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            MediaItem mediaItem = new MediaItem();
            mediaItem.setPath(videoPath);
            mediaItems.add(mediaItem);
            // Wider-than-tall videos get ratio 1 and all others ratio 4, e.g. 1920x1080 gives 1
            // and 1080x1920 gives 4; the ratio picks the edit resolution and is read later by
            // SelectCoverActivity's preview.
            int ratio = nvsSize.width > nvsSize.height ? 1 : 4;
            EditDataManager.getInstance().setResolution(TimelineUtils.getResolutionForRatio(ratio));
            EditDataManager.getInstance().setRatio(ratio);
            EditDataManager.getInstance().setMediaItems(mediaItems);
            Intent intent = new Intent(PublishActivity.this, SelectCoverActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("path",videoPath);
            intent.putExtras(bundle);
            startActivityForResult(intent,1003);
        }
        else if (v.getId() == R.id.btn_publish) {
            if (saveLocalSwitch.isChecked()) {
                MediaStoreHelper.addToMediaStore(videoPath, "video/mp4");
            }
            // CaptureActivity listens for this state and closes itself, so the user doesn't return
            // to the camera.
            EventBus.getDefault().post(new PublishState(1));

            // Only entries that carry a question and did not come from its detail page open that
            // page by the question id.
            if(!isFromIssueDetail && askBean != null){
                ARouter.getInstance()
                        .build("/home/question/detail")
                        .withString("qid",askBean.getId())
                        .navigation();
            }
            // The upload itself begins in onServiceConnected; the screen finishes right after
            // binding.
            bindUploadService();
            this.finish();
        } else {
            // Any other clicked view simply closes the screen.
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the retriever opened in initAfterReady; an IOException from release is only
        // logged.
        if (retriever != null) {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            retriever = null;
        }
        // Unbinds only if the publish path bound the service.
        if(isBound){
            unbindService(uploadConnection);
        }
    }
}
