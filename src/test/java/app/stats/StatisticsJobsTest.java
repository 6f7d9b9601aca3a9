/*
 * Exercises the app's analytics and log upload paths without the UI. A test server is started once
 * for the class. Before each test, the upload host constant is pointed at that server and the
 * device info is filled. Events and log lines then go through the app's own logging entry points.
 * Each test polls the server's store under its lock until the upload shows up, then checks its
 * content.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.yixia.module.common.core.controller.LogController;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.analytics.Analytics;
import start.AppDriver;
import app.log.Log2;
import app.log.LogConfig;
import app.log.LogDispatcher;
import app.net.request.DeviceInfoCollector;
import app.upload.http.HttpConstants;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; baseUrl then carries the chosen one.
        server = new StubServer(0).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each round. It gives up
        // after about five seconds without failing, so the assertions that follow are what report
        // a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** As after the privacy consent: the device info is filled. */
    @Before
    public void consented() {
        AppDriver.hostServices();
        app = ApplicationProvider.getApplicationContext();
        // The server's base URL, with a trailing slash added, becomes the host the app uploads to.
        HttpConstants.firstValue = server.baseUrl() + "/";
        new DeviceInfoCollector().fillDeviceInfo(app);
    }

    @Test
    public void loggedEventsReachTheServer() throws Exception {
        LogConfig.setSink(Analytics.getInstance());
        new Analytics.ReportBuilder(app).setAppName("know").setUrl(HttpConstants.secondValue).start();
        shadowOf(Looper.getMainLooper()).idle(); // the statistics service connects

        LogDispatcher.log(10, "search_get_event", Collections.singletonMap("keyword", "猫"));
        LogDispatcher.log(1, "client_page_show", Collections.singletonMap("page", "home"));
        // The search event is expected as a single posted event before any flush. The page-show
        // event only reaches the server inside the event file that flush uploads.
        waitFor(() -> { synchronized (server.store()) { return !server.store().events.isEmpty(); } });
        Analytics.getInstance().flush();
        waitFor(() -> { synchronized (server.store()) { return !server.store().eventFiles.isEmpty(); } });

        synchronized (server.store()) {
            assertEquals("search_get_event", server.store().events.get(0).get("eventId").getAsString());
            assertEquals("know", server.store().events.get(0).getAsJsonObject("common").get("appName").getAsString());
            assertTrue(new String(server.store().eventFiles.get(0), StandardCharsets.UTF_8).contains("client_page_show"));
        }
    }

    @Test
    public void logFilesAreUploadedToTheServer() throws Exception {
        // The log mode is set before the line is written. send then uploads under the USER tag,
        // and the first stored log file must hold the line.
        LogController.getInstance(app).setLogMode(2);
        Log2.error("Upload", "a line for the log file");

        LogController.getInstance(app).send(app, "USER");
        waitFor(() -> { synchronized (server.store()) { return !server.store().logFiles.isEmpty(); } });

        synchronized (server.store()) {
            assertTrue(new String(server.store().logFiles.values().iterator().next(), StandardCharsets.UTF_8)
                    .contains("a line for the log file"));
        }
    }
}
