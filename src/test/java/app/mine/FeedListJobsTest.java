/*
 * Runs the Mine tab's lists end to end through AppDriver on Robolectric. Each test boots the app,
 * signs in with the same phone number, and acts as user 10004: it likes, subscribes, browses or
 * follows through a route or a tap. It then waits until the driver's server store records the act,
 * goes back to the home page, and opens the matching Mine entry. The last step polls the page's
 * texts for the expected title. The helpers share the one driver, and each test closes it at the
 * end of its try block.
 */
package app.mine;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import app.base.FooterAdapter;
import app.feed.model.FeedItem;
import start.AppDriver;

/** The Mine lists over the feed list base: liked answers, followed questions, recently browsed, a user's tabs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedListJobsTest {

    /** Signed in as Lee (10004), opens an answer as a card does. */
    private static void openAnswer(AppDriver app, String aid) {
        // greenChannel skips ARouter's interceptors, and navigating from the current activity puts
        // the new page on top of it; idle lets that page start before the caller looks at it.
        ARouter.getInstance().build("/home/answer/detail").withString("aid", aid).greenChannel().navigation(app.current());
        app.idle();
    }

    private static void home(AppDriver app) {
        // Backs out one page at a time until IndexActivity is on top; idle after each back lets
        // the finishing page leave before the next check.
        while (!(app.current() instanceof IndexActivity)) {
            app.back();
            app.idle();
        }
    }

    private static boolean shown(AppDriver app, String target) {
        // app.find reports a missing view by throwing AssertionError, so turning that into false
        // lets this be polled inside waitUntil.
        try {
            return app.find(target) != null;
        } catch (AssertionError notShown) {
            return false;
        }
    }

    @Test
    public void anAnswerLikedInTheAppIsInTheLikedList() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意").signIn("13800000004");
            openAnswer(app, "30003");
            // The full-screen button is only found once the answer's controls are shown, so
            // tapping it earlier would fail.
            app.waitUntil(() -> shown(app, "id/btn_full_screen"));
            // The like counts as done only once the store lists it for user 10004, 1002 and answer
            // 30003, so the Mine list asked for next already holds it.
            app.tap("id/btn_full_screen").tap("id/btn_like").waitUntil(() -> app.server.store().digged("10004", "1002", "30003"));
            home(app);
            // The list loads after the tap, so the test polls for the question title rather than
            // asserting straight away.
            app.tap("id/btn_navigation_mine").tap("我喜欢的").waitUntil(() -> app.texts().contains("手机拍夜景怎样不糊？"));
            app.waitFor(500).screenshot("liked");
            assertTrue(app.texts().toString(), app.texts().contains("手机拍夜景怎样不糊？"));
        }
    }

    @Test
    public void aQuestionSubscribedInTheAppIsInTheFollowedQuestions() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意").signIn("13800000004");
            ARouter.getInstance().build("/home/question/detail").withString("qid", "20002").greenChannel().navigation(app.current());
            app.idle();
            // Waiting for 10004 among question 20002's subscribers keeps the later list request
            // from racing the subscribe call.
            app.tap("关注问题").waitUntil(() -> app.server.store().questions.get("20002").subscribers.contains("10004"));
            home(app);
            app.tap("id/btn_navigation_mine").tap("关注的问题").waitUntil(() -> app.texts().contains("自行车链条多久上一次油？"));
            app.waitFor(500).screenshot("followed-questions");
            assertTrue(app.texts().toString(), app.texts().contains("自行车链条多久上一次油？"));
        }
    }

    @Test
    public void anOpenedAnswerIsRecentlyBrowsedUntilRemoved() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意").signIn("13800000004");
            openAnswer(app, "30005");
            // Opening the answer alone is enough for the store to put 30005 in 10004's history.
            app.waitUntil(() -> app.server.store().historyOf("10004").contains("30005"));
            home(app);
            app.tap("id/btn_navigation_mine").tap("最近浏览").waitUntil(() -> app.texts().contains("先炒蛋，盛出再炒番茄"));
            // 管理 switches the list to picking mode and tapping the row picks it; the delete
            // button's label then carries the picked count, 1 here.
            app.tap("管理").tap("先炒蛋，盛出再炒番茄").waitFor(500).screenshot("recently-picked");
            app.tap("删除(1)").waitUntil(() -> !app.texts().contains("先炒蛋，盛出再炒番茄"));
            app.screenshot("recently-removed");
            assertTrue(app.texts().toString(), !app.texts().contains("先炒蛋，盛出再炒番茄"));
            // Only one answer was opened in this test, so removing its row leaves the server-side
            // history empty.
            assertTrue(app.server.store().historyOf("10004").isEmpty());
        }
    }

    @Test
    public void aUsersPageTabsListTheirAnswersApprovalsAndQuestions() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意").signIn("13800000004");
            ARouter.getInstance().build("/home/user").withString("uid", "10003").greenChannel().navigation(app.current());
            app.idle();
            app.waitUntil(() -> app.texts().contains("靠稳了再按快门，打开夜景模式"));
            app.waitFor(500).screenshot("user-answers");
            assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("回答", "赞同", "提问",
                    "手机拍夜景怎样不糊？", "靠稳了再按快门，打开夜景模式")));
            // following her: the rows of her answers take the follow state
            app.tap("id/btn_function").waitUntil(() -> app.server.store().follows("10004", "10003"));
            // Reads the first row's bean through the adapter; the casts hold only while the list's
            // adapter is a FooterAdapter of FeedItem whose first item carries an AskBean.
            AskBean row = (AskBean) ((FooterAdapter<FeedItem, ?>) ((RecyclerView) app.find("id/recycler_view")).getAdapter()).getItem(0).getContent();
            // The same row object is polled because the follow state reaches it after the server
            // confirms the follow.
            app.waitUntil(() -> row.getAnswers().get(0).getMedia().getUser().getRelation().isFollow());
            assertTrue(row.getAnswers().get(0).getMedia().getUser().getRelation().isFollow());
            // Tabs are switched by tapping their titles, and each tab's list loads on its own, so
            // each one is awaited.
            app.tap("赞同").waitUntil(() -> app.texts().contains("怎样煮出不粘锅的米饭？"));
            assertTrue(app.texts().toString(), app.texts().contains("怎样煮出不粘锅的米饭？"));
            app.tap("提问").waitUntil(() -> app.texts().contains("阳台上适合养什么花？"));
            app.screenshot("user-questions");
            assertTrue(app.texts().toString(), app.texts().contains("阳台上适合养什么花？"));
        }
    }
}
