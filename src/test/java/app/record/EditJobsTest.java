/*
 * Tests the video edit screens on a recorded clip handed in directly. openEdit boots and signs in,
 * copies the server's answer.mp4 into the cache dir, initialises the streaming context and fills
 * EditDataManager, then starts EditActivity. One test trims, filters and compiles the clip; it
 * checks the trim and filter singletons, and that the publish screen is started with a compiled
 * file. The other applies a voice effect in dubbing and checks it on the clip. Results are read
 * from the EditDataManager and TrimDataManager singletons, so openEdit clears EditDataManager
 * first.
 */
package app.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.app.video.edit.core.fragment.data.TrimDataManager;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.video.record.R;
import com.yixia.know.video.record.activity.PublishActivity;
import com.yixia.know.video.record.edit.activity.DouVideoTrimActivity;
import com.yixia.know.video.record.edit.activity.EditActivity;
import com.yixia.know.video.record.edit.activity.FilterActivity;
import com.yixia.know.video.record.edit.activity.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.media.files.TimelineUtils;
import lib.module.video.record.core.util.data.ClipInfo;
import lib.module.video.record.core.util.data.EditDataManager;
import lib.module.video.record.core.util.data.MediaItem;
import start.AppDriver;

/** The edit screens on their inputs: the recording stops at the licence (README), so the recorded clip is handed over as the recording fragment would. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditJobsTest {

    @Test
    public void editTrimsFiltersCompilesAndGoesOnToPublishWithTheResult() throws Exception {
        try (AppDriver app = new AppDriver()) {
            File clip = openEdit(app);
            assertTrue(app.current() instanceof EditActivity);
            // The preview is the first child of the first child of the video layout, and it must
            // be an NvsLiveWindow.
            assertTrue(((ViewGroup) ((ViewGroup) app.current().findViewById(R.id.video_layout)).getChildAt(0)).getChildAt(0) instanceof NvsLiveWindow);
            app.screenshot("edit");
            app.tap("id/tv_trim").waitUntil(() -> app.current() instanceof DouVideoTrimActivity);
            ((SeekBar) app.current().findViewById(R.id.trim_out)).setProgress(5000);
            ((SeekBar) app.current().findViewById(R.id.trim_in)).setProgress(1000);
            app.screenshot("trim");
            app.tap("id/btn_finish").waitUntil(() -> app.current() instanceof EditActivity);
            // The seek bar values of 1000 and 5000 are stored as 1000000 and 5000000, which is
            // 1000 times each value.
            assertEquals(1000000L, TrimDataManager.getInstance().getTrimIn());
            assertEquals(5000000L, TrimDataManager.getInstance().getTrimOut());
            // Opens the filter screen and picks one filter by the name it shows.
            app.tap("id/tv_filter").waitUntil(() -> app.current() instanceof FilterActivity).tap("黑白");
            app.screenshot("filter");
            app.tap("id/filterAssetFinish").waitUntil(() -> app.current() instanceof EditActivity);
            // The chosen filter is kept on EditDataManager under the same name after returning to
            // edit.
            assertEquals("黑白", EditDataManager.getInstance().getClipFilter().getName());
            // Compiling ends by starting PublishActivity. The test watches the last intent
            // AppDriver recorded, not the activity in front.
            app.tap("id/tv_compile").waitUntil(() -> last(app).getComponent().getClassName().equals(PublishActivity.class.getName()));
            // the publish screen's own test gives its decoder the video's facts; here it is handed the result file
            String result = last(app).getStringExtra("path");
            // The compiled file is written under the app's files/compile directory.
            assertTrue(result.startsWith(new File(app.app().getFilesDir(), "compile").getPath()));
            // The compiled file must have the same bytes as the recorded clip.
            assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(Paths.get(result)));
        }
    }

    @Test
    public void dubbingPutsTheVoiceEffectOnEveryClipAndEditKeepsIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            openEdit(app);
            // Opens dubbing and picks one voice effect by its label.
            app.tap("id/tv_dub").waitUntil(() -> app.current() instanceof RecordActivity).tap("高音");
            app.screenshot("dub");
            app.tap("id/btn_finish").waitUntil(() -> app.current() instanceof EditActivity);
            List<ClipInfo> infos = EditDataManager.getInstance().getClipInfos();
            // The single clip carries the voice_high effect and still starts at in point 0.
            assertEquals(1, infos.size());
            assertEquals("voice_high", infos.get(0).getFxId());
            assertEquals(0L, infos.get(0).getInPoint());
        }
    }

    private static Intent last(AppDriver app) {
        // Returns the most recent intent AppDriver recorded. With no intents recorded, the index
        // is -1 and the get throws.
        return app.started.get(app.started.size() - 1);
    }

    /** Boots, signs in and opens the edit screen on a recorded clip (a copy of the server's answer.mp4). */
    private static File openEdit(AppDriver app) throws Exception {
        app.boot();
        app.tap("同意");
        // This sign-in uses its own phone number, not the one used by the player tests.
        app.signIn("13912345678");
        File clip = new File(app.app().getCacheDir(), "record.mp4");
        // Files.copy without options throws if record.mp4 already exists in the cache dir.
        Files.copy(Paths.get("stubs/server/media/answer.mp4"), clip.toPath());
        // The streaming context is initialised here, before EditActivity starts.
        NvsStreamingContext.init(app.app(), "", 1);
        MediaItem item = new MediaItem();
        item.setPath(clip.getPath());
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(item);
        // Clearing first keeps media, ratio and effects from an earlier run out of this test's
        // edit data.
        EditDataManager.getInstance().clear();
        EditDataManager.getInstance().setMediaItems(items);
        EditDataManager.getInstance().setRatio(4);
        // The resolution is derived from the same ratio, 4, so the two settings agree.
        EditDataManager.getInstance().setResolution(TimelineUtils.getResolutionForRatio(4));
        AskBean ask = new AskBean();
        // Uses the id of whichever question the store's key set yields first, and passes it as the
        // question being answered from its detail page.
        ask.setId(app.server.store().questions.keySet().iterator().next());
        app.current().startActivity(new Intent(app.current(), EditActivity.class).putExtra("bean", ask).putExtra("isFromIssueDetail", true));
        // Idles so EditActivity is created before the tests look at it.
        app.idle();
        return clip;
    }
}
