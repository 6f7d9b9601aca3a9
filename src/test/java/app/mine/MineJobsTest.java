package app.mine;

import static org.junit.Assert.assertTrue;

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

    private static AppDriver signedIn(AppDriver app) throws Exception {
        app.boot();
        app.tap("同意");
        app.signIn("13800000001");
        return app;
    }

    @Test
    public void mineTabShowsTheUserAndCountsFromTheServer() throws Exception {
        try (AppDriver app = signedIn(new AppDriver())) {
            app.tap("id/btn_navigation_mine").waitUntil(() -> app.texts().contains("小知"));
            assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("小知", "0 粉丝", "1 关注", "编辑资料")));
            app.screenshot("mine");
        }
    }
}
