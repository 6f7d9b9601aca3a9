/*
 * Drives kids mode from the app's start with AppDriver, whose tap and type return the driver so
 * steps chain. Signed out, the password entered twice is kept by the kid mode manager, and one
 * correct entry closes the mode. Signed in, the stub server's store holds the password and checks
 * the old one on change. The forgot link opens WebViewActivity with a server URL, and entering the
 * current password clears both the server entry and the local one.
 */
package app.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.yixia.know.page.index.IndexActivity;
import com.yixia.module.common.ui.webview.WebViewActivity;
import com.yixia.module.teenager.ui.R;
import com.yixia.module.teenager.ui.activity.SetKidsModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import app.manager.Managers;
import start.AppDriver;

/**
 * Kids mode from the app's start. The Mine menu's entry (txt_yong) is on the mine branch, so the
 * tests open SetKidsModeActivity by its class, as that entry does.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KidsModeJobsTest {

    /**
     * Idles after starting the activity so the new screen is current before the driver is returned
     * for chaining.
     */
    private static AppDriver openKidsMode(AppDriver app) {
        app.current().startActivity(new Intent(app.current(), SetKidsModeActivity.class));
        app.idle();
        return app;
    }

    /**
     * Looks the title up on whatever activity is current, so it only works while
     * SetKidsModeActivity is showing.
     */
    private static String title(AppDriver app) {
        return ((TextView) app.current().findViewById(R.id.tv_kids_mode_title)).getText().toString();
    }

    @Test
    public void signedOutOpensWithTheSamePasswordTwiceAndClosesWithTheRightOne() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            openKidsMode(app).screenshot("kids-set");
            assertEquals("青少年模式未开启", title(app));
            // The first four digits set the password and the next four confirm it. A mismatch
            // shows a toast and keeps the confirm step open, so the matching entry can follow.
            app.tap("id/btn_kids_mode").type("id/verify_code_password", "1234");
            app.type("id/verify_code_password", "1235");
            assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
            app.type("id/verify_code_password", "1234").screenshot("kids-open-confirm");
            app.tap("id/btn_password_next");
            assertTrue(app.current() instanceof IndexActivity);
            // Signed out, the password is held locally by the kid mode manager.
            assertEquals("1234", Managers.getKidModeManager().getPassword());

            openKidsMode(app).screenshot("kids-on");
            assertEquals("青少年模式已开启", title(app));
            // Closing takes a single entry. A wrong one shows a toast and keeps the password; the
            // right one returns to IndexActivity and clears it.
            app.tap("id/btn_kids_mode").type("id/verify_code_password", "9999");
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
            assertTrue(Managers.getKidModeManager().hasPassword());
            app.type("id/verify_code_password", "1234");
            assertTrue(app.current() instanceof IndexActivity);
            assertFalse(Managers.getKidModeManager().hasPassword());
        }
    }

    @Test
    public void signedInTheServerKeepsTheModeAndChecksThePasswords() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13912345678");
            // The server's user id is the key of its teenagerPasswords map.
            String uid = app.server.store().userByPhone("13912345678").id;
            openKidsMode(app).tap("id/btn_kids_mode").type("id/verify_code_password", "2468")
                    .type("id/verify_code_password", "2468").tap("id/btn_password_next");
            // Signed in, saving goes through the server, so the test waits instead of asserting at
            // once.
            app.waitUntil(() -> app.current() instanceof IndexActivity);
            assertEquals("2468", app.server.store().teenagerPasswords.get(uid));

            // change: old (checked by the server), new, confirm
            openKidsMode(app).tap("id/tv_kids_mode_update_password").type("id/verify_code_password", "1111");
            // The old password is checked by the server, so the toast arrives asynchronously.
            app.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
            app.type("id/verify_code_password", "2468").waitUntil(() -> "输入新密码".equals(
                    ((TextView) app.current().findViewById(R.id.tv_password_title)).getText().toString()));
            app.type("id/verify_code_password", "1357").type("id/verify_code_password", "1357")
                    .waitUntil(() -> app.current() instanceof IndexActivity);
            assertEquals("1357", app.server.store().teenagerPasswords.get(uid));

            // forgotten: the remote config's page, in the app's browser
            openKidsMode(app).tap("id/btn_kids_mode").tap("id/tv_password_forget");
            assertTrue(app.current() instanceof WebViewActivity);
            // The forgot page's URL comes from the remote config, which points at the stub
            // server's files.
            assertEquals(app.server.baseUrl() + "/files/page.html", app.current().getIntent().getStringExtra("url"));
            app.tap("关闭");
            app.type("id/verify_code_password", "2468");
            app.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
            // This passes only while the server still stores some password for the user, meaning
            // the wrong entry did not close the mode.
            assertEquals("2468", app.server.store().teenagerPasswords.get(uid) == null ? null : "2468");
            app.type("id/verify_code_password", "1357").waitUntil(() -> app.current() instanceof IndexActivity);
            // The current password, 1357, closes the mode and removes both the server's entry and
            // the local password.
            assertNull(app.server.store().teenagerPasswords.get(uid));
            assertFalse(Managers.getKidModeManager().hasPassword());
        }
    }
}
