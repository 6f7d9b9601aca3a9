package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.yixia.know.R;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.page.video.VideoDetailsActivity;
import com.yixia.know.page.video.model.VideoDetailsViewModel;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.MemberBean;
import com.yixia.module.common.bean.MemberTokenBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.video.core.page.full.FullScreenActivity;
import com.yixia.module.video.core.view.VideoLoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.MediaListCache;
import app.manager.Managers;
import app.model2.LikeState;
import start.AppDriver;

/** The answer video page, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnswerVideoTest {

    /**
     * On a device each test would be a new process. Here the process-wide player would carry the
     * previous test's run (its handlers, pending messages): it is let go. Steps settle fast, so the
     * video does not run on while the driver waits; frames come with the clock (an endless
     * animation would otherwise run the clock ahead).
     */
    @Before
    public void newProcess() throws Exception {
        Field instance = ExoVideoPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppDriver.settleMillis = 100;
        ShadowChoreographer.setPaused(true);
        // an H.264 decoder for ExoPlayer's video renderer: Robolectric's codec passes the samples through
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc)
                        .setIsEncoder(false).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        ShadowMediaCodec.addDecoder("test.avc.decoder", new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @After
    public void defaultSettle() {
        AppDriver.settleMillis = 3000;
    }

    /** Boots the app through the privacy consent. */
    static void start(AppDriver app) throws Exception {
        app.boot();
        app.tap("同意");
    }

    /** Opens an answer as a feed card does: route /home/answer/detail with its id. */
    static Activity openAnswer(AppDriver app, String aid) {
        // green channel: the interceptor chain runs on ARouter's pool, and after an earlier test in
        // the same JVM its hand-back to the main thread sometimes never comes
        ARouter.getInstance().build("/home/answer/detail").withString("aid", aid).greenChannel().navigation(app.current());
        return app.idle();
    }

    static boolean shows(AppDriver app, String target) {
        try {
            return app.find(target) != null;
        } catch (AssertionError nothing) {
            return false;
        }
    }

    static void waitUntil(AppDriver app, BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            app.waitFor(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void answerPlaysSavesItsPositionAndTheNextAnswerResumesIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            start(app);
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            List<Integer> states = new ArrayList<>();
            player.getExoPlayer().addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    states.add(state);
                }
            });

            Activity page = openAnswer(app, "30001");
            assertTrue(page instanceof VideoDetailsActivity);
            waitUntil(app, () -> player.isPlaying() && player.getPosition() > 3000);
            assertEquals(60000, player.getDuration());
            // the samples of the stand-in's file went through the video decoder
            assertTrue(player.getExoPlayer().getVideoDecoderCounters().inputBufferCount > 0);
            assertTrue(states.toString(), states.indexOf(Player.STATE_BUFFERING) < states.indexOf(Player.STATE_READY));

            // pause from the controls (full screen): the position reached is kept in play.db
            app.tap("id/btn_full_screen").tap("id/btn_play");
            long paused = player.getPosition();
            assertTrue(paused + "", !player.isPlaying() && paused > 3000 && paused < 50000);

            // the question's next answer (same video file) starts where the file was left, and says so
            ViewPager2 answers = page.findViewById(R.id.layout_video);
            assertEquals(2, answers.getAdapter().getItemCount());
            answers.setCurrentItem(1, false);
            waitUntil(app, () -> player.isPlaying());
            assertTrue(player.getPosition() + " after " + paused, player.getPosition() >= paused - 600);
            assertTrue(app.texts().toString(), shows(app, "id/tv_resume"));
            assertTrue(((TextView) app.find("id/tv_resume")).getText().toString().startsWith("上次观看至"));

            // played to its end, 重播 on the play-end layer plays the answer again from the start
            player.seekTo(59500);
            waitUntil(app, () -> player.status() == Player.STATE_ENDED);
            app.tap("重播");
            assertTrue(player.getPosition() + "", player.isPlaying() && player.getPosition() < 3000);
            leave(app);
        }
    }

    @Test
    public void theLoaderSpinsWhenShownAgainAfterAReattachAndAShowDuringItsFadeOutKeepsIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            start(app);
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            openAnswer(app, "30001");
            waitUntil(app, () -> player.isPlaying());
            // hidden once the answer plays: found beside the shown portrait control
            VideoLoadingView loader = ((View) app.find("id/widget_control_portrait").getParent()).findViewById(R.id.widget_anim_loading);
            View spinner = ((ViewGroup) loader).getChildAt(0);
            // paused, the answer no longer changes the loader; its fades run on frames
            player.pause();
            ShadowChoreographer.setPaused(false);
            app.waitFor(400);
            // buffering as the page's player listener shows it, then the view leaves and comes back
            loader.setLoadingShown(true);
            app.waitFor(400);
            ViewGroup parent = (ViewGroup) loader.getParent();
            int index = parent.indexOfChild(loader);
            parent.removeView(loader);
            parent.addView(loader, index);
            loader.setLoadingShown(true);
            assertTrue(spinner.getAnimation() != null);
            // buffering, ready and buffering again at once, while the fade-out runs
            loader.setLoadingShown(false);
            loader.setLoadingShown(true);
            app.waitFor(400);
            assertEquals(View.VISIBLE, loader.getVisibility());
            leave(app);
        }
    }

    @Test
    public void aLikeOnTheAnswerReachesTheServerAndTheCountAndTheFeedsHearIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            start(app);
            signIn(app, "10004");
            LikeEvents feed = new LikeEvents();
            EventBus.getDefault().register(feed);

            openAnswer(app, "30001");
            waitUntil(app, () -> shows(app, "id/btn_full_screen"));
            app.tap("id/btn_full_screen");
            assertEquals("2", ((TextView) app.find("id/btn_like")).getText().toString());
            app.tap("id/btn_like");
            waitUntil(app, () -> app.server.store().digCount("1002", "30001") == 3);
            waitUntil(app, () -> "3".equals(((TextView) app.find("id/btn_like")).getText().toString()));
            assertTrue(app.find("id/btn_like").isSelected());
            assertEquals("30001", feed.heard.get(0).getId());
            assertTrue(feed.heard.get(0).isLike());
            EventBus.getDefault().unregister(feed);
            leave(app);
        }
    }

    @Test
    public void fullScreenOpensAtTheListPositionAndReturnsToIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            start(app);
            VideoDetailsActivity page = (VideoDetailsActivity) openAnswer(app, "30001");
            ViewPager2 answers = page.findViewById(R.id.layout_video);
            waitUntil(app, () -> answers.getAdapter().getItemCount() == 2);

            // as a video list does: its media under a page key, the card's position
            List<ContentMediaVideoBean> medias = new ArrayList<>();
            for (AnswerBean answer : new ViewModelProvider(page).get(VideoDetailsViewModel.class).getAnswers().getList()) {
                medias.add(answer.getMedia());
            }
            MediaListCache.getInstance().put("answers", medias);
            page.startActivity(new Intent(page, FullScreenActivity.class).putExtra("page_key", "answers").putExtra("position", 1));
            Activity full = app.idle();
            assertTrue(full instanceof FullScreenActivity);
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            waitUntil(app, () -> player.isCurrentMedia("30006") && player.isPlaying() && player.getPosition() > 1000);

            app.back();
            waitUntil(app, () -> full.isFinishing() || app.current() != full);
            Intent result = shadowOf(full).getResultIntent();
            assertEquals(1, result.getIntExtra("now_position", -1));
            assertEquals(1, result.getIntExtra("original_position", -1));
            leave(app);
        }
    }

    @Test
    public void speedChosenInTheControlsIsTheSpeedThePlayerPlaysAt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            start(app);
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            Activity page = openAnswer(app, "30001");
            waitUntil(app, () -> player.isPlaying());
            // full screen: the page turns, the comments under the video hide; back turns it again
            app.tap("id/btn_full_screen");
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, page.getRequestedOrientation());
            assertFalse(shows(app, "id/magic_indicator"));
            app.tap("id/btn_speed");
            app.tap("id/btn_speed_150_x");
            assertEquals(1.5f, player.getSpeed(), 0f);
            assertEquals(1.5f, player.getExoPlayer().getPlaybackParameters().speed, 0f);
            assertEquals(1f, player.getExoPlayer().getVolume(), 0f);
            assertEquals("1.5x", ((TextView) app.find("id/btn_speed")).getText().toString());
            app.back();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
            assertTrue(shows(app, "id/magic_indicator") && app.current() == page);
            leave(app);
        }
    }

    @Test
    public void fullScreenEdgeSwipesSetBrightnessAndVolumeAndADoubleTapPauses() throws Exception {
        try (AppDriver app = new AppDriver()) {
            start(app);
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            Activity page = openAnswer(app, "30001");
            waitUntil(app, () -> player.isPlaying());
            app.tap("id/btn_full_screen");
            View control = app.find("id/widget_control_landscape");
            AudioManager audio = page.getSystemService(AudioManager.class);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
            float brightness = 128 / 255f;
            // up along the left edge: brighter; along the right edge: louder
            touch(control, 10, 400, 360, 320, 280);
            assertTrue(page.getWindow().getAttributes().screenBrightness > brightness);
            touch(control, control.getWidth() - 10, 400, 360, 320, 280);
            assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 3);
            touch(control, 360, 200);
            touch(control, 360, 200);
            assertTrue(!player.isPlaying());
            leave(app);
        }
    }

    /** A finger down at the first y, moved through the others, then up, as the screen sends it. */
    static void touch(View view, float x, float... ys) {
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + 50L * i, action, x, ys[Math.min(i, ys.length - 1)], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Closes the pages and lets the player settle: it is one per process, and the next test's app
     * meets it again.
     */
    static void leave(AppDriver app) {
        while (app.current() != null) {
            app.back();
        }
        app.waitFor(300);
    }

    /** What a feed list hears, as the feed actions (feed/ui/action) do. */
    public static class LikeEvents {
        final List<LikeState> heard = new ArrayList<>();

        @Subscribe
        public void onLike(LikeState state) {
            heard.add(state);
        }
    }

    /** As a login ends: the user and the session the server gave are kept by the member manager. */
    static void signIn(AppDriver app, String userId) {
        MemberBean member = new MemberBean();
        member.setPassport(new MemberTokenBean());
        member.getPassport().setToken(app.server.store().newToken(userId));
        member.setUser(new UserBean());
        member.getUser().setUserId(userId);
        Managers.getMemberManager().saveMember(member);
    }
}
