package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;

import com.yixia.know.R;
import com.yixia.know.page.index.IndexActivity;
import com.yixia.know.page.issue.fragment.IssueFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.util.Arrays;

import app.core.base.KnowSplashActivity;
import app.lifecycle.AppState;
import app.storage.BasicPermissions;
import stubserver.Store;
import stubserver.StubServer;

/**
 * LazyApplication ON is required: boot writes the server address into the app's storage before the
 * Application exists, and throws if one already runs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void consentOpensTheMainScreenAndLaterStartsSkipTheDialog() throws Exception {
        try (AppDriver app = new AppDriver()) {
            assertTrue(app.boot() instanceof KnowSplashActivity);
            // A first start on empty data shows exactly one dialog, the one "同意" answers.
            assertEquals(1, app.dialogs().size());

            app.tap("同意");
            assertTrue(app.current() instanceof IndexActivity);
            app.tap("我知道了"); // the day's kids-mode reminder
            assertTrue(app.texts().containsAll(Arrays.asList("首页", "我的")));
            ViewPager2 pages = app.current().findViewById(R.id.nav_host_fragment);
            app.tap("id/btn_navigation_issue");
            // The tab taps move the pager: the issue tab is page 1 and the mine tab is page 2.
            assertEquals(1, pages.getCurrentItem());
            app.tap("id/btn_navigation_mine");
            assertEquals(2, pages.getCurrentItem());

            // Back on the only activity finishes it, so follow removes it and nothing is left on
            // top.
            app.back();
            assertNull(app.current());
            // A second launch reaches IndexActivity with no dialog, because the earlier answer
            // stays in the app's data.
            assertTrue(app.launch() instanceof IndexActivity);
            assertTrue(app.dialogs().isEmpty());
        }
    }

    @Test
    public void homeIssueRouteOpensTheQuestionsTabWithTheQuestion() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            ARouter.getInstance().build("/home/index").withString("home_path", "home_issue").withString("qid", "7")
                    .navigation(app.current());
            app.idle();

            FragmentActivity main = (FragmentActivity) app.current();
            ViewPager2 pages = main.findViewById(R.id.nav_host_fragment);
            assertEquals(1, pages.getCurrentItem());
            // ViewPager2 tags the fragment for page 1 as "f1", inside the fragment tagged "index".
            IssueFragment issue = (IssueFragment) main.getSupportFragmentManager().findFragmentByTag("index")
                    .getChildFragmentManager().findFragmentByTag("f1");
            assertEquals("7", issue.getQid());
        }
    }

    @Test
    public void refusingClosesTheApp() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("不同意");
            assertNull(app.current());
            assertFalse(BasicPermissions.HeGuiSetting.isEnabled());
        }
    }

    @Test
    public void aKeptStartKeepsTheServersUsersSessionsAndUnusedCodes() throws Exception {
        Path state = folder.newFolder("app-state").toPath();
        String token, code;
        // Passing a state dir makes close copy the app's data and the server's state into it.
        try (AppDriver app = new AppDriver(state)) {
            app.boot();
            app.tap("同意");
            app.signIn("13912345678");
            token = AppState.deviceInfo.getAccessToken();
            ARouter.getInstance().build("/home/login").navigation(app.current());
            app.idle();
            // The code is sent over HTTP in the background, so waitUntil polls the server's store.
            // This phone never signs in, so its code stays unused.
            app.tap("id/rl_rule_check").type("id/edit_phone_number", "13912340000").tap("id/bt_get_sms_code")
                    .waitUntil(() -> app.server.store().smsCodes.containsKey("13912340000"));
            code = app.server.store().smsCodes.get("13912340000");
        }

        // A new server reads the state file without starting, which shows that close wrote it.
        Store next = new StubServer(0).keepIn(state.resolve(AppDriver.SERVER_STATE)).store();
        assertEquals(next.userByPhone("13912345678").id, next.tokens.get(token));
        assertEquals(code, next.smsCodes.get("13912340000"));
    }
}
