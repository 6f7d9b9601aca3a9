/*
 * Tests the limits of kids mode with the tests in control of time. clockAt picks a time zone so
 * the device clock reads a chosen hour, and RxJava's computation scheduler is swapped for a
 * TestScheduler so the usage timer is moved by hand. Each test first boots into kids mode with
 * password 1234. The tests then check the daily reminder, the 40-minute prompt and its stored time
 * left, a short session that does not refill, time spent on an answer's video, routes the
 * interceptor stops, and the night lock. The @After method restores the RxJava plugins and the
 * default time zone.
 */
package app.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.yixia.know.page.index.IndexActivity;
import com.yixia.know.page.video.VideoDetailsActivity;
import com.yixia.module.teenager.ui.activity.PasswordKeepOnActivity;
import com.yixia.module.teenager.ui.activity.SetKidsModeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.route.YouthModeInterceptor;
import app.storage.AppStore;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import start.AppDriver;
import teenager.ui.TeenagerModeManager;

/** The limits of kids mode, from the app's start; the tests drive the clock. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KidsModeLimitsTest {

    /**
     * Milliseconds in a day.
     */
    private static final long DAY = 24 * 3600_000L;
    /**
     * Captured when each test instance is built, so reset() can put back the zone that clockAt
     * changed.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void reset() {
        RxJavaPlugins.reset();
        TimeZone.setDefault(zone);
    }

    /** The device's clock shows hour:30 now: its time zone is set so. */
    private static void clockAt(int hour) {
        // Milliseconds since midnight UTC.
        long utc = System.currentTimeMillis() % DAY;
        // Picks the offset so utc + offset lands on hour:30, kept within [-12 h, +12 h). For
        // example, with utc at 08:00 (28,800,000) and hour 10: 37,800,000 − 28,800,000 +
        // 43,200,000 = 52,200,000, floorMod by a day leaves 52,200,000, and minus 43,200,000 gives
        // 9,000,000, a +2:30 zone that reads 10:30.
        long offset = Math.floorMod(hour * 3600_000L + 1800_000L - utc + DAY / 2, DAY) - DAY / 2;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "device"));
    }

    /** Boot, agree, the day's reminder, then kids mode opened with 1234. */
    private static void bootInKidsMode(AppDriver app) throws Exception {
        // Boot happens at 10:30. The night-lock test moves the clock to 23:30 only after this
        // setup.
        clockAt(10);
        app.boot();
        // Agreeing brings up the day's reminder, which holds "去开启"; it is dismissed before kids
        // mode is opened.
        app.tap("同意").screenshot("kids-reminder");
        assertTrue(app.texts().contains("去开启"));
        app.tap("我知道了");
        app.current().startActivity(new Intent(app.current(), SetKidsModeActivity.class));
        app.idle();
        app.tap("id/btn_kids_mode").type("id/verify_code_password", "1234")
                .type("id/verify_code_password", "1234").tap("id/btn_password_next");
    }

    @Test
    public void reminderShowsOnceADayAndFortyMinutesOfUseAskForThePassword() throws Exception {
        TestScheduler clock = new TestScheduler();
        try (AppDriver app = new AppDriver()) {
            bootInKidsMode(app);
            // Installed after the boot, so the timers the following restart sets up run on the
            // test clock.
            RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
            app.restart();
            // Same day, so the restarted app does not show the reminder again.
            assertFalse(app.texts().contains("去开启"));

            // At 39 minutes neither the limit text nor the night text shows; the 40th minute below
            // brings the prompt and stores 0 as the time left.
            clock.advanceTimeBy(39, TimeUnit.MINUTES);
            app.idle();
            assertFalse(app.texts().contains("今日使用时长已达 40 分钟"));
            assertFalse(app.texts().contains("当前为休息时间"));
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            app.idle();
            app.screenshot("kids-forty");
            assertTrue(app.texts().contains("今日使用时长已达 40 分钟"));
            assertEquals(0, AppStore.getInstance().getLong(TeenagerModeManager.leftTimeKey, -1));

            app.tap("输入密码");
            assertTrue(app.current() instanceof PasswordKeepOnActivity);
            app.type("id/verify_code_password", "1234");
            assertTrue(app.current() instanceof IndexActivity);
            // The password grants a fresh 40 minutes: 40 × 60 × 1000 = 2,400,000 ms.
            assertEquals(40 * 60 * 1000L, AppStore.getInstance().getLong(TeenagerModeManager.leftTimeKey, -1));
        }
    }

    @Test
    public void aSessionThatStartsWithLittleLeftDoesNotRefillTheFortyMinutes() throws Exception {
        TestScheduler clock = new TestScheduler();
        try (AppDriver app = new AppDriver()) {
            bootInKidsMode(app);
            RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
            // the day's earlier sessions left 2 minutes; this one starts with them, runs a few
            // seconds and stops
            AppStore.getInstance().putLong(TeenagerModeManager.leftTimeKey, 2 * 60 * 1000L);
            app.restart();
            // The second restart must start from what the first left, so 2 minutes of test time
            // are enough to reach the prompt.
            app.restart();
            clock.advanceTimeBy(2, TimeUnit.MINUTES);
            app.idle();
            assertTrue(app.texts().contains("今日使用时长已达 40 分钟"));
        }
    }

    @Test
    public void watchingAnAnswerCountsTowardsTheFortyMinutes() throws Exception {
        TestScheduler clock = new TestScheduler();
        try (AppDriver app = new AppDriver()) {
            bootInKidsMode(app);
            RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
            // The aid extra names the answer to open; the prompt has to show on top of
            // VideoDetailsActivity, which stays current.
            app.current().startActivity(new Intent(app.current(), VideoDetailsActivity.class).putExtra("aid", "30001"));
            app.idle();
            clock.advanceTimeBy(40, TimeUnit.MINUTES);
            app.idle();
            assertTrue(app.current() instanceof VideoDetailsActivity);
            assertTrue(app.texts().contains("今日使用时长已达 40 分钟"));
        }
    }

    @Test
    public void whileTheModeIsOnCommentsAndUserPagesAreStopped() throws Exception {
        try (AppDriver app = new AppDriver()) {
            bootInKidsMode(app);
            // the pages themselves are not in the build yet: the interceptor is asked directly
            YouthModeInterceptor interceptor = new YouthModeInterceptor();
            interceptor.init(app.app());
            List<String> passed = new ArrayList<>();
            InterceptorCallback callback = new InterceptorCallback() {
                @Override
                public void onContinue(Postcard postcard) {
                    // Only routes the interceptor lets through are recorded; interrupted ones add
                    // nothing.
                    passed.add(postcard.getPath());
                }

                @Override
                public void onInterrupt(Throwable exception) {
                }
            };
            for (String path : new String[]{"/interaction/comment", "/home/user", "/home/search"}) {
                interceptor.process(new Postcard(path, "group"), callback);
            }
            app.idle();
            // Only the search route passes. The comment and user routes are stopped, and a toast
            // says so.
            assertEquals(List.of("/home/search"), passed);
            assertEquals("青少年模式，暂不支持此功能", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void atElevenAtNightTheNightLockShows() throws Exception {
        try (AppDriver app = new AppDriver()) {
            bootInKidsMode(app);
            // The clock moves to 23:30 after setup, so the restart meets the rest-time screen, and
            // continuing from it asks for the password.
            clockAt(23);
            app.restart();
            app.screenshot("kids-night");
            assertTrue(app.texts().contains("当前为休息时间"));
            app.tap("继续使用");
            assertTrue(app.current() instanceof PasswordKeepOnActivity);
        }
    }
}
