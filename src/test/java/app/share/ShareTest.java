/*
 * Drives the app end to end under Robolectric on a 360x640 dp xhdpi screen. Each test passes the
 * consent screen, opens answer 30001 through its ARouter route, then works the share popup, the
 * app's share sheet or the more menu. openAnswer and answer must run in that order, and any
 * package install or sign-in goes between them, because answer navigates from whatever activity is
 * current. Results are checked where they land: the clipboard, the intents the driver records in
 * started, and the reports, dislikes and blacklists the test server stores.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.module.share.wrapper.ShareQQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;

import app.player.ExoVideoPlayer;
import start.AppDriver;

/** Sharing, reporting, disliking and blocking from an answer's page, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareTest {

    /** Boots through the consent, opens answer 30001 (by 老张, 10002) as a card does, its controls shown. */
    static void openAnswer(AppDriver app) throws Exception {
        // Clears ExoVideoPlayer's static instance field by reflection before booting, so a player
        // object kept there by an earlier test in the same process is dropped.
        Field player = ExoVideoPlayer.class.getDeclaredField("instance");
        player.setAccessible(true);
        player.set(null, null);
        app.boot();
        app.tap("同意");
    }

    /**
     * True when the driver finds target. find signals an absent view by throwing AssertionError,
     * which is turned into false so the method can serve as a polling condition.
     */
    static boolean shown(AppDriver app, String target) {
        try {
            return app.find(target) != null;
        } catch (AssertionError notShown) {
            return false;
        }
    }

    static void answer(AppDriver app) {
        // greenChannel skips ARouter's interceptors, and navigation starts the detail page from
        // the current activity with 30001 as the aid extra.
        ARouter.getInstance().build("/home/answer/detail").withString("aid", "30001").greenChannel().navigation(app.current());
        app.idle();
        app.waitUntil(() -> shown(app, "id/btn_more"));
    }

    @Test
    public void atTheEndOfAnAnswerItsShareOpensTheAppsSheetWhichCopiesTheLink() throws Exception {
        try (AppDriver app = new AppDriver()) {
            openAnswer(app);
            answer(app);
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            // The duration is unknown until the media is prepared, so the seek waits for a
            // positive value.
            app.waitUntil(() -> player.getDuration() > 0);
            // Seeking to 500 ms before the end lets playback finish within a few polls; for a
            // 10000 ms video this is position 9500.
            player.getExoPlayer().seekTo(player.getDuration() - 500);
            // The end of playback shows up either as a dialog or as the replay button, whichever
            // the page shows.
            app.waitUntil(() -> !app.dialogs().isEmpty() || shown(app, "id/btn_replay"));
            app.tap("分享").screenshot("share-sheet");
            assertTrue(app.texts().toString(), !shown(app, "朋友圈") && shown(app, "微博"));
            app.tap("复制链接");
            ClipboardManager clipboard = app.app().getSystemService(ClipboardManager.class);
            String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            // Only the suffix is checked, and it ends in a shareuid parameter that has no value.
            assertTrue(copied, copied.endsWith("/files/share/answer/30001?shareuid="));
        }
    }

    @Test
    public void anAnswerGoesToTheClipboardTheSystemSheetAndQq() throws Exception {
        try (AppDriver app = new AppDriver()) {
            openAnswer(app);
            PackageInfo qq = new PackageInfo();
            qq.packageName = "com.tencent.mobileqq";
            // Registering a package under QQ's name with the shadow package manager makes the
            // popup offer the QQ buttons.
            shadowOf(app.app().getPackageManager()).installPackage(qq);
            answer(app);
            app.tap("id/btn_full_screen");
            String link = "https://video.example/v2/media/30001";

            app.tap("id/btn_share").tap("id/btn_link");
            ClipboardManager clipboard = app.app().getSystemService(ClipboardManager.class);
            assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            app.tap("id/btn_share").tap("id/btn_system");
            // The driver records started intents in order, so the last entry is the one the button
            // just launched.
            Intent chooser = app.started.get(app.started.size() - 1);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

            // QQ is installed: its buttons show, and QQ (cflag 1) and QZone (cflag 2) get the link as a web page
            app.tap("id/btn_share").screenshot("share-pop");
            app.tap("id/btn_qq");
            Intent toQq = app.started.get(app.started.size() - 1);
            assertEquals(ShareQQActivity.class.getName(), toQq.getComponent().getClassName());
            assertEquals(1, toQq.getIntExtra("cflag", 0));
            assertEquals(link, toQq.getStringExtra("targetUrl"));
            // The popup is opened again before each choice. The QZone share differs from QQ only
            // by its cflag.
            app.tap("id/btn_share").tap("id/btn_qz");
            assertEquals(2, app.started.get(app.started.size() - 1).getIntExtra("cflag", 0));
        }
    }

    @Test
    public void aReportIsKeptADislikeCountsAndTheBlockedAuthorIsInTheBlacklist() throws Exception {
        try (AppDriver app = new AppDriver()) {
            openAnswer(app);
            // The blacklist check below reads member 10004's list, which is the account this
            // number signs in.
            app.signIn("13800000004");
            answer(app);

            app.tap("id/btn_full_screen").tap("id/btn_more").tap("id/btn_feedback").tap("内容不实").screenshot("report-pop");
            app.tap("id/btn_ok");
            // The report is sent asynchronously, so the store is polled until exactly one report
            // arrives before its fields are read.
            app.waitUntil(() -> app.server.store().reports.size() == 1);
            assertEquals("30001", app.server.store().reports.get(0).contentId);
            assertEquals("内容不实", app.server.store().reports.get(0).content);

            app.tap("id/btn_more").tap("id/btn_dislike").tap("内容太水").tap("id/btn_ok");
            // The dislike is counted by the store's digCount for 1006 and the answer id, and one
            // dislike makes that count 1.
            app.waitUntil(() -> app.server.store().digCount("1006", "30001") == 1);
            assertEquals(1, app.server.store().digCount("1006", "30001"));

            app.tap("id/btn_more").screenshot("more-pop");
            app.tap("id/btn_black_author");
            app.waitUntil(() -> app.server.store().blacklistOf("10004").contains("10002"));
            assertTrue(app.server.store().blacklistOf("10004").contains("10002"));
        }
    }
}
