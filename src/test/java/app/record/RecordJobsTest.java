package app.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.video.record.activity.CaptureActivity;
import com.yixia.know.video.record.activity.PublishActivity;
import com.yixia.know.video.record.service.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import start.AppDriver;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordJobsTest {

    @Test
    public void answerItOnTheQuestionOpensTheCaptureScreenWhichStopsAtTheMissingLicence() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912345678");
            String qid = app.server.store().questions.keySet().iterator().next();
            ARouter.getInstance().build("/home/question/detail").withString("qid", qid).navigation(app.current());
            app.idle();
            app.tap("id/tv_response").waitUntil(() -> app.current() instanceof CaptureActivity);
            assertTrue(app.current() instanceof CaptureActivity);
            assertEquals(qid, ((AskBean) app.current().getIntent().getParcelableExtra("bean")).getId());
            app.screenshot("capture-permission");
            // the permission dialog, then the system's: granted, the creator check goes out, then the licence
            app.tap("去开启");
            String[] asked = shadowOf(app.current()).getLastRequestedPermission().requestedPermissions;
            shadowOf(app.app()).grantPermissions(asked);
            app.current().onRequestPermissionsResult(101, asked, new int[asked.length]);
            app.waitUntil(() -> "授权文件异常".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("授权文件异常", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, app.current().findViewById(R.id.btn_close_activity).getVisibility());
            app.screenshot("capture-no-licence");
            app.tap("关闭");
            assertTrue(!(app.current() instanceof CaptureActivity));
        }
    }

    @Test
    public void publishWithATitleUploadsTheVideoAndTheAnswerShowsUnderTheQuestion() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912345678");
            Store.Question q = app.server.store().questions.values().iterator().next();
            // the recorded video the edit screen hands on, and what the phone's decoder reads from it
            File video = new File(app.app().getCacheDir(), "record.mp4");
            Files.copy(Paths.get("stubs/server/media/answer.mp4"), video.toPath());
            NvsAVFileInfo info = NvsStreamingContext.init(app.app(), "", 1).getAVFileInfo(video.getPath());
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(info.getDuration() / 1000));
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(info.getVideoStreamDimension(0).width));
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(info.getVideoStreamDimension(0).height));
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            Bitmap frame = Bitmap.createBitmap(96, 160, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(0, 196, 144));
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000L, frame);

            AskBean ask = new AskBean();
            ask.setId(q.id);
            ask.setTitle(q.title);
            ARouter.getInstance().build("/publish/publish").withString("path", video.getPath()).withParcelable("bean", ask)
                    .withBoolean("isFromIssueDetail", true).navigation(app.current());
            app.waitUntil(() -> app.current() instanceof PublishActivity);
            assertTrue(app.texts().contains(q.title));
            app.type("id/edit_title", "我的回答");
            app.screenshot("publish");
            List<Long> progress = new ArrayList<>();
            app.app().bindService(new Intent(app.app(), UploadService.class), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    ((UploadService.UploadBinder) service).addListener((percent, state) -> progress.add(percent));
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
            app.tap("id/btn_publish");

            app.waitUntil(() -> !app.server.store().answersOf(q.id).isEmpty()
                    && "我的回答".equals(app.server.store().answersOf(q.id).get(0).title));
            List<Store.Answer> answers = app.server.store().answersOf(q.id);
            Store.Answer answer = answers.get(0);
            assertEquals("我的回答", answer.title);
            assertEquals(info.getDuration() / 1000, answer.duration);
            assertEquals(0L, (long) progress.get(0));
            assertEquals(100L, (long) progress.get(progress.size() - 1));
            // the question's page lists it, its video served by the server
            ARouter.getInstance().build("/home/question/detail").withString("qid", q.id).navigation(app.current());
            app.waitUntil(() -> app.texts().contains("我的回答"));
            assertTrue(app.texts().contains("我的回答"));
            app.screenshot("question-with-answer");
        }
    }
}
