/*
 * Tests push and app links from a cold boot. Each test boots, taps consent, and checks results
 * through the server's Store and Robolectric shadows. The first checks that the registration id
 * the push client saved reaches the store's push devices. The second delivers a message and
 * follows its notification to a question page opened over the main screen. The third sends a link
 * before consent and follows it through login to its page, then checks that an unknown link falls
 * back to the main screen.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.function.Supplier;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.yixia.know.page.index.IndexActivity;
import com.yixia.know.page.issue.IssueDetailActivity;
import com.yixia.know.page.login.LoginCommonActivity;
import com.yixia.know.page.message.UserMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import start.AppDriver;
import stubserver.Store;

/**
 * Push and the app's links (know://app/...) from the start: after consent the device's token
 * reaches the server, a push's notification opens its page over the main screen, and a link
 * that came before consent opens after it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushJobsTest {

    @Test
    public void deviceTokenReachesTheServerAtPushStart() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.boot();
            driver.tap("同意");
            // The push client saves its registration id in these shared preferences. A null value
            // means registration never ran after consent.
            String regId = driver.app().getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE).getString("regId", null);
            assertNotNull(regId);
            Store store = driver.server.store();
            // waitUntil re-runs this supplier on each poll. Each run scans pushDevices, while
            // holding the store's lock, for the device with this id.
            Supplier<Store.PushDevice> device = () -> {
                synchronized (store) {
                    return store.pushDevices.values().stream().filter(d -> regId.equals(d.pushId)).findFirst().orElse(null);
                }
            };
            driver.waitUntil(() -> device.get() != null);
            // The server records the device with push type "1".
            assertEquals("1", device.get().pushType);
        }
    }

    @Test
    public void xiaomiMessageShowsANotificationWhoseTapOpensItsQuestionOverTheMainScreen() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.boot();
            driver.tap("同意");
            String url = "know://app/home/topic?tagId=20002";
            MiPushMessage message = new MiPushMessage();
            // The message content carries a title, a body and a scheme extra. The link in that
            // extra becomes the notification's data.
            message.setContent("{\"msgId\":\"m1\",\"taskId\":\"t1\",\"title\":\"新回答\",\"content\":\"你关注的问题有了新回答\","
                    + "\"extras\":{\"scheme\":\"" + url + "\"}}");
            MiPushClient.deliver(driver.app(), message, false);

            NotificationManager manager = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
            // Takes the first posted notification and checks its title, and that its content
            // intent carries the link as data.
            Notification posted = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("新回答", shadowOf(posted).getContentTitle().toString());
            assertEquals(url, shadowOf(posted.contentIntent).getSavedIntent().getDataString());

            // Sending the pending intent plays the user's tap on the notification.
            posted.contentIntent.send();
            driver.waitUntil(() -> driver.texts().contains("自行车链条多久上一次油？"));
            assertTrue(driver.current() instanceof IssueDetailActivity);
            assertTrue(driver.texts().contains("自行车链条多久上一次油？"));
            driver.back();
            // Back lands on IndexActivity, which shows the question page was opened over the main
            // screen.
            assertTrue(driver.current() instanceof IndexActivity);
        }
    }

    @Test
    public void aLinkBeforeConsentOpensAfterItThroughTheLogin() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.boot();
            // The link arrives while consent is still pending and is held until consent is given.
            driver.link("know://app/home/message");
            driver.tap("同意");
            // The user is not signed in yet, so the held link first leads to the login screen.
            assertTrue(driver.current() instanceof LoginCommonActivity);
            // Ticks the rules box, enters the phone number and requests a code. The test then
            // waits for login type 1 before typing the code.
            driver.tap("id/rl_rule_check").type("id/edit_phone_number", "13800000004").tap("id/bt_get_sms_code");
            driver.waitUntil(() -> ((LoginCommonActivity) driver.current()).currentLoginType() == 1);
            // Reads the SMS code the store created for this number.
            driver.type("id/edit_phone_sms_code", driver.server.store().smsCodes.get("13800000004"));
            // Once sign-in completes, the held link opens the message page.
            driver.waitUntil(() -> driver.current() instanceof UserMsgActivity);
            assertTrue(driver.current() instanceof UserMsgActivity);
            // A path with no matching page falls back to the main screen.
            driver.link("know://app/no/such/page");
            assertTrue(driver.current() instanceof IndexActivity);
        }
    }
}
