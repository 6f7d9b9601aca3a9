/*
 * Checks the answer page's clarity and subtitle pickers while the video plays in Robolectric.
 * Setup reuses AnswerVideoTest's preparation and its helpers for booting, opening answer 30001,
 * polling and leaving. played reads the player's current media URI. subtitle walks the current
 * window's views and joins the cue texts of every shown SubtitleView. Polling these two is how the
 * tests see a clarity or subtitle switch take effect.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import app.player.media.VideoSourceUtils;
import start.AppDriver;

/** The answer page's clarity and subtitle controls, against the stand-in's two sources and two subtitles. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClaritySubtitleTest {

    @Before
    public void newProcess() throws Exception {
        // Clears the process-wide player, shortens the driver's settle time, pauses frames, and
        // registers the test video decoder, the same as the answer video tests.
        new AnswerVideoTest().newProcess();
    }

    /** The clarity picked lives in the process: a new one starts without it. */
    @After
    public void defaults() {
        // Restores the driver's default settle time, which the shared setup shortened.
        AppDriver.settleMillis = 3000;
        VideoSourceUtils.setClarity(null);
    }

    @Test
    public void anotherClarityGoesOnFromThePositionAndAPickedSubtitleShowsAtItsTime() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            AnswerVideoTest.openAnswer(app, "30001");
            // Play past 3 seconds gives a position worth resuming from, and the full-screen button
            // shows the controls are up.
            AnswerVideoTest.waitUntil(app, () -> player.isPlaying() && player.getPosition() > 3000
                    && AnswerVideoTest.shows(app, "id/btn_full_screen"));
            app.tap("id/btn_full_screen");
            // Before any pick, the clarity button reads 标清.
            assertEquals("标清", ((TextView) app.find("id/btn_clarity")).getText().toString());
            // the first subtitle is the default one: its line for this time shows
            assertEquals("先看第一步", subtitle(app));

            // Keeps the position before the switch so the new source can be checked to go on from
            // it.
            long at = player.getPosition();
            app.tap("id/btn_clarity").tap("高清");
            // The switch is done once the player's media URI ends with the hd clarity query and
            // the resume label shows.
            AnswerVideoTest.waitUntil(app, () -> played(player).endsWith("/files/answer.mp4?clarity=hd")
                    && ((TextView) app.find("id/tv_resume")).getText().toString().startsWith("上次观看至"));
            // Allows the new source to start up to 600 ms before the old position.
            assertTrue(player.getPosition() + " after " + at, player.getPosition() >= at - 600);
            assertEquals("已切换高清", ShadowToast.getTextOfLatestToast());
            AnswerVideoTest.waitUntil(app, player::isPlaying);

            // English from the subtitle pop: its line for this time shows
            app.tap("id/btn_subtitle").tap("English");
            AnswerVideoTest.waitUntil(app, () -> "Step one first".equals(subtitle(app)));
            // Picking a subtitle keeps the hd source and does not push the position past 30
            // seconds.
            assertTrue(played(player) + " at " + player.getPosition(), played(player).endsWith("clarity=hd") && player.getPosition() < 30000);
            AnswerVideoTest.leave(app);
        }
    }

    @Test
    public void aSubtitlePickedFromThePortraitSheetShows() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            AnswerVideoTest.openAnswer(app, "30001");
            AnswerVideoTest.waitUntil(app, () -> player.getPosition() > 3000 && "先看第一步".equals(subtitle(app)));
            app.tap("id/btn_more").tap("id/btn_subtitle").tap("English");
            AnswerVideoTest.waitUntil(app, () -> "Step one first".equals(subtitle(app)));
            AnswerVideoTest.leave(app);
        }
    }

    static String played(ExoVideoPlayer player) {
        // Returns "" when no media item is current, so endsWith checks fail instead of throwing.
        return player.getExoPlayer().getCurrentMediaItem() == null ? ""
                : player.getExoPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /** The lines the page's subtitle view draws (ExoPlayer's view inside the app's SubtitleView). */
    static String subtitle(AppDriver app) {
        StringBuilder lines = new StringBuilder();
        // Starts from the decor view so subtitle views anywhere in the current window are found.
        collect(app.current().getWindow().getDecorView(), lines);
        return lines.toString();
    }

    @SuppressWarnings("unchecked")
    private static void collect(View view, StringBuilder lines) {
        // Only shown subtitle views count, so a hidden landscape or portrait one cannot add stale
        // lines.
        if (view instanceof SubtitleView && view.isShown()) {
            try {
                // The cues are read from ExoPlayer's private field by reflection, and a failure to
                // read them fails the test.
                Field cues = SubtitleView.class.getDeclaredField("cues");
                cues.setAccessible(true);
                for (Cue cue : (List<Cue>) cues.get(view)) {
                    // Cue texts are joined with no separator, and a null text adds nothing.
                    lines.append(cue.text == null ? "" : cue.text);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        } else if (view instanceof ViewGroup) {
            // Recurses depth first through groups; views that are neither groups nor shown
            // subtitle views add nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }
}
