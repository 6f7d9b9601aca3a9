/*
 * Runs the home screen against the test server's store: the channel tabs, the recommend feed's
 * paging and refresh, a card's video and title, the follow tab for two members, and channel edits
 * kept across a restart. Tests seed the store under its lock before boot. They then reach through
 * the activity's ViewPager with page to read the live feed fragment's adapter and views. The
 * helpers texts, playing, questionCard and authors read state back out of the view and fragment
 * trees. addAnswered adds a question with one answer by user 10002.
 */
package com.yixia.know.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yixia.know.R;
import com.yixia.know.library.bean.AskBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.feed.model.FeedItem;
import app.manager.Managers;
import library.video.detail.BaseListFragment;
import start.AppDriver;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Test
    public void homeShowsTheServersChannelsAndTheRecommendFeedThatLoadsMore() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Store store = app.server.store();
            synchronized (store) {
                // Twelve questions get createTime now+0 to now+11, so 问题11 is the newest.
                for (int i = 0; i < 12; i++) {
                    addAnswered(store, "问题" + i, i);
                }
            }
            app.boot();
            app.tap("同意");
            // page returns null until the pager and its adapter are ready, so the wait checks for
            // null before it reads the data count.
            app.waitUntil(() -> page(app) != null && page(app).adapter.getDataCount() > 0);
            assertEquals(Arrays.asList("关注", "推荐", "生活", "科技", "活动"), texts(app.find("id/magic_Indicator")));
            BaseListFragment<FeedItem, ?, ?, ?> feed = page(app);
            assertTrue(feed instanceof RecItemFragment);
            assertEquals(View.VISIBLE, feed.getView().findViewById(R.id.rec_head_banner_widget).getVisibility());
            // One page holds 10 items, newest first, so the first item is 问题11 with createTime
            // now+11.
            assertEquals(10, feed.adapter.getDataCount());
            assertEquals("问题11", ((AskBean) feed.adapter.getItem(0).getContent()).getTitle());

            // Scrolling to the last item makes the list load its next page; the test expects 17
            // items after that.
            feed.recyclerView.scrollToPosition(feed.adapter.getItemCount() - 1);
            app.waitUntil(() -> feed.adapter.getDataCount() > 10);
            assertEquals(17, feed.adapter.getDataCount());

            synchronized (store) {
                // i=100 puts createTime 100 ms ahead, newer than every earlier question, so the
                // refreshed first page must show it on top.
                addAnswered(store, "新问题", 100);
            }
            // The list returns to the top and idles before autoRefresh starts the pull-to-refresh
            // that reloads the first page.
            feed.recyclerView.scrollToPosition(0);
            app.idle();
            feed.refreshLayout.autoRefresh();
            app.waitUntil(() -> "新问题".equals(((AskBean) feed.adapter.getItem(0).getContent()).getTitle()));
            assertEquals("新问题", ((AskBean) feed.adapter.getItem(0).getContent()).getTitle());
            // The refresh replaces the items instead of adding to them, which leaves one page of
            // 10.
            assertEquals(10, feed.adapter.getDataCount());
        }
    }

    @Test
    public void aCardsVideoOpensTheAnswer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.waitUntil(() -> page(app) != null && page(app).adapter.getDataCount() > 0);
            RecyclerView list = page(app).recyclerView;
            // Scrolling to position 1 brings a card into view whose video starts playing; playing
            // finds that card.
            list.smoothScrollToPosition(1);
            app.waitUntil(() -> playing(list) != null);
            assertTrue(playing(list) != null);
            playing(list).findViewById(R.id.constr_item_video_body).performClick();
            app.waitUntil(() -> app.current() instanceof com.yixia.know.page.video.VideoDetailsActivity
                    && app.current().findViewById(R.id.btn_full_screen) != null);
            // its title is on the full-screen controls
            app.tap("id/btn_full_screen");
            assertTrue(app.texts().toString(), app.texts().contains("先炒蛋，盛出再炒番茄"));

            // the title of a card with several answers opens the question in the Questions tab
            app.back().back().tap("怎样煮出不粘锅的米饭？");
            app.waitUntil(() -> questionCard(app) != null);
            assertTrue(questionCard(app) != null);
        }
    }

    @Test
    public void theFollowChannelOffersUsersToFollowThenShowsTheirAnswers() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.waitUntil(() -> page(app) != null);
            app.signIn("13800000004");
            ((ViewPager) app.find("id/viewpage")).setCurrentItem(0);
            app.idle();
            RecyclerView users = app.find("id/fragment_follow_body").findViewById(R.id.recycler_view);
            // Only rows laid out at this moment are children, so 老张 must be among the visible
            // suggestions.
            for (int i = 0; i < users.getChildCount(); i++) {
                if (texts(users.getChildAt(i)).contains("老张")) {
                    users.getChildAt(i).findViewById(R.id.submit_follow).performClick();
                }
            }
            BaseListFragment<FeedItem, ?, ?, ?> feed = page(app);
            assertTrue(feed instanceof FollowItemFragment);
            app.waitUntil(() -> feed.getView().findViewById(R.id.widget_follow_user).isShown() && feed.adapter.getDataCount() > 0);
            assertTrue(app.server.store().follows("10004", "10002") && feed.adapter.getDataCount() > 0);
            assertTrue(feed.recyclerView.getChildCount() > 0);
            assertEquals(Set.of("10002"), authors(feed));
            // a card's video opens the answer
            View body = null;
            // Takes the first laid-out card that has a video body.
            for (int i = 0; body == null && i < feed.recyclerView.getChildCount(); i++) {
                body = feed.recyclerView.getChildAt(i).findViewById(R.id.constr_item_video_body);
            }
            body.performClick();
            app.idle();
            assertTrue(app.current() instanceof com.yixia.know.page.video.VideoDetailsActivity);

            // another member signs in: the answers of the users they follow (老张 follows 阿美)
            app.back();
            app.signIn("13800000002");
            // After the second member signs in, the same fragment reloads and shows only 10003's
            // answers.
            app.waitUntil(() -> authors(feed).equals(Set.of("10003")));
            assertEquals(Set.of("10003"), authors(feed));

            // after a restart the follow tab counts the answers not seen there (阿美's two)
            app.restart();
            // The unread count is its own text view beside the follow tab, so texts yields it as a
            // separate entry.
            app.waitUntil(() -> texts(app.find("id/magic_Indicator")).contains("2"));
            assertEquals(Arrays.asList("关注", "2", "推荐", "生活", "科技", "活动"), texts(app.find("id/magic_Indicator")));
        } finally {
            // Logging out in finally keeps the signed-in member from carrying into later tests,
            // even when an assertion fails.
            Managers.getMemberManager().logout();
        }
    }

    @Test
    public void editedChannelsAreTheTabsAfterARestart() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.waitUntil(() -> !texts(app.find("id/magic_Indicator")).isEmpty());
            assertEquals(Arrays.asList("关注", "推荐", "生活", "科技", "活动"), texts(app.find("id/magic_Indicator")));

            // Opens the channel editor, adds 美食 and switches to edit mode, where tapping a
            // channel's body removes it.
            app.tap("id/iv_more").tap("美食").tap("编辑");
            RecyclerView mine = (RecyclerView) app.find("id/recycler_view_1");
            for (int i = 0; i < mine.getChildCount(); i++) {
                if (texts(mine.getChildAt(i)).contains("生活")) {
                    mine.getChildAt(i).findViewById(R.id.view_body).performClick();
                }
            }
            app.back().restart();
            app.waitUntil(() -> !texts(app.find("id/magic_Indicator")).isEmpty());
            // The saved order drops 生活 and puts 美食 last.
            assertEquals(Arrays.asList("关注", "推荐", "科技", "活动", "美食"), texts(app.find("id/magic_Indicator")));
        }
    }

    /** The card whose answer video plays in the list. */
    private static View playing(RecyclerView list) {
        // Returns the first child whose card video widget reports playing, or null when none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            com.yixia.know.widgets.SimpleMutePlayWidget video = list.getChildAt(i).findViewById(R.id.card_video_widget);
            if (video != null && video.getControlCallback().isPlaying()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The question card that the Questions tab shows, or null. */
    private static Fragment questionCard(AppDriver app) {
        // The current activity must host a fragment tagged index. When its child f1 is absent,
        // null is returned.
        Fragment issues = ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("index").getChildFragmentManager().findFragmentByTag("f1");
        return issues == null ? null : issues.getChildFragmentManager().findFragmentByTag("issue_rec");
    }

    /** The authors of the answers in a feed. */
    private static Set<String> authors(BaseListFragment<FeedItem, ?, ?, ?> feed) {
        Set<String> ids = new HashSet<>();
        // Reads the author of only the first answer of each item, so an item with no answers would
        // throw.
        for (FeedItem item : feed.adapter.getItems()) {
            ids.add(((AskBean) item.getContent()).getAnswers().get(0).getMedia().getUser().getUserId());
        }
        return ids;
    }

    private static void addAnswered(Store store, String title, int i) {
        Store.Question q = store.addQuestion("10001", title, "", "101");
        Store.Answer a = new Store.Answer();
        a.id = "ans" + i;
        a.questionId = q.id;
        a.userId = "10002";
        a.title = "回答" + i;
        a.video = "answer.mp4";
        a.cover = "cover.jpg";
        // Adding i to the clock orders the seeded answers by i, which the newest-first checks rely
        // on.
        a.createTime = System.currentTimeMillis() + i;
        store.answers.put(a.id, a);
    }

    @SuppressWarnings("unchecked")
    private static BaseListFragment<FeedItem, ?, ?, ?> page(AppDriver app) {
        ViewPager pager = app.current() == null ? null : app.current().findViewById(R.id.viewpage);
        // instantiateItem at the current position yields the page fragment. null means there is no
        // activity, pager, adapter or page yet.
        return pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0 ? null
                : (BaseListFragment<FeedItem, ?, ?, ?>) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects non-empty TextView texts depth first in child order; empty labels add no entry,
        // so a hidden badge never shows up.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
