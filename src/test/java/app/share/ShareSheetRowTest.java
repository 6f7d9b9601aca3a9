/*
 * Drives the share sheet on an answer's page. The author deletes an answer from it, and a viewer
 * caches the video for offline play and saves it to the gallery. ShareTest's helpers open the
 * page. MediaStoreProvider is registered under the media authority so saving has files to write,
 * and its static list lets the test compare the saved bytes with the source video. cached reads
 * cache progress from the Room database off the main thread, and waitLong repeats the driver's
 * wait for slow copies.
 */
package app.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;


import com.yixia.module.video.core.dao.VideoDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.helper.AppContext;
import start.AppDriver;

/**
 * The app share sheet's row (ShareBottomWidget) on an answer's page, opened by its more button
 * (VideoDetailFragment.showShareDialog): own answers hide report (1) and can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareSheetRowTest {

    @Test
    public void theAuthorDeletesTheAnswerFromItsMoreButtonAndThePageCloses() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ShareTest.openAnswer(app);
            // Signing in between openAnswer and answer makes the sheet hide report and offer
            // delete.
            app.signIn("13800000002");
            ShareTest.answer(app);
            Activity page = app.current();
            app.tap("id/btn_more");
            assertFalse(ShareTest.shown(app, "举报"));
            app.tap("id/btn_delete").screenshot("delete-sheet");
            // The page that was current when the sheet opened must finish. Answer 30001 must then
            // be gone from the store.
            app.tap("删除").waitUntil(page::isFinishing);
            assertFalse(app.server.store().answers.containsKey("30001"));
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The device's media store: each inserted row gets a file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static and never cleared, so it lives for the JVM; row ids are indexes into it.
         */
        public static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is the file's index: the first insert creates the name media-0 and returns id
            // 0.
            files.add(new File(getContext().getCacheDir(), "media-" + files.size()));
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // MODE_CREATE is added so the first open for writing creates the file. An id past the
            // list's end throws IndexOutOfBoundsException.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)),
                    ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Room refuses the main thread. */
    static int cached(AppDriver app) {
        try {
            // Submits the query to the app executor and blocks on get; any failure becomes an
            // AssertionError. Try-with-resources closes the database after each read.
            return AppContext.getExecutor().submit(() -> {
                try (VideoDatabase db = VideoDatabase.Companion.getDatabase(app.app())) {
                    return db.getCacheDao().getCacheProgress("30001", "标清");
                }
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A loaded machine copies and saves slowly: up to twenty settle times. */
    static void waitLong(AppDriver app, java.util.function.BooleanSupplier condition) {
        // Each round calls waitUntil, so at most twenty waits pass. The caller's assertion then
        // reports a condition that never held.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            app.waitUntil(condition);
        }
    }

    @Test
    public void theRowCachesTheVideoForOfflinePlayAndSavesItToTheGallery() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ShareTest.openAnswer(app);
            ShareTest.answer(app);
            app.tap("id/btn_more").screenshot("row");
            app.tap("id/btn_cache").screenshot("cache-clarities");
            app.tap("id/btn_ok");
            // 100 is the progress once the video is fully cached.
            waitLong(app, () -> cached(app) == 100);
            assertEquals(100, cached(app));
            // the row, opened again, says the video is cached
            app.tap("id/btn_more");
            waitLong(app, () -> "已缓存".equals(((TextView) app.find("id/btn_cache")).getText().toString()));
            // The cache button is selected when the video is already cached.
            assertTrue(((TextView) app.find("id/btn_cache")).isSelected());

            // the host has no media store: a provider for it, as on a device
            Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
            app.tap("id/btn_save_photo_album").tap("id/btn_ok").screenshot("save-progress");
            waitLong(app, () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
            byte[] video = Files.readAllBytes(new File("stubs/server/media/answer.mp4").toPath());
            // Index 0 is the first row inserted in this JVM, and its file must match the source
            // video byte for byte.
            assertArrayEquals(video, Files.readAllBytes(MediaStoreProvider.files.get(0).toPath()));
        }
    }
}
