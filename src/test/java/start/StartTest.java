package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.yixia.know.R;
import com.yixia.know.page.index.IndexActivity;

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
    public void refusingClosesTheApp() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("不同意");
            assertNull(app.current());
            assertFalse(BasicPermissions.HeGuiSetting.isEnabled());
        }
    }
}
