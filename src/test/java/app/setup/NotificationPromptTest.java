/*
 * Checks two things when notifications start disabled: a prompt appears after consent, and its
 * open button launches this package's notification settings and dismisses the prompt.
 * Notifications are switched off on the NotificationManager shadow after boot but before the
 * consent tap. The last entry in app.started is the intent the button launched.
 */
package app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationPromptTest {

    @Test
    public void startWithNotificationsOffPromptsAndOpensTheirSettings() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            shadowOf(app.app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
            app.tap("同意");
            app.waitUntil(() -> app.texts().contains("开启通知"));
            app.tap("开启通知");
            Intent settings = app.started.get(app.started.size() - 1);
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
            assertEquals(app.app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            // No dialog still holds the open-notification button, so the prompt was closed.
            assertTrue(app.dialogs().stream().noneMatch(d -> d.findViewById(com.yixia.know.R.id.bt_open_notification) != null));
        }
    }
}
