/*
 * Runs login from the app's start against the stub server. Signing in with a new number creates a
 * user whose nickname the server saves, and the sign-in survives a restart. A wrong SMS code shows
 * the server's tip, and the right one lands on the jumpUri's page as a known user. A gated entry
 * opens login, where a complete phone number and agreed rules are both needed before any code is
 * sent.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.know.R;
import com.yixia.know.page.index.IndexActivity;
import com.yixia.know.page.login.LoginCommonActivity;
import com.yixia.module.common.core.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import app.lifecycle.AppState;
import app.manager.Managers;
import start.AppDriver;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    @Test
    public void newUserSignsInSavesTheProfileAndStaysSignedInAfterARestart() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            // signIn returns the activity reached after logging in.
            assertTrue(app.signIn("13912345678") instanceof IndexActivity);
            // the profile request carried the new member's token: the server saved the nickname
            Store.User user = app.server.store().userByPhone("13912345678");
            // The saved nickname ends with the phone's last four digits, 5678.
            assertEquals("新用户5678", user.nickName);

            assertTrue(app.restart() instanceof IndexActivity);
            assertEquals("新用户5678", Managers.getMemberManager().getUser().getNickName());
            // After the restart, the token the app sends still maps to the same user id in the
            // server's token table.
            assertEquals(user.id, app.server.store().tokens.get(AppState.deviceInfo.getAccessToken()));
        }
    }

    @Test
    public void wrongCodeShowsTheServerErrorThenTheRightOneReturnsToJumpUri() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            // Login is opened by route with a jumpUri, so success should go there and not to a
            // default page.
            ARouter.getInstance().build("/user/login").withString("jumpUri", "know://app/home/index?tab=mine")
                    .navigation(app.current());
            app.idle();
            // Tapping the rule check first agrees the rules, so the code request goes out without
            // the dialog seen in the last test. Login type 1 marks the code-entry step.
            app.tap("id/rl_rule_check").type("id/edit_phone_number", "13800000001").tap("id/bt_get_sms_code")
                    .waitUntil(() -> ((LoginCommonActivity) app.current()).currentLoginType() == 1);
            String code = app.server.store().smsCodes.get("13800000001");
            // Makes a wrong code by raising the sixth digit by one, mod 10; a code ending in 9
            // ends in 0 instead. The code needs at least six characters.
            app.type("id/edit_phone_sms_code", code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
            TextView tip = app.current().findViewById(R.id.bt_sms_code_tips);
            assertEquals("验证码错误", tip.getText().toString());
            assertFalse(Managers.getMemberManager().isLoggedIn());

            // the right code before the tip's hide is due (1.5 s): the hide comes to the closed screen's tip
            app.type("id/edit_phone_sms_code", code).waitUntil(() -> app.current() instanceof IndexActivity);
            assertTrue(app.current() instanceof IndexActivity);
            // Waits 1600 ms, past the 1.5 s hide delay, so the hide has run on the tip of the
            // closed screen.
            app.waitFor(1600);
            assertEquals(View.GONE, tip.getVisibility());
            assertEquals(2, ((ViewPager2) app.current().findViewById(R.id.nav_host_fragment)).getCurrentItem());
            // 13800000001 belongs to the store's existing user 10001, so no new user is made.
            assertEquals("10001", Managers.getMemberManager().getUser().getUserId());
        }
    }

    @Test
    public void gatedEntryOpensLoginWhichNeedsAValidPhoneAndTheRulesAgreed() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            // Signed out, checkLogin(true) returns false and opens the login screen.
            assertFalse(((BaseActivity) app.current()).checkLogin(true));
            app.idle();
            assertTrue(app.current() instanceof LoginCommonActivity);
            app.screenshot("login");

            // A seven-digit number leaves the code button disabled; the full eleven digits enable
            // it.
            app.type("id/edit_phone_number", "1380000");
            assertFalse(app.find("id/bt_get_sms_code").isEnabled());
            app.type("id/edit_phone_number", "13800000002");
            assertTrue(app.find("id/bt_get_sms_code").isEnabled());
            app.tap("id/bt_get_sms_code");
            // Without the rules agreed, the tap shows a single dialog and sends nothing; agreeing
            // in it still sends no code.
            assertEquals(1, app.dialogs().size());
            app.screenshot("login-rules");
            app.tap("同意");
            assertTrue(app.server.store().smsCodes.isEmpty());
            // Only this second tap sends the code, so the server's smsCodes gains the number.
            app.tap("id/bt_get_sms_code").waitUntil(() -> ((LoginCommonActivity) app.current()).currentLoginType() == 1);
            assertEquals(1, ((LoginCommonActivity) app.current()).currentLoginType());
            assertTrue(app.server.store().smsCodes.containsKey("13800000002"));
        }
    }
}
