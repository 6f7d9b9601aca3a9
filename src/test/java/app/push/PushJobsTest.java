package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.yixia.module.push.PushView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.upload.http.HttpConstants;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startPush() {
        app = ApplicationProvider.getApplicationContext();
        HttpConstants.firstValue = server.baseUrl() + "/";
        PushView.Initializer.initialize(app, "mi-id", "mi-key", "", "", "", "", "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceTokenReachesTheServerAtPushStart() throws Exception {
        String regId = app.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE).getString("regId", null);
        assertNotNull(regId);
        Store.PushDevice device = null;
        for (int i = 0; i < 500 && device == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            synchronized (server.store()) {
                device = server.store().pushDevices.values().stream()
                        .filter(d -> regId.equals(d.pushId)).findFirst().orElse(null);
            }
        }
        assertNotNull(device);
        assertEquals("1", device.pushType);
    }

    @Test
    public void xiaomiMessageShowsANotificationThatOpensItsJumpUrl() throws Exception {
        String url = "app://know/home/topic?tagId=101";
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"msgId\":\"m1\",\"taskId\":\"t1\",\"title\":\"新回答\",\"content\":\"你关注的问题有了新回答\","
                + "\"extras\":{\"scheme\":\"" + url + "\"}}");
        MiPushClient.deliver(app, message, false);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新回答", shadowOf(posted).getContentTitle().toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(url, tap.getDataString());

        posted.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
        assertEquals("m1", opened.getStringExtra("msgId"));
    }
}
