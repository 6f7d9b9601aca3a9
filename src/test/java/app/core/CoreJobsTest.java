/*
 * Runs core plumbing under Robolectric against a local StubServer that is shared by every test in
 * the class. An upload-apply request goes through HttpTool, and its callbacks must arrive in order
 * on the main thread. RequestFactory must load once its params LiveData is set. A rerun of the
 * app's onCreate must restore the stored server scheme into HttpConstants.firstValue.
 * MemberManager must persist a member's token, expose it through AppState.deviceInfo and fall back
 * to the free token on logout. Network tests first point HttpConstants.firstValue at the server's
 * base URL.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.client.data.source.RequestFactory;
import com.ixrorel.basic.BasicApplication;
import com.yixia.module.common.bean.MemberBean;
import com.yixia.module.common.bean.MemberTokenBean;
import com.yixia.module.common.bean.UserBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.collect.NullableHolder;
import app.http.HttpTool;
import app.net.request.BaseHttpTask;
import app.http.ResultCallback;
import app.lifecycle.AppState;
import app.manager.MemberManager;
import app.net.request.UploadApplyTask;
import app.storage.AppStore;
import app.storage.UserStore;
import app.upload.http.HttpConstants;
import app.upload.oss.OssConfig;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * Created once in startServer and stopped in stopServer, so every test in the class talks to
     * the same server and the same store.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; baseUrl() then reports the address it
        // actually bound.
        server = new StubServer(0).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs one request through HttpTool and returns what reached the callback, in order. */
    private static List<Object> run(UploadApplyTask task) throws InterruptedException {
        // Records each callback in arrival order: the markers "type" and "complete", the OssConfig
        // itself, or "code:msg" for an error.
        List<Object> calls = new ArrayList<>();
        HttpTool.requestSimple(task, new ResultCallback<OssConfig>() {
            public void onTypeChanged(int type) { calls.add("type"); }
            public void onSuccess(OssConfig data) { calls.add(data); }
            public void onError(int code, String msg) { calls.add(code + ":" + msg); }
            public void onComplete(int code) { calls.add("complete"); }
        });
        // Polls at most 500 rounds of about 10 ms, roughly 5 s, until "complete" shows up. If it
        // never does, the partial list is returned and the caller's asserts fail.
        for (int i = 0; i < 500 && !calls.contains("complete"); i++) {
            // The polling thread must be the main looper's thread, so the callbacks drained by
            // idle() below run on the main thread.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return calls;
    }

    @Test
    public void requestReachesTheServerAndTheCallbackOnTheMainThread() throws Exception {
        HttpConstants.firstValue = server.baseUrl() + "/";

        // A success gives exactly three entries: the type marker, the config whose file key ends
        // with the file name, and "complete".
        List<Object> ok = run(new UploadApplyTask("1", new File("a.jpg")));
        assertEquals(3, ok.size());
        assertEquals("type", ok.get(0));
        OssConfig config = (OssConfig) ok.get(1);
        assertTrue(config.getFileKey().endsWith("a.jpg"));
        assertTrue(config.getFileUrl().startsWith(server.baseUrl()));
        assertEquals("complete", ok.get(2));

        // An empty file name makes the server answer code 1001 with its message. That error sits
        // at index 1, after the type marker.
        List<Object> error = run(new UploadApplyTask("1", new File("")));
        assertEquals("1001:缺少参数: fileKey", error.get(1));
        assertEquals("complete", error.get(2));
    }

    @Test
    public void requestFactoryLoadsWhenItsParamsAreSet() throws Exception {
        HttpConstants.firstValue = server.baseUrl() + "/";
        // Each time params are set, create builds a new UploadApplyTask from the holder's value.
        RequestFactory<String, OssConfig> source = new RequestFactory<String, OssConfig>() {
            @Override
            public BaseHttpTask<OssConfig> create(NullableHolder<String> params) {
                return new UploadApplyTask("1", new File(params.getValue()));
            }
        };
        // Setting requestData is what starts the load; the loop then waits on liveData the way
        // run() waits on "complete".
        source.requestData.setValue("b.png");
        for (int i = 0; i < 500 && source.liveData.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, source.liveData.getValue().getCode());
        assertTrue(source.liveData.getValue().getData().getFileKey().endsWith("b.png"));
    }

    @Test
    public void storedServerSchemeSurvivesARestart() {
        BasicApplication app = ApplicationProvider.getApplicationContext();
        // firstValue is overwritten afterwards, so the final assert can only pass if onCreate
        // reads the stored scheme back.
        AppStore.getInstance().putString("app_info_server_scheme", "http://127.0.0.1:9/");
        HttpConstants.firstValue = "https://";

        // EventBus refuses to register the same subscriber twice, so the app is unregistered
        // before onCreate runs a second time.
        EventBus.getDefault().unregister(app);
        app.onCreate();

        assertEquals("http://127.0.0.1:9/", HttpConstants.firstValue);
    }

    @Test
    public void memberTokenIsStoredSentAndClearedOnLogout() {
        MemberBean member = new MemberBean();
        member.setPassport(new MemberTokenBean());
        member.getPassport().setToken("t-1");
        member.setUser(new UserBean());
        member.getUser().setUserId("42");
        // Saved through one instance and read through a new one, so the login state has to come
        // from storage and not from instance fields.
        new MemberManager().saveMember(member);

        MemberManager restarted = new MemberManager();
        assertTrue(restarted.isLoggedIn());
        assertEquals("42", restarted.getUser().getUserId());
        assertEquals("t-1", restarted.getAccessToken());
        assertEquals("t-1", AppState.deviceInfo.getAccessToken());

        // The free token saved before logout is what deviceInfo reports afterwards, while the
        // "member" entry is gone from UserStore.
        restarted.saveFreeToken("free");
        restarted.logout();
        assertFalse(new MemberManager().isLoggedIn());
        assertFalse(UserStore.getInstance().contains("member"));
        assertEquals("free", AppState.deviceInfo.getAccessToken());
        assertNotNull(restarted.getUser());
    }
}
