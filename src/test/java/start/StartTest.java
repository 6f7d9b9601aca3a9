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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

import app.core.base.KnowSplashActivity;
import app.storage.BasicPermissions;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void consentOpensTheMainScreenAndLaterStartsSkipTheDialog() throws Exception {
        try (AppDriver app = new AppDriver()) {
            assertTrue(app.boot() instanceof KnowSplashActivity);
            assertEquals(1, app.dialogs().size());

            app.tap("同意");
            assertTrue(app.current() instanceof IndexActivity);
            app.tap("我知道了"); // the day's kids-mode reminder
            assertTrue(app.texts().containsAll(Arrays.asList("首页", "我的")));
            ViewPager2 pages = app.current().findViewById(R.id.nav_host_fragment);
            app.tap("id/btn_navigation_issue");
            assertEquals(1, pages.getCurrentItem());
            app.tap("id/btn_navigation_mine");
            assertEquals(2, pages.getCurrentItem());

            app.back();
            assertNull(app.current());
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
}
