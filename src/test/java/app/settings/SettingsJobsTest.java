/*
 * Drives Settings and the pages reached from it end to end. It covers cache size and clearing, the
 * push switch, logout and account cancellation, agreement pages, developer pages with server
 * switching and restart, the web page bridge, and the new-version check. Each test boots an
 * AppDriver, opens Settings by route through openSettings, and checks both the UI and the local
 * server's store. field finds a dialog's input, answer parses the bridge's last callback, and the
 * version test clears a static on VersionChecker so later tests start without a found version.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.know.R;
import com.yixia.know.page.index.IndexActivity;
import com.yixia.know.page.set.NewVersionActivity;
import com.yixia.know.page.set.SettingActivity;
import com.yixia.js_library.BridgeWebView;
import com.yixia.module.common.ui.activity.ChangeSeverActivity;
import com.yixia.module.common.ui.activity.LocalConfigActivity;
import com.yixia.module.common.ui.activity.LogSettingActivity;
import com.yixia.module.common.ui.services.RebootService;
import com.yixia.module.common.ui.webview.WebViewActivity;

import org.json.JSONObject;
import org.json.JSONTokener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.core.base.KnowSplashActivity;
import app.log.Log2;
import app.manager.Managers;
import app.setup.VersionChecker;
import app.storage.AppStore;
import start.AppDriver;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (/home/setting, opened by its route: the Mine menu that opens it is the Mine area's),
 * the developer pages, the version check and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    /**
     * Depth-first search that returns the first EditText at or below view, or null. The loop
     * condition stops at once for views that are not groups.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Routes from the current activity and idles, so the new SettingActivity is on top before the
     * cast. The cast throws if anything else is current.
     */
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
            // A 2048-byte file under the external cache's img directory makes the size line read
            // at least 2 K.
            File cached = new File(app.app().getExternalCacheDir(), "img/cover.jpg");
            cached.getParentFile().mkdirs();
            Files.write(cached.toPath(), new byte[2048]);

            SettingActivity settings = openSettings(app);
            TextView size = settings.findViewById(R.id.clearCache_txt);
            SwitchCompat push = settings.findViewById(R.id.bt_notification);
            // the cover and whatever the app has cached since the start
            app.waitUntil(() -> size.getText().toString().endsWith("K") && push.isChecked());
            assertEquals("当前版本 1.0.3", ((TextView) settings.findViewById(R.id.tv_current_verson)).getText().toString());
            // The K suffix is stripped before parsing; 2048 bytes alone gives 2.0, and anything
            // else the app cached only adds to it.
            assertTrue(Float.parseFloat(size.getText().toString().replace("K", "")) >= 2.0f);
            assertTrue(push.isChecked());
            app.screenshot("settings");

            // Clearing goes through a confirm dialog. Afterwards the file is gone and the size
            // line reads 0B.
            app.tap("id/cl_clear_cache").tap("确定").waitUntil(() -> !cached.exists());
            assertFalse(cached.exists());
            assertEquals("0B", size.getText().toString());

            // Turning push off stores 2 for this user on the server and leaves the switch
            // unchecked.
            app.tap("id/bt_notification").waitUntil(() -> app.server.store().pushNotice.containsKey(user.id));
            assertEquals(Integer.valueOf(2), app.server.store().pushNotice.get(user.id));
            assertFalse(push.isChecked());

            // Logout is confirmed in a dialog and ends on IndexActivity. The member manager is
            // then logged out and the server holds no token for the user.
            app.tap("id/bt_quit_login").tap("退出").waitUntil(() -> app.current() instanceof IndexActivity);
            assertEquals(IndexActivity.class, app.current().getClass());
            assertFalse(Managers.getMemberManager().isLoggedIn());
            assertFalse(app.server.store().tokens.containsValue(user.id));
        }
    }

    /**
     * The first attempt is cancelled and must leave the user signed in on Settings. The second is
     * confirmed and must remove both the user and the user's tokens from the store.
     */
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
            SettingActivity settings = openSettings(app);
            assertFalse(settings.findViewById(R.id.ll_login).isShown());
            // the push switch goes back when the server refuses it
            SwitchCompat push = settings.findViewById(R.id.bt_notification);
            // Captured before the tap. The wait then passes once the switch shows this value
            // again.
            boolean before = push.isChecked();
            app.tap("id/bt_notification").waitUntil(() -> push.isChecked() == before);
            assertEquals(before, push.isChecked());
        }
    }

    /**
     * The privacy link is tested from the consent dialog before consent. After consent, each
     * agreement row in Settings opens a WebViewActivity titled with the row text, loading the
     * server base plus the host path, and the page fetched from that URL carries the same title.
     */
    @Test
    public void agreementsOpenInTheWebPageFromTheServer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            // the consent dialog's link, before consent
            app.tap("《隐私政策》");
            assertEquals(app.server.baseUrl() + "/topic.sharehost.example/privacy",
                    shadowOf((BridgeWebView) app.current().findViewById(R.id.webView)).getLastLoadedUrl());
            app.back();
            app.tap("同意");
            openSettings(app);
            // Each pair is the row text and the path suffix; back returns to Settings for the next
            // pair.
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

    @Test
    public void developerPagesOpenFromSettingsAndAServerSwitchIsStoredAndRestartsTheApp() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            SettingActivity settings = openSettings(app);
            // The developer row starts hidden on a fresh install.
            assertFalse(settings.findViewById(R.id.tv_develop).isShown());
            // 11 taps on the version ask for the time-based code (its secret is not set here)
            for (int i = 0; i < 11; i++) {
                app.tap("id/tv_current_verson");
            }
            assertTrue(app.texts().contains("输入动态验证码"));
            app.tap("取消");
            assertTrue(app.current() instanceof SettingActivity);
            // without the secret no code passes, not even 000000
            for (int i = 0; i < 11; i++) {
                app.tap("id/tv_current_verson");
            }
            // Types into the most recent dialog, whose input is found by walking its decor view.
            field(app.dialogs().get(app.dialogs().size() - 1).getWindow().getDecorView()).setText("000000");
            app.tap("确定");
            assertTrue(app.current() instanceof SettingActivity);

            app.back();
            // Setting the flag directly skips the code, so the developer row appears on the next
            // Settings opening.
            AppStore.getInstance().putBoolean("local_config_develop", true);
            openSettings(app);
            app.tap("开发者选项");
            assertTrue(app.current() instanceof LocalConfigActivity);
            app.screenshot("develop");

            app.tap("id/item_log");
            assertTrue(app.current() instanceof LogSettingActivity);
            Log2.error("Develop", "a line for the upload");
            // Waits 2500 first, then polls until the server holds at least one log file.
            app.tap("id/btn_ok").waitFor(2500).waitUntil(() -> !app.server.store().logFiles.isEmpty());
            assertFalse(app.server.store().logFiles.isEmpty());
            // a port past int's range fails with the toast and leaves the page open
            app.type("id/input_address", "127.0.0.1").type("id/input_port", "99999999999").tap("id/btn_save");
            // app.texts() lists toasts with a [toast] prefix, which is how the failure message is
            // read.
            assertTrue(app.texts().contains("[toast] 设置失败"));
            assertTrue(app.current() instanceof LogSettingActivity);
            app.back().tap("id/btn_more_info").tap("id/item_config");
            // The config page shows a JSON text, so only its opening brace is checked.
            assertTrue(((TextView) app.current().findViewById(R.id.tv_msg)).getText().toString().startsWith("{"));
            app.back().back();

            app.tap("id/item_server_address");
            assertTrue(app.current() instanceof ChangeSeverActivity);
            app.screenshot("server");
            // Choosing test writes the scheme prefix to AppStore; the wait polls for it.
            app.tap("test").waitUntil(() -> "http://test-".equals(AppStore.getInstance().getString("app_info_server_scheme", "")));
            assertEquals("http://test-", AppStore.getInstance().getString("app_info_server_scheme", ""));
            Intent reboot;
            // Drains started services in order until RebootService appears or none remain. null
            // ends the loop and fails the assertNotNull.
            do {
                // the push SDK's services started at boot come first
                reboot = shadowOf(app.app()).getNextStartedService();
            } while (reboot != null && !RebootService.class.getName().equals(reboot.getComponent().getClassName()));
            assertNotNull(reboot);
            // the system runs the service: the launcher opens in a new task and the process ends
            Robolectric.buildService(RebootService.class, reboot).create().startCommand(0, 1);
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            // The first activity the service started is the splash screen.
            assertEquals(KnowSplashActivity.class.getName(), shadowOf(app.app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The answer the bridge last handed to the page: {responseId, responseData}. */
    private static JSONObject answer(ShadowWebView web) throws Exception {
        // Takes the text between the first open parenthesis and the last close parenthesis of the
        // last evaluated script. That argument must be a quoted JSON string: JSONTokener unquotes
        // it, the cast to String throws otherwise, and the result is parsed again as the object.
        String js = web.getLastEvaluatedJavascript();
        String arg = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        return new JSONObject((String) new JSONTokener(arg).nextValue());
    }

    /**
     * Loads bridge.html in the web view route and then plays the page's side by hand. It checks
     * that a profile request and a proxied HTTP post each come back with their own callback id.
     */
    @Test
    public void aWebPageBridgeCallGetsItsAnswer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912340003");
            String url = app.server.baseUrl() + "/files/bridge.html";
            ARouter.getInstance().build("/common/webview").withString("url", url).navigation(app.current());
            app.idle();
            BridgeWebView view = app.current().findViewById(R.id.webView);
            ShadowWebView web = shadowOf(view);
            assertEquals(url, web.getLastLoadedUrl());
            // the host runs no page: the test tells the client the page finished and calls the
            // native side as bridge.html's script does
            web.getWebViewClient().onPageFinished(view, url);
            // Once the page has finished, the bridge's script shows up as the last loaded URL.
            assertTrue(web.getLastLoadedUrl().contains("WebViewJavascriptBridge"));
            // The object registered under BridgeWebView.NATIVE receives the messages a page script
            // would post.
            BridgeWebView bridge = (BridgeWebView) web.getJavascriptInterface(BridgeWebView.NATIVE);

            bridge.postMessage("{\"handlerName\":\"GET_USERINFO\",\"callbackId\":\"cb_1\",\"data\":\"\"}");
            app.idle();
            assertEquals("cb_1", answer(web).getString("responseId"));
            // responseData is itself a JSON string, so it is parsed a second time to read the
            // nickname.
            assertEquals("新用户0003", new JSONObject(answer(web).getString("responseData")).getString("nickName"));

            // The data field is a JSON string built with JSONObject.quote, holding the target URL
            // and empty parameters. The reply comes later, so the test waits for cb_2 in the last
            // evaluated script.
            bridge.postMessage("{\"handlerName\":\"HTTP_POST\",\"callbackId\":\"cb_2\",\"data\":"
                    + JSONObject.quote("{\"url\":\"" + app.server.baseUrl() + "/api.know.example/user/push/getPushStatus\",\"parameters\":{}}") + "}");
            app.waitUntil(() -> web.getLastEvaluatedJavascript().contains("cb_2"));
            JSONObject posted = new JSONObject(answer(web).getString("responseData"));
            // code and data.status are read from the reply the bridge passed back from the push
            // status endpoint.
            assertEquals(1, posted.getInt("code"));
            assertEquals(1, posted.getJSONObject("data").getInt("status"));
        }
    }

    @Test
    public void aNewerVersionIsDownloadedCheckedAndOfferedFromSettings() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // Set before boot, so the startup check finds 1.0.4, above the 1.0.3 that Settings
            // shows.
            app.server.store().appVersion = "1.0.4";
            app.server.store().appApk = "know-1.0.4.apk";
            app.server.store().appDescription = "新功能";
            app.boot();
            // the version is checked on Wi-Fi only
            ConnectivityManager cm = app.app().getSystemService(ConnectivityManager.class);
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // The active network is marked as Wi-Fi before the consent tap.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
            app.tap("同意");
            // The stored key holds 1.0.4 once the download completes. The APK is then expected
            // under the external files apk directory.
            app.waitUntil(() -> "1.0.4".equals(AppStore.getInstance().getString("mp/setting/version/download", "")));
            assertTrue(new File(app.app().getExternalFilesDir("apk"), "know-1.0.4.apk").isFile());

            openSettings(app);
            app.tap("id/cl_check_version");
            assertTrue(app.current() instanceof NewVersionActivity);
            assertTrue(app.texts().contains("发现新版本 v1.0.4"));
            app.screenshot("new-version");
            app.find("立即更新").performClick();
            Intent install = shadowOf(app.app()).getNextStartedActivity();
            // The update button starts an install intent typed as an Android package archive.
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // the version found stays for the process (a static): the next test's app has none
            java.lang.reflect.Field latest = VersionChecker.class.getDeclaredField("latestVersion");
            latest.setAccessible(true);
            latest.set(null, null);
        }
    }
}
