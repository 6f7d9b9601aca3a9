package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.IPackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import com.yixia.know.page.common.CommonActivity;
import com.yixia.know.page.login.LoginCommonActivity;

import app.manager.KidModeManager;
import app.manager.Managers;
import app.manager.MemberManager;
import app.storage.AppStore;
import teenager.ui.TeenagerModeManager;
import stubserver.StubServer;

/**
 * Drives the app from its start, as the host does: starts the stand-in server, points the app at
 * it through its own setting, creates the Application and opens the manifest's launcher activity,
 * then follows the activities it starts, taps and types, and takes screenshots.
 * The test class needs {@code @LazyApplication(LazyLoad.ON)} (the setting is written before the
 * Application starts) and {@code @GraphicsMode(NATIVE)} for screenshots and images.
 */
public class AppDriver implements AutoCloseable {
    /** What a step waits for at most: background work (HTTP) and the main looper. */
    public static long settleMillis = 3000;
    /** The stand-in server's state, kept in stateDir beside the app's data (not copied into it). */
    static final String SERVER_STATE = "stub-server.json";

    public final StubServer server;
    private final Path stateDir;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The intents started for a result (request code 0 or more): only those get one back. */
    private final java.util.Set<Intent.FilterComparison> forResult = new java.util.HashSet<>();
    /** Every activity intent the app started, in order (also those no activity answers, such as a chooser). */
    public final List<Intent> started = new ArrayList<>();
    private Application app;
    private int shots;

    /** A fresh app: empty data. */
    public AppDriver() throws IOException {
        this(null);
    }

    /**
     * The app's data dir is copied from stateDir before the start and back on close, and the
     * server's state is read from there and written back on close (null: none, a fresh seeded server).
     */
    public AppDriver(Path stateDir) throws IOException {
        this.stateDir = stateDir;
        this.server = new StubServer(0).keepIn(stateDir == null ? null : stateDir.resolve(SERVER_STATE)).start();
    }

    /**
     * The services a device's ServiceManager holds and Robolectric's lacks: the statistics'
     * VirtualEnvChecker reads "activity" and "package" from it.
     */
    public static void hostServices() {
        ShadowServiceManager.addBinderService(Context.ACTIVITY_SERVICE, IActivityManager.class,
                ReflectionHelpers.createNullProxy(IActivityManager.class));
        ShadowServiceManager.addBinderService("package", IPackageManager.class,
                ReflectionHelpers.createNullProxy(IPackageManager.class));
    }

    /** Application first, then the launcher activity; returns the screen it reaches. */
    public Activity boot() throws IOException {
        if (RuntimeEnvironment.application != null) {
            throw new IllegalStateException("The Application already runs: annotate the test @LazyApplication(LazyLoad.ON)");
        }
        Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(packageName() + "-dataDir");
        if (stateDir != null && Files.isDirectory(stateDir)) {
            copyTree(stateDir, dataDir);
        }
        setting("app_info_server_scheme", "http://127.0.0.1:" + server.port() + "/", dataDir.resolve("files").toFile());
        hostServices();
        app = RuntimeEnvironment.getApplication();
        // a new process reads the member from the app's storage (MemberManager keeps it in statics)
        new MemberManager();
        readKidMode();
        if (!app.getDataDir().toPath().equals(dataDir)) {
            throw new IllegalStateException("The app's data dir is " + app.getDataDir() + ", not " + dataDir);
        }
        return launch();
    }

