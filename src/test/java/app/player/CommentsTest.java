package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.yixia.know.page.comment.SendCommentActivity;
import com.yixia.know.page.video.VideoDetailsActivity;
import com.yixia.know.page.video.model.VideoDetailsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import start.AppDriver;

/** The comments under an answer, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentsTest {

    @Before
    public void newProcess() throws Exception {
        new AnswerVideoTest().newProcess();
    }

    @After
    public void defaultSettle() {
        AppDriver.settleMillis = 3000;
    }

    @Test
    public void aCommentSentShowsInTheListAndTheCount() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            AppDriver.settleMillis = 3000;
            app.signIn("13800000004");
            AppDriver.settleMillis = 100;
            Activity page = AnswerVideoTest.openAnswer(app, "30001");
            AnswerVideoTest.waitUntil(app, () -> AnswerVideoTest.shows(app, "试了，真的不糊了"));
            assertTrue(app.texts().toString(), AnswerVideoTest.shows(app, "评论 1"));
            app.screenshot("comments-list");

            app.tap("id/btn_comment");
            assertTrue(app.current() instanceof SendCommentActivity);
            app.tap("id/btn_submit");
            app.waitFor(500);
            assertTrue("an empty comment is refused", app.current() instanceof SendCommentActivity);
            app.type("id/et_contact", "讲得清楚").tap("id/btn_submit");
            AnswerVideoTest.waitUntil(app, () -> app.current() instanceof VideoDetailsActivity && AnswerVideoTest.shows(app, "讲得清楚"));
            assertEquals(2, app.server.store().commentCount("30001"));
            AnswerVideoTest.waitUntil(app, () -> AnswerVideoTest.shows(app, "评论 2"));
            // the answer takes the count (the feeds hear it as MediaCommentCount)
            assertEquals(2, new ViewModelProvider((ViewModelStoreOwner) page).get(VideoDetailsViewModel.class)
                    .getAnswers().getList().get(0).getMedia().getStats().getCommentNum());
            app.screenshot("comments-sent");
            AnswerVideoTest.leave(app);
        }
    }
}
