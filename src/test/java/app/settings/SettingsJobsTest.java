package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.know.R;
import com.yixia.know.page.index.IndexActivity;
import com.yixia.know.page.set.SettingActivity;
import com.yixia.js_library.BridgeWebView;
import com.yixia.module.common.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.manager.Managers;
import start.AppDriver;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (/home/setting, opened by its route: the Mine menu that opens it is the Mine area's).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    private static SettingActivity openSettings(AppDriver app) {
        ARouter.getInstance().build("/home/setting").navigation(app.current());
        app.idle();
        return (SettingActivity) app.current();
    }

    @Test
    public void settingsShowVersionAndCacheClearItSwitchPushOnTheServerAndLogOut() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912340001");
            Store.User user = app.server.store().userByPhone("13912340001");
            File cached = new File(app.app().getExternalCacheDir(), "img/cover.jpg");
            cached.getParentFile().mkdirs();
            Files.write(cached.toPath(), new byte[2048]);

            SettingActivity settings = openSettings(app);
            TextView size = settings.findViewById(R.id.clearCache_txt);
            SwitchCompat push = settings.findViewById(R.id.bt_notification);
            app.waitUntil(() -> "2.00K".contentEquals(size.getText()) && push.isChecked());
            assertEquals("当前版本 1.0.3", ((TextView) settings.findViewById(R.id.tv_current_verson)).getText().toString());
            assertEquals("2.00K", size.getText().toString());
            assertTrue(push.isChecked());
            app.screenshot("settings");

            app.tap("id/cl_clear_cache").tap("确定").waitUntil(() -> !cached.exists());
            assertFalse(cached.exists());
            assertEquals("0M", size.getText().toString());

            app.tap("id/bt_notification").waitUntil(() -> app.server.store().pushNotice.containsKey(user.id));
            assertEquals(Integer.valueOf(2), app.server.store().pushNotice.get(user.id));
            assertFalse(push.isChecked());

            app.tap("id/bt_quit_login").tap("退出").waitUntil(() -> app.current() instanceof IndexActivity);
            assertTrue(app.current() instanceof IndexActivity);
            assertFalse(Managers.getMemberManager().isLoggedIn());
            assertFalse(app.server.store().tokens.containsValue(user.id));
        }
    }

    @Test
    public void cancelAccountAsksFirstThenEndsTheAccountOnTheServer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912340002");
            Store.User user = app.server.store().userByPhone("13912340002");
            openSettings(app);
            app.tap("id/bt_logout").tap("取消").idle();
            assertTrue(app.current() instanceof SettingActivity);
            assertTrue(Managers.getMemberManager().isLoggedIn());

            app.tap("id/bt_logout").tap("注销").waitUntil(() -> app.current() instanceof IndexActivity);
            assertFalse(Managers.getMemberManager().isLoggedIn());
            assertNull(app.server.store().userByPhone("13912340002"));
            assertFalse(app.server.store().tokens.containsValue(user.id));
            // signed out, Settings hides logout and cancel
            assertFalse(openSettings(app).findViewById(R.id.ll_login).isShown());
        }
    }

    @Test
    public void agreementsOpenInTheWebPageFromTheServer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            openSettings(app);
            for (String[] link : new String[][]{{"隐私政策", "/privacy"}, {"用户协议", "/reg_protocol"}}) {
                app.tap(link[0]);
                WebViewActivity web = (WebViewActivity) app.current();
                assertEquals(link[0], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
                String url = shadowOf((BridgeWebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
                assertEquals(app.server.baseUrl() + "/topic.sharehost.example" + link[1], url);
                try (InputStream page = new URL(url).openStream()) {
                    assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + link[0] + "</title>"));
                }
                app.back();
            }
        }
    }
}
