/*
 * Drives the app end to end under Robolectric through the answer-recording flow. Each test boots
 * an AppDriver, taps consent, signs in, reaches the capture or publish screen by route, and then
 * checks the screens and the server's store. openPublish prepares a recorded video in the cache,
 * registers its metadata and one frame with the shadow MediaMetadataRetriever, and routes to the
 * publish screen with or without a question. Upload progress is observed by binding UploadService.
 * Publish states are observed by StateRecorder on the default EventBus, which is registered before
 * publishing and unregistered after.
 */
package app.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.yixia.know.video.record.activity.SelectCoverActivity;
import com.yixia.know.video.record.service.UploadService;

import app.upload.model.PublishState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import start.AppDriver;
import stubserver.Store;

/**
 * LazyApplication defers creating the application until it is first used. Native graphics mode
 * makes bitmaps hold real pixels, so screenshots and the cover pixel check see actual colours.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordJobsTest {

    /**
     * Follows the response button from a question's detail page to the capture screen. The
     * permission grant is simulated, and the screen then reports its licence error and offers its
     * close button.
     */
    @Test
    public void answerItOnTheQuestionOpensTheCaptureScreenWhichStopsAtTheMissingLicence() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912345678");
            // Takes the first question the store holds. Its id drives the route and is later
            // compared with the AskBean the capture screen received as its "bean" extra.
            String qid = app.server.store().questions.keySet().iterator().next();
            ARouter.getInstance().build("/home/question/detail").withString("qid", qid).navigation(app.current());
            // Waiting for the question's title ensures the detail page has loaded before its
            // response view is tapped.
            app.waitUntil(() -> app.texts().contains(app.server.store().questions.get(qid).title));
            app.tap("id/tv_response").waitUntil(() -> app.current() instanceof CaptureActivity);
            assertTrue(app.current() instanceof CaptureActivity);
            assertEquals(qid, ((AskBean) app.current().getIntent().getParcelableExtra("bean")).getId());
            app.screenshot("capture-permission");
            // the permission dialog, then the system's: granted, the creator check goes out, then the licence
            app.tap("去开启");
            // No system dialog runs here, so the test reads back the permissions the activity last
            // requested, grants them on the application shadow, and delivers the result itself. A
            // new int array is all zeros, which is PERMISSION_GRANTED for every entry.
            String[] asked = shadowOf(app.current()).getLastRequestedPermission().requestedPermissions;
            shadowOf(app.app()).grantPermissions(asked);
            app.current().onRequestPermissionsResult(101, asked, new int[asked.length]);
            app.waitUntil(() -> "授权文件异常".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("授权文件异常", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, app.current().findViewById(R.id.btn_close_activity).getVisibility());
            app.screenshot("capture-no-licence");
            app.tap("关闭");
            // After the close tap, some other activity is on top.
            assertTrue(!(app.current() instanceof CaptureActivity));
        }
    }

    /**
     * Publishes a titled answer and checks several things: the stored title, the duration in the
     * same unit the metadata used, the upload listener's first and last percents, and the answer's
     * listing on the question page.
     */
    @Test
    public void publishWithATitleUploadsTheVideoAndTheAnswerShowsUnderTheQuestion() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912345678");
            Store.Question q = app.server.store().questions.values().iterator().next();
            // info holds the duration read from the copied video; the stored answer's duration is
            // compared against it.
            NvsAVFileInfo info = openPublish(app, q.id, q.title);
            app.waitUntil(() -> app.current() instanceof PublishActivity);
            assertTrue(app.texts().contains(q.title));
            app.type("id/edit_title", "我的回答");
            app.screenshot("publish");
            List<Long> progress = new ArrayList<>();
            // The listener is bound before publish is tapped, so the first reported percent is
            // caught. BIND_AUTO_CREATE creates the service if none is running.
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

            // The emptiness check comes first, so get(0) cannot throw while polling.
            app.waitUntil(() -> !app.server.store().answersOf(q.id).isEmpty()
                    && "我的回答".equals(app.server.store().answersOf(q.id).get(0).title));
            List<Store.Answer> answers = app.server.store().answersOf(q.id);
            Store.Answer answer = answers.get(0);
            assertEquals("我的回答", answer.title);
            // Divided by 1000, the same conversion openPublish uses when it registers the duration
            // metadata. For example, 5000000 becomes 5000.
            assertEquals(info.getDuration() / 1000, answer.duration);
            // Only the first and last reported percents are pinned, at 0 and 100; values in
            // between are not checked.
            assertEquals(0L, (long) progress.get(0));
            assertEquals(100L, (long) progress.get(progress.size() - 1));
            // the question's page lists it, its video served by the server
            ARouter.getInstance().build("/home/question/detail").withString("qid", q.id).navigation(app.current());
            app.waitUntil(() -> app.texts().contains("我的回答"));
            assertTrue(app.texts().contains("我的回答"));
            app.screenshot("question-with-answer");
        }
    }

    /**
     * Publishes against question id 999999, which the store does not hold. Expects states 1 then
     * -1, the error toast, no new answer and no pending media.
     */
    @Test
    public void anApplyTheServerRefusesPostsTheFailureAndUploadsNothing() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912345678");
            // Counted before publishing, so the later equality shows nothing was added.
            int answers = app.server.store().answers.size();
            StateRecorder subscriber = new StateRecorder();
            List<Integer> states = subscriber.states;
            // Registered before openPublish, so no state posted during the publish is missed.
            EventBus.getDefault().register(subscriber);
            openPublish(app, "999999", "不存在的问题");
            app.waitUntil(() -> app.current() instanceof PublishActivity).type("id/edit_title", "我的回答").tap("id/btn_publish");
            app.waitUntil(() -> states.contains(-1));
            // The default EventBus is a process-wide singleton, so the subscriber is removed
            // before the assertions.
            EventBus.getDefault().unregister(subscriber);
            // published (1) closes the capture screen, then the apply fails (-1)
            assertEquals(List.of(1, -1), states);
            assertEquals("问题不存在", ShadowToast.getTextOfLatestToast());
            assertEquals(answers, app.server.store().answers.size());
            assertTrue(app.server.store().pendingMedia.isEmpty());
        }
    }

    /**
     * With no question, openPublish passes a null bean and isFromIssueDetail false. Publishing
     * must still post state 1 and take the publish screen off the top.
     */
    @Test
    public void publishWithoutAQuestionClosesTheScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912345678");
            StateRecorder subscriber = new StateRecorder();
            EventBus.getDefault().register(subscriber);
            openPublish(app, null, null);
            app.waitUntil(() -> app.current() instanceof PublishActivity).type("id/edit_title", "我的回答").tap("id/btn_publish");
            EventBus.getDefault().unregister(subscriber);
            // Only the first recorded state is checked.
            assertEquals(Integer.valueOf(1), subscriber.states.get(0));
            assertFalse(app.current() instanceof PublishActivity);
        }
    }

    /**
     * Opens the cover picker from the publish screen, confirms its default choice, publishes, and
     * then downloads the stored cover to check its colour.
     */
    @Test
    public void theCoverPickedOnTheTimelineIsTheOneUploaded() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912345678");
            Store.Question q = app.server.store().questions.values().iterator().next();
            openPublish(app, q.id, q.title);
            app.waitUntil(() -> app.current() instanceof PublishActivity).tap("id/iv_cover")
                    .waitUntil(() -> app.current() instanceof SelectCoverActivity);
            app.screenshot("select-cover");
            // Confirming returns to the publish screen before the title is typed.
            app.tap("确定").waitUntil(() -> app.current() instanceof PublishActivity);
            app.type("id/edit_title", "封面").tap("id/btn_publish");
            app.waitUntil(() -> !app.server.store().answersOf(q.id).isEmpty() && "封面".equals(app.server.store().answersOf(q.id).get(0).title));
            Store.Answer answer = app.server.store().answersOf(q.id).get(0);
            // The cover is fetched from the local server's /files/ path by the name stored on the
            // answer; only its top-left pixel is read.
            try (InputStream in = new URL("http://127.0.0.1:" + app.server.port() + "/files/" + answer.cover).openStream()) {
                // the live window's picture (grey), not the video's first frame (green)
                assertEquals(Color.DKGRAY, BitmapFactory.decodeStream(in).getPixel(0, 0));
            }
        }
    }

    public static class StateRecorder {
        final List<Integer> states = new ArrayList<>();

        @Subscribe
        public void onState(PublishState state) {
            states.add(state.getStatus());
        }
    }

    /** Opens /publish/publish on a recorded video (a copy of the server's answer.mp4) for the question (none: qid null). */
    private static NvsAVFileInfo openPublish(AppDriver app, String qid, String title) throws Exception {
        // the recorded video the edit screen hands on, and what the phone's decoder reads from it
        File video = new File(app.app().getCacheDir(), "record.mp4");
        // Files.copy without REPLACE_EXISTING fails if record.mp4 already exists, so this helper
        // runs once per app.
        Files.copy(Paths.get("stubs/server/media/answer.mp4"), video.toPath());
        // Reads the duration and the first video stream's width and height from the streaming
        // context.
        NvsAVFileInfo info = NvsStreamingContext.init(app.app(), "", 1).getAVFileInfo(video.getPath());
        // The shadow retriever knows nothing about real files, so each key the app may read is
        // registered under the video's path. Rotation is fixed at 0.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(info.getDuration() / 1000));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(info.getVideoStreamDimension(0).width));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(info.getVideoStreamDimension(0).height));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // A 96 by 160 frame filled with rgb(0, 196, 144) is registered at time 1000. The cover
        // test tells this green frame apart from the dark grey cover it expects.
        Bitmap frame = Bitmap.createBitmap(96, 160, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(0, 196, 144));
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000L, frame);
        AskBean ask = new AskBean();
        ask.setId(qid);
        ask.setTitle(title);
        // When qid is null, the bean is null and isFromIssueDetail is false; otherwise both carry
        // the question.
        ARouter.getInstance().build("/publish/publish").withString("path", video.getPath()).withParcelable("bean", qid == null ? null : ask)
                .withBoolean("isFromIssueDetail", qid != null).navigation(app.current());
        // Returned so callers can compare durations against what was registered.
        return info;
    }
}
