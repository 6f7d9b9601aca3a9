/*
 * Tests the portrait fast-switch pager over answer videos, opened the way the feed bases open it.
 * open() loads the answer page, copies its answers' media into MediaListCache under a key, and
 * starts FastSwitchActivity with that key and a start position. The tests check four things:
 * playback and swiping through the shared ExoVideoPlayer, and the result extras on leaving;
 * reporting and disliking from the controls sheet, against the server's store; a clarity switch
 * after turning to landscape; and that a like made on the page reaches a feed list registered on
 * EventBus. @After resets the shared settle time and the chosen clarity, so later tests start from
 * the defaults.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.page.video.VideoDetailsActivity;
import com.yixia.know.page.video.model.VideoDetailsViewModel;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.page.portrait.FastSwitchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.module.video.feed.adapter.BaseFeedAdapter;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import app.data.MediaListCache;
import app.feed.model.FeedItem;
import app.player.callback.VideoPickCallback;
import app.player.media.VideoSourceUtils;
import app.video.feed.page.BaseFeedPageFragment;
import start.AppDriver;

/** The portrait fast-switch page (FastSwitchActivity), opened as the feed bases open it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FastSwitchTest {

    @Before
    public void newProcess() throws Exception {
        new AnswerVideoTest().newProcess();
    }

    @After
    public void defaultSettle() {
        AppDriver.settleMillis = 3000;
        // The clarity is held statically in VideoSourceUtils. Clearing it stops the hd choice made
        // in the landscape test from carrying into the next test.
        VideoSourceUtils.setClarity(null);
    }

    /** Signs in through the login screens, the steps settled as usual. */
    static void signIn(AppDriver app) {
        AppDriver.settleMillis = 3000;
        // The dialog is dismissed only when it is on screen, so sign-in always begins from the
        // usual screen.
        if (AnswerVideoTest.shows(app, "我知道了")) {
            app.tap("我知道了");
        }
        app.signIn("13800000004");
        AppDriver.settleMillis = 100;
    }

    /** As BaseVideoListFragment.openDetail does: the list's media under its page key, the card's position. */
    static Activity open(AppDriver app) {
        VideoDetailsActivity page = (VideoDetailsActivity) AnswerVideoTest.openAnswer(app, "30001");
        ViewPager2 answers = page.findViewById(com.yixia.know.R.id.layout_video);
        // The media list is copied from the view model next. Waiting until the pager holds both
        // answers keeps that copy from coming out short.
        AnswerVideoTest.waitUntil(app, () -> answers.getAdapter().getItemCount() == 2);
        List<ContentMediaVideoBean> medias = new ArrayList<>();
        for (AnswerBean answer : new ViewModelProvider(page).get(VideoDetailsViewModel.class).getAnswers().getList()) {
            medias.add(answer.getMedia());
        }
        // The key "answers" must match the page_key extra below, because FastSwitchActivity looks
        // up its list in the cache under that key.
        MediaListCache.getInstance().put("answers", medias);
        // Position 0 opens the page on the first cached media, answer 30001, with keep_play set to
        // true.
        page.startActivity(new Intent(page, FastSwitchActivity.class).putExtra("page_key", "answers")
                .putExtra("position", 0).putExtra("keep_play", true));
        // idle returns the activity now in front, which is the fast-switch page.
        return app.idle();
    }

    @Test
    public void thePagePlaysAndASwipeMovesToTheNextAnswer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            Activity page = open(app);
            assertTrue(page instanceof FastSwitchActivity);
            // The player is a singleton, so the same instance shows what the pager is playing.
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            AnswerVideoTest.waitUntil(app, () -> player.isCurrentMedia("30001") && player.isPlaying());
            app.waitFor(500).screenshot("fast-switch");

            ViewPager2 pager = page.findViewById(R.id.view_page);
            // Moving to item 1 must switch playback to the second answer, 30006.
            pager.setCurrentItem(1, true);
            AnswerVideoTest.waitUntil(app, () -> player.isCurrentMedia("30006") && player.isPlaying());

            app.back();
            Intent result = shadowOf(page).getResultIntent();
            // Leaving the page sets a result with the position the user ended on (1) and the
            // position they started from (0). The -1 defaults make a missing extra fail the test.
            assertEquals(1, result.getIntExtra("now_position", -1));
            assertEquals(0, result.getIntExtra("original_position", -1));
            AnswerVideoTest.leave(app);
        }
    }

    @Test
    public void thePortraitControlsSheetReportsAndDislikesTheAnswer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            signIn(app);
            open(app);
            // The share button appears only once the controls are shown, so the test waits for it
            // before tapping.
            app.waitUntil(() -> AnswerVideoTest.shows(app, "id/btn_share"));
            app.tap("id/btn_share").screenshot("fast-switch-sheet");
            // Choosing a report reason and confirming must add one report to the store, carrying
            // the answer's id.
            app.tap("id/btn_feedback").tap("内容违规").tap("id/btn_ok");
            app.waitUntil(() -> app.server.store().reports.size() == 1);
            assertEquals("30001", app.server.store().reports.get(0).contentId);

            // Dislike goes through the same sheet and is recorded in the store as a count under
            // 1006 on the answer.
            app.tap("id/btn_share").tap("id/btn_dislike").tap("内容太水").tap("id/btn_ok");
            app.waitUntil(() -> app.server.store().digCount("1006", "30001") == 1);
            assertEquals(1, app.server.store().digCount("1006", "30001"));
            AnswerVideoTest.leave(app);
        }
    }

    /** Turned, the page shows the landscape controls: another clarity goes on from the position. */
    @Test
    public void turnedThePagePlaysAnotherClarityFromThePosition() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            Activity page = open(app);
            ExoVideoPlayer player = ExoVideoPlayer.getInstance(app.app());
            // Play must pass 3000 ms first, so the position check after the switch can tell a
            // resume apart from a restart at zero.
            AnswerVideoTest.waitUntil(app, () -> player.isPlaying() && player.getPosition() > 3000);
            // turned: the activity takes the change itself (configChanges in the manifest)
            RuntimeEnvironment.setQualifiers("+land");
            // The configuration is copied from the resources after the +land qualifier is set, so
            // the callback receives the landscape orientation.
            page.onConfigurationChanged(new Configuration(page.getResources().getConfiguration()));
            AnswerVideoTest.waitUntil(app, () -> AnswerVideoTest.shows(app, "id/btn_clarity"));

            long at = player.getPosition();
            app.tap("id/btn_clarity").tap("高清");
            // ClaritySubtitleTest.played gives the URL that is playing, which must now end with
            // the hd clarity query.
            AnswerVideoTest.waitUntil(app, () -> ClaritySubtitleTest.played(player).endsWith("answer.mp4?clarity=hd") && player.isPlaying());
            // Allows up to 600 ms before the earlier position. For example, with at = 3500 any
            // position from 2900 passes, while a restart near 0 fails.
            assertTrue(player.getPosition() + " after " + at, player.getPosition() >= at - 600);
            AnswerVideoTest.leave(app);
        }
    }

    /** A feed list on the feed bases: its rows hear the events the page's actions post. */
    public static class FeedPage extends BaseFeedPageFragment<BaseFeedAdapter> {
        /**
         * These overrides do nothing. The test uses only the adapter and the event subscribers
         * FeedPage inherits, which is why it is registered on EventBus.
         */
        @Override public int getReportSource() { return 0; }
        @Override public void loadList(boolean isRefresh, VideoPickCallback.MediaListCallback listener) { }
        @Override public int getLayoutId() { return 0; }
        @Override public void initViews(View view) { }
        @Override public void onViewReady(View view) { }
    }

    @Test
    public void aLikeOnThePageReachesTheFeedRowsThroughTheFeedActions() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            signIn(app);
            open(app);
            FeedPage feed = new FeedPage();
            // No RecyclerView is attached to this adapter, so returning null view holders is never
            // reached.
            feed.adapter = new BaseFeedAdapter() {
                @Override public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int type) { return null; }
            };
            Gson gson = new Gson();
            // A Gson round trip builds a new AnswerBean from the cached media. A change to answer
            // can then only come through a posted event, not from the page sharing the object.
            AnswerBean answer = gson.fromJson("{\"media\":" + gson.toJson(MediaListCache.getInstance().get("answers").get(0)) + "}", AnswerBean.class);
            FeedItem row = new FeedItem();
            row.setSourceType(5);
            row.setContent(answer);
            feed.adapter.addItem(row);
            // The fragment is registered after its row is added, so the like event finds the
            // answer in the adapter.
            EventBus.getDefault().register(feed);

            app.waitUntil(() -> AnswerVideoTest.shows(app, "id/btn_like"));
            app.tap("id/btn_like");
            // Waits until the feed's copy of the answer is marked as liked.
            app.waitUntil(() -> answer.getMedia().getRelation().getLiked());
            // The row's like count must equal the store's count under 1002 for the answer.
            assertEquals(app.server.store().digCount("1002", "30001"), answer.getMedia().getStats().getLikeNum());
            // Unregistering keeps the fragment off the default bus, which outlives this test.
            EventBus.getDefault().unregister(feed);
            AnswerVideoTest.leave(app);
        }
    }
}
