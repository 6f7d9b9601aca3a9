/*
 * Checks that page-show events stay on the device while the app runs and are uploaded once every
 * activity is closed, by polling the event files the test server stored.
 */
package app.stats;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;

import start.AppDriver;
import stubserver.Store;

/** Page-show events are batched on the device; leaving the app sends them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageShowTest {

    /**
     * Holds the store's lock while scanning every stored event file for the event name, as other
     * tests on this store do.
     */
    private static boolean pageShowsSent(Store store) {
        synchronized (store) {
            return store.eventFiles.stream().anyMatch(f -> new String(f, StandardCharsets.UTF_8).contains("client_page_show"));
        }
    }

    @Test
    public void leavingTheAppSendsThePageShowsOfTheScreensOpened() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意").tap("我知道了");
            app.waitUntil(() -> app.texts().contains("关注")).tap("关注");
            app.waitFor(1000);
            // A second after the follow tab opens, nothing has been sent yet, which shows the
            // events are held back.
            assertTrue(!pageShowsSent(app.server.store()));
            // Pressing back until no activity is current is what leaves the app.
            while (app.current() != null) {
                app.back();
            }
            app.waitUntil(() -> pageShowsSent(app.server.store()));
            assertTrue(pageShowsSent(app.server.store()));
        }
    }
}
