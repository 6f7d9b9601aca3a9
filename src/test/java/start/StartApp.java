package start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

/**
 * The start command (README "Start"): boots the app with its data (and the stand-in server's) kept in target/app-state,
 * follows it to the screen it reaches, prints its texts and saves a PNG in target/screens; then
 * the same after each step of -Dsteps ("tap:同意;tap:id/btn_navigation_mine;type:id/x=text;wait:500;back").
 * Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        File[] old = new File("target/screens").listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        try (AppDriver app = new AppDriver(Paths.get("target/app-state"))) {
            app.boot();
            show(app, "start");
            app.steps(System.getProperty("steps", ""), step -> show(app, step));
        }
    }

    private static void show(AppDriver app, String step) {
        Activity screen = app.current();
        String name = screen == null ? "closed" : screen.getClass().getSimpleName();
        System.out.println("== " + step + " -> " + (screen == null ? "(the app has closed)" : screen.getClass().getName()));
        for (String text : app.texts()) {
            System.out.println("   " + text);
        }
        try {
            System.out.println("   screen: " + app.screenshot(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