    /**
     * A new process on the same data: the activities close, the stores and the member are read
     * from the app's files again, and the launcher opens. Returns the screen reached.
     */
    public Activity restart() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            destroy(stack.get(i));
        }
        stack.clear();
        MMKV.initialize(app);
        new MemberManager();
        readKidMode();
        return launch();
    }

    /** The kid-mode password as a new process reads it (Managers keeps its KidModeManager in statics), and the limits of kids mode start afresh. */
    private static void readKidMode() {
        ReflectionHelpers.setField(Managers.getKidModeManager(), "password", new KidModeManager().getPassword());
        ReflectionHelpers.setStaticField(TeenagerModeManager.class, "instance", new TeenagerModeManager());
    }

    /**
     * Signs in through the login screens: /home/login, the rules agreed, the phone, the code the
     * server sent; a new user (a phone the server does not know) then saves the nickname
     * "新用户" + the phone's last 4 digits on the profile page. Returns the screen reached.
     */
    public Activity signIn(String phone) {
        ARouter.getInstance().build("/home/login").navigation(current());
        idle();
        tap("id/rl_rule_check").type("id/edit_phone_number", phone).tap("id/bt_get_sms_code");
        waitUntil(() -> current() instanceof LoginCommonActivity && ((LoginCommonActivity) current()).currentLoginType() == 1);
        type("id/edit_phone_sms_code", server.store().smsCodes.get(phone));
        waitUntil(() -> !(current() instanceof LoginCommonActivity));
        if (current() instanceof CommonActivity) {
            type("id/edit_input_nick", "新用户" + phone.substring(phone.length() - 4)).tap("id/bt_submit_info");
            waitUntil(() -> !(current() instanceof CommonActivity));
        }
        return current();
    }

    /** Runs the app until the condition holds (an answer from the server, say), for settleMillis at most. */
    public AppDriver waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + settleMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            sleep(10);
        }
        idle();
        return this;
    }

    /** Writes an AppStore value into the app's storage before the Application starts. */
    private static void setting(String key, String value, File filesDir) {
        MMKV.initialize(new ContextWrapper(null) {
            @Override
            public File getFilesDir() {
                return filesDir;
            }
        });
        AppStore.getInstance().putString(key, value);
    }

    /** The manifest's package, as Robolectric reads it (the build writes it into test_config.properties). */
    private static String packageName() throws IOException {
        java.util.Properties config = new java.util.Properties();
        try (java.io.InputStream in = AppDriver.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return config.getProperty("android_custom_package");
    }

    /** Opens the launcher activity that the manifest names (again), as the home screen does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("No launcher activity in the manifest");
        }
        open(intent);
        return idle();
    }

    public Application app() {
        return app;
    }

    /** The activity on top, or null when the app has closed. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(app.getPackageManager());
        }
        if (component == null) {
            System.out.println("[app] no activity for " + intent);
            return;
        }
        if (current() != null && current().getClass().getName().equals(component.getClassName()) && singleTop(component)) {
            // a singleTop activity on top gets the intent through onNewIntent, as on a device
            stack.get(stack.size() - 1).newIntent(intent);
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).stop();
            }
            stack.add(controller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean singleTop(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs the main looper (its clock moving with the real one) and lets background work finish,
     * following started and finished activities, until nothing happens for a while.
     */
    public Activity idle() {
        long end = System.currentTimeMillis() + settleMillis, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            busy |= follow();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                break;
            }
            sleep(10);
        }
        return current();
    }

    private boolean follow() {
        boolean changed = false;
        Intent next;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; !stack.isEmpty()
                && (r = shadowOf(stack.get(0).get()).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode >= 0) {
                forResult.add(new Intent.FilterComparison(r.intent));
            }
        }
        // the shadow hands the latest start first: they open in the order they were started
        List<Intent> batch = new ArrayList<>();
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            batch.add(0, next);
        }
        for (Intent intent : batch) {
            started.add(intent);
            open(intent);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                if (i > 0 && forResult.remove(new Intent.FilterComparison(c.get().getIntent()))) {
                    deliverResult(c.get(), stack.get(i - 1).get());
                }
                destroy(c);
                stack.remove(i);
                if (top && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /** Hands a finished activity's result to the one that started it for a result. */
    private static void deliverResult(Activity finished, Activity caller) {
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException e) {
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) {
                throw e;
            }
        }
    }

    /** Takes the activity down from the state it is in. */
    private static void destroy(ActivityController<? extends Activity> c) {
        if (!(c.get() instanceof LifecycleOwner)) {
            // a plain Activity (a library's): its state is not known here
            c.pause().stop().destroy();
            return;
        }
        Lifecycle.State state = ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            c.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            c.stop();
        }
        if (state != Lifecycle.State.DESTROYED) {
            c.destroy();
        }
    }

    /** Taps the view with the id ("id/name") or the text, topmost window first. */
    public AppDriver tap(String target) {
        View view = find(target);
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        (clickable != null && clickable.isClickable() ? clickable : view).performClick();
        idle();
        return this;
    }

    /** Types text into the view with the id ("id/name" or "name"). */
    public AppDriver type(String id, String text) {
        View view = find(id.startsWith("id/") ? id : "id/" + id);
        if (!(view instanceof EditText)) {
            throw new AssertionError(id + " is no text field: " + view);
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        idle();
        return this;
    }

    /** The keyboard's action key (search, go, done...) in the text field with the id. */
    public AppDriver enter(String id) {
        View view = find(id.startsWith("id/") ? id : "id/" + id);
        if (!(view instanceof EditText)) {
            throw new AssertionError(id + " is no text field: " + view);
        }
        int action = ((EditText) view).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        ((EditText) view).onEditorAction(action == 0 ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
        idle();
        return this;
    }

    /** Opens a link as another app does (ACTION_VIEW in a new task): the activity that takes it opens. */
    public AppDriver link(String uri) {
        app.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        idle();
        return this;
    }

    /** The back key: the top dialog first, else the top activity. */
    public AppDriver back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        idle();
        return this;
    }

    /** Waits the given time with the app running. */
    public AppDriver waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            sleep(10);
        }
        idle();
        return this;
    }

    /** Runs steps given as text: "tap:同意;tap:id/btn_navigation_mine;type:id/et_phone=13800000000;enter:id/et_phone;link:know://app/home/message;wait:500;idle;back". */
    public AppDriver steps(String steps, java.util.function.Consumer<String> afterEach) {
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String op = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            switch (op) {
                case "tap":
                    tap(arg);
                    break;
                case "type":
                    type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                    break;
                case "enter":
                    enter(arg);
                    break;
                case "wait":
                    waitFor(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                    break;
                case "link":
                    link(arg);
                    break;
                case "idle":
                    idle();
                    break;
                case "back":
                    back();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown step " + step + " (tap, type, enter, link, wait, idle, back)");
            }
            afterEach.accept(step);
        }
        return this;
    }

    /** The dialogs that show, lowest first. */
    public List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && onTop(d)) {
                shown.add(d);
            }
        }
        return shown;
    }

    /** The window roots on screen, lowest first: the activity's, then the dialogs'. */
    /** A dialog of an activity under the top one is hidden with it, as on a device. */
    private boolean onTop(Dialog d) {
        Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return !(c instanceof Activity) || c == current();
    }

    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        for (Dialog d : dialogs()) {
            roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    /** The view with the id ("id/name") or the visible text, topmost window first. */
    public View find(String target) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found;
            if (target.startsWith("id/")) {
                int id = app.getResources().getIdentifier(target.substring(3), "id", app.getPackageName());
                found = id == 0 ? null : findShown(roots.get(i), v -> v.getId() == id);
            } else {
                found = findShown(roots.get(i), v -> v instanceof TextView && target.contentEquals(((TextView) v).getText()));
            }
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("Nothing on screen is " + target + "; texts: " + texts());
    }

    private static View findShown(View view, java.util.function.Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that show, window by window (toasts last). */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getTextOfLatestToast() != null) {
            texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen (the activity, then each dialog over a dim layer) into target/screens/NAME.png. */
    public File screenshot(String name) throws IOException {
        int width = app.getResources().getDisplayMetrics().widthPixels, height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        if (current() != null) {
            current().getWindow().getDecorView().draw(canvas);
        }
        for (Dialog d : dialogs()) {
            View decor = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            int save = canvas.save();
            canvas.translate((width - decor.getWidth()) / 2f, (height - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restoreToCount(save);
        }
        File file = new File("target/screens", String.format("%02d-%s.png", shots++, name));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Closes the activities, keeps the app's data in stateDir, stops the server (which keeps its own there) and ARouter. */
    @Override
    public void close() throws IOException {
        for (int i = stack.size() - 1; i >= 0; i--) {
            destroy(stack.get(i));
        }
        stack.clear();
        shadowOf(Looper.getMainLooper()).idle();
        if (stateDir != null && app != null) {
            deleteTree(stateDir);
            copyTree(app.getDataDir().toPath(), stateDir);
        }
        server.stop();
        clearCookies();
        // ARouter keeps its Application in statics; the next test's app starts it anew
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        // so are the process-wide player and ExoPlayer's list of decoders
        try {
            java.lang.reflect.Field player = app.player.ExoVideoPlayer.class.getDeclaredField("instance");
            player.setAccessible(true);
            player.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        com.google.android.exoplayer2.mediacodec.MediaCodecUtil.clearDecoderInfoCache();
    }

    /** The HTTP clients (statics) keep cookies in memory: the next test's app starts without this one's session. */
    private static void clearCookies() {
        try {
            java.lang.reflect.Field client = app.upload.http.OkHttpRequester.class.getDeclaredField("client");
            client.setAccessible(true);
            for (Class<?> actuator : new Class<?>[]{app.net.request.HttpActuator.class, app.net.request.TimedHttpActuator.class}) {
                java.lang.reflect.Field requester = actuator.getDeclaredField("CLIENT");
                requester.setAccessible(true);
                ((app.cookie.CookieStore) ((okhttp3.OkHttpClient) client.get(requester.get(null))).cookieJar()).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(dest);
                } else if (!f.equals(from.resolve(SERVER_STATE))) {
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(f);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}
