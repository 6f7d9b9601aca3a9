/*
 * Tests caching an answer for offline play and saving it to the album, both from the more menu of
 * the full-screen controls. It also checks that the Mine tab's cache page lists the cached entry
 * and deletes it. remoteConfig must run before the menu opens, since it stores the cacheConfig
 * that allows both actions. Progress is checked through the active rows of VideoDatabase's cache
 * table and through the lengths of the files written.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yixia.know.page.index.IndexActivity;
import com.yixia.module.video.core.dao.VideoDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.data.CacheModel;
import app.feed.model.RemoteConfigBean;
import app.json.adapter.GsonFactory;
import app.manager.Managers;
import app.share.ShareSheetRowTest;
import start.AppDriver;

/** The offline cache and the save to the album, from the landscape controls of an answer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OfflineCacheTest {

    @Before
    public void newProcess() throws Exception {
        new AnswerVideoTest().newProcess();
    }

    @After
    public void defaultSettle() {
        // settleMillis is static, so it is restored to its default after each test.
        AppDriver.settleMillis = 3000;
    }

    /**
     * The remote config with the server's cacheConfig (save and cache allowed), as the launch task
     * that loads it (app/setup/ConfigLoader) keeps it.
     */
    static void remoteConfig() {
        // Writes the config straight into the remote config manager, in place of the launch task's
        // load. Both allowCache and allowDownload are set to true.
        Managers.getRemoteConfigManager().saveConfig(GsonFactory.createGson().fromJson(
                "{\"baseConfig\":{\"value\":\"\"},\"cacheConfig\":{\"allowCache\":true,\"allowDownload\":true}}", RemoteConfigBean.class));
    }

    @Test
    public void theMoreMenuCachesTheAnswerForOfflinePlay() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            remoteConfig();
            AnswerVideoTest.openAnswer(app, "30001");
            AnswerVideoTest.waitUntil(app, () -> AnswerVideoTest.shows(app, "id/btn_full_screen"));
            // Full screen, then more, then cache opens the clarity choice that the screenshot
            // records. btn_download then starts the cache.
            app.tap("id/btn_full_screen").tap("id/btn_more").tap("id/btn_cache");
            app.screenshot("cache-clarity");
            app.tap("id/btn_download");
            VideoDatabase db = VideoDatabase.Companion.getDatabase(app.app());
            // Polls the active cache rows until exactly one exists and it has status 2. Only then
            // does the test check the written file.
            AnswerVideoTest.waitUntil(app, () -> {
                List<CacheModel> rows = db.getCacheDao().observeActive().blockingFirst();
                return rows.size() == 1 && rows.get(0).getStatus() == 2;
            });
            CacheModel row = db.getCacheDao().observeActive().blockingFirst().get(0);
            assertEquals("30001", row.getId());
            // The cached file must be exactly as long as the server's media file, and the recorded
            // progress must equal the size.
            assertEquals(new File("stubs/server/media/answer.mp4").length(), new File(row.getPath()).length());
            assertEquals(row.getSize(), row.getProgress());

            // save to the album, from the same menu
            Robolectric.setupContentProvider(ShareSheetRowTest.MediaStoreProvider.class, "media");
            app.tap("id/btn_more").tap("id/btn_save").tap("id/btn_download");
            // String.valueOf turns a missing toast into "null", so the poll never throws before a
            // toast appears.
            AnswerVideoTest.waitUntil(app, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到相册"));
            assertEquals(row.getSize(), ShareSheetRowTest.MediaStoreProvider.files.get(0).length());

            // the Mine tab's 我的缓存 lists it with the answer's title and author; 管理 picks it, 删除 removes it
            while (!(app.current() instanceof IndexActivity)) {
                app.back();
                app.idle();
            }
            // The author's name appearing shows that the cache page has loaded its entry.
            app.tap("id/btn_navigation_mine").tap("我的缓存").waitUntil(() -> app.texts().contains("老张"));
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("米和水一比一点二，先泡二十分钟", "老张")));
            app.screenshot("cache-page");
            // Manage mode lets the entry be picked by its title. The delete button then carries
            // the selected count, here 1.
            app.tap("管理").tap("米和水一比一点二，先泡二十分钟").tap("删除(1)");
            // Deleting from the page must also empty the active rows in the database.
            AnswerVideoTest.waitUntil(app, () -> db.getCacheDao().observeActive().blockingFirst().isEmpty());
            assertFalse(app.texts().toString(), app.texts().contains("米和水一比一点二，先泡二十分钟"));
            AnswerVideoTest.leave(app);
        }
    }
}
