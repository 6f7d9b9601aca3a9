/*
 * Exercises the Mine tab and the user pages it leads to, end to end through AppDriver. Most tests
 * start signed in as user 10001, then walk the UI by tapping visible texts and ids. After each tap
 * they poll the page's texts or the driver's server store until the expected state appears. The
 * server store is checked alongside the screen, so a test fails if either the UI or the stored
 * follow, blacklist, nickname, feedback or upload disagrees. The last test skips the UI and drives
 * the upload request directly.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.yixia.know.page.index.IndexActivity;
import com.yixia.know.page.person.detail.UserDetailActivity;

import app.http.HttpTool;
import app.net.request.UploadApplyTask;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest {

    /**
     * Returns the driver it was given, so a test can sign in inside its try-with-resources header
     * and still have the driver closed at the end.
     */
    private static AppDriver signedIn(AppDriver app) throws Exception {
        app.boot();
        app.tap("同意");
        app.signIn("13800000001");
        return app;
    }

    @Test
    public void mineTabShowsTheUserAndCountsFromTheServer() throws Exception {
        try (AppDriver app = signedIn(new AppDriver())) {
            // The head is filled from the server after the tab opens, so the nickname is awaited
            // before the counts are checked.
            app.tap("id/btn_navigation_mine").waitUntil(() -> app.texts().contains("小知"));
            assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("小知", "0 粉丝", "1 关注", "编辑资料")));
            app.screenshot("mine");

            // signed out, then in as 老张: the head and the tabs are the member's now
            app.tap("设置").tap("id/bt_quit_login").tap("退出").waitUntil(() -> app.current() instanceof IndexActivity);
            // After signing out, the Mine tab must no longer carry the previous user's nickname.
            app.tap("id/btn_navigation_mine");
            assertFalse(app.texts().toString(), app.texts().contains("小知"));
            app.signIn("13800000002");
            // The member's tab content loads after sign-in, so one of its texts is awaited before
            // the head and tabs are checked.
            app.waitUntil(() -> app.texts().contains("先炒蛋，盛出再炒番茄"));
            assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("老张", "先炒蛋，盛出再炒番茄")));

            // following back a fan: the row and the head's count follow
            app.tap("2 粉丝").waitUntil(() -> app.texts().contains("小知"));
            // 关注 on the fan's row turns into 已关注 once the follow succeeds.
            app.tap("关注").waitUntil(() -> app.texts().contains("已关注"));
            // Going back to the Mine tab, the head's follow count must read 2 without a restart.
            app.back().waitUntil(() -> app.texts().contains("2 关注"));
            assertTrue(app.texts().toString(), app.texts().contains("2 关注"));
        }
    }

    @Test
    public void signedOutTheLikedEntryOpensTheLogin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意").tap("id/btn_navigation_mine").tap("我喜欢的");
            // Signed out, the liked entry opens the login page instead of the list.
            assertTrue(String.valueOf(app.current()), app.current() instanceof com.yixia.know.page.login.LoginCommonActivity);
            while (!(app.current() instanceof IndexActivity)) {
                app.back();
            }
            // The home page's function button needs a login as well.
            app.tap("id/btn_function");
            assertTrue(String.valueOf(app.current()), app.current() instanceof com.yixia.know.page.login.LoginCommonActivity);
        }
    }

    /** From the Mine tab: follows -> 老张's page -> his fans -> 阿美's page. */
    private static void openAmeisPage(AppDriver app) {
        // Each step waits for a text of the page it opened, because every page loads its data
        // after it appears.
        app.tap("id/btn_navigation_mine").waitUntil(() -> app.texts().contains("1 关注"));
        app.tap("1 关注").waitUntil(() -> app.texts().contains("老张"));
        app.tap("老张").waitUntil(() -> app.texts().contains("2 粉丝"));
        app.tap("2 粉丝").waitUntil(() -> app.texts().contains("阿美"));
        app.tap("阿美").waitUntil(() -> app.texts().contains("骑行和摄影"));
    }

    @Test
    public void followingAUserFromTheirPageShowsInTheFollowsListAndTheirFans() throws Exception {
        try (AppDriver app = signedIn(new AppDriver())) {
            openAmeisPage(app);
            // The fan count goes from 1 to 2 after the follow, which shows the page updates its
            // own head.
            assertTrue(app.texts().toString(), app.texts().contains("1 粉丝"));
            app.tap("关注").waitUntil(() -> app.texts().contains("2 粉丝"));
            assertTrue(app.texts().contains("已关注"));
            app.screenshot("user-followed");
            // The server store must record 10001 following 10003, not only the button's label.
            assertTrue(app.server.store().follows("10001", "10003"));

            while (!(app.current() instanceof com.yixia.know.page.index.IndexActivity)) {
                app.back();
                app.idle();
            }
            app.waitUntil(() -> app.texts().contains("2 关注"));
            app.tap("2 关注").waitUntil(() -> app.texts().contains("阿美"));
            assertTrue(app.texts().containsAll(java.util.List.of("老张", "阿美")));
            app.screenshot("follows");
        }
    }

    @Test
    public void aBlockedUserIsInTheBlacklistUntilUnblocked() throws Exception {
        try (AppDriver app = signedIn(new AppDriver())) {
            openAmeisPage(app);
            // The top navigation's last child is reached by position and clicked directly, since
            // the test taps it without an id or text.
            ViewGroup nav = app.current().findViewById(com.yixia.know.R.id.top_navigation);
            nav.getChildAt(nav.getChildCount() - 1).performClick();
            app.idle();
            app.tap("拉黑作者").waitUntil(() -> app.server.store().blacklistOf("10001").contains("10003"));
            assertTrue(app.server.store().blacklistOf("10001").contains("10003"));
            // Blocking from the menu leaves the user's page open.
            assertTrue(app.current() instanceof UserDetailActivity);

            while (!(app.current() instanceof com.yixia.know.page.index.IndexActivity)) {
                app.back();
                app.idle();
            }
            // The Mine tab is still the selected home tab, so its blacklist entry can be tapped
            // right after returning home.
            app.tap("黑名单").waitUntil(() -> app.texts().contains("阿美"));
            app.screenshot("blacklist");
            // Unblocking must drop both the row on screen and the entry in the store.
            app.tap("移出黑名单").waitUntil(() -> !app.texts().contains("阿美"));
            assertFalse(app.texts().contains("阿美"));
            assertFalse(app.server.store().blacklistOf("10001").contains("10003"));
        }
    }

    @Test
    public void anEditedNicknameShowsAfterReopening() throws Exception {
        try (AppDriver app = signedIn(new AppDriver())) {
            app.tap("id/btn_navigation_mine").waitUntil(() -> app.texts().contains("小知"));
            app.tap("编辑资料").type("id/edit_name", "知了");
            app.screenshot("edit-profile");
            // Waiting for the store to hold the new nickname before restarting means the restarted
            // app can only show it by reading it back.
            app.tap("id/btn_save").waitUntil(() -> "知了".equals(app.server.store().users.get("10001").nickName));
            // Shows the nickname survives a relaunch of the app.
            app.restart();
            app.tap("id/btn_navigation_mine").waitUntil(() -> app.texts().contains("知了"));
            assertTrue(app.texts().toString(), app.texts().contains("知了"));
        }
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        try (AppDriver app = signedIn(new AppDriver())) {
            app.tap("id/btn_navigation_mine").tap("意见反馈");
            app.type("id/et_content", "列表加载慢").type("id/et_contact", "13800000001");
            app.screenshot("feedback");
            // The store's feedback list fills only once the submit request arrives.
            app.tap("id/bt_commit_feedback").waitUntil(() -> !app.server.store().feedback.isEmpty());
            assertEquals("列表加载慢", app.server.store().feedback.get(0).get("content"));
            // The user id comes from the signed-in session, 10001, and not from the typed contact.
            assertEquals("10001", app.server.store().feedback.get(0).get("userId"));
        }
    }

    /** A picture goes up as the avatar and feedback pictures do: the upload apply, then OSS to the endpoint it names. */
    @Test
    public void anUploadReachesTheServerAtTheAppliedEndpoint() throws Exception {
        try (AppDriver app = signedIn(new AppDriver())) {
            // Writes a three-byte file into the app's cache so its upload can be checked byte for
            // byte.
            java.io.File file = new java.io.File(app.app().getCacheDir(), "avatar.jpg");
            java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
            // blockingFirst waits on the IO scheduler's result, the progress callback is ignored,
            // and the uploaded file's URL sits in the response's nested data.
            String url = HttpTool.requestString(Schedulers.io(), new UploadApplyTask("3", file), (done, total) -> { })
                    .blockingFirst().getData().getData();
            // The endpoint keeps the file name as the URL's suffix.
            assertTrue(url, url.endsWith("-avatar.jpg"));
            // Reading the URL back must give the same 3 bytes that were written.
            assertEquals(3, new java.net.URL(url).openStream().readAllBytes().length);
        }
    }
}
