/*
 * Robolectric tests that drive the app through AppDriver from launch to the comment list under
 * answer 30001, and check both the screen and the server's store. Each test starts in the fresh
 * process that AnswerVideoTest's setup prepares. One test sends a comment: it first checks that an
 * empty one is refused, then checks the list, the count label and the answer's comment count in
 * the page's view model. The other likes, replies to and copies comments, and deletes the user's
 * own one, acting on list rows found through row. AppDriver.settleMillis is a shared static that
 * the tests change around sign-in, so @After puts it back to 3000.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.yixia.know.R;
import com.yixia.know.page.comment.ReplyCommentActivity;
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

    /**
     * Reuses AnswerVideoTest's per-test setup, so these tests start from the same fresh process
     * and server state that the answer tests use.
     */
    @Before
    public void newProcess() throws Exception {
        new AnswerVideoTest().newProcess();
    }

    @After
    public void defaultSettle() {
        // settleMillis is static, so a test that lowered it to 100 would otherwise leave every
        // later test with the short settle.
        AppDriver.settleMillis = 3000;
    }

    @Test
    public void aCommentSentShowsInTheListAndTheCount() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            // Sign-in runs with the long 3000 ms settle. The answer-page steps then drop it to 100
            // ms and rely on waitUntil for their waiting.
            AppDriver.settleMillis = 3000;
            app.signIn("13800000004");
            AppDriver.settleMillis = 100;
            Activity page = AnswerVideoTest.openAnswer(app, "30001");
            AnswerVideoTest.waitUntil(app, () -> AnswerVideoTest.shows(app, "试了，真的不糊了"));
            // The seeded answer has one comment before anything is sent. The failure message
            // prints every text on screen to show what was there instead.
            assertTrue(app.texts().toString(), AnswerVideoTest.shows(app, "评论 1"));
            app.screenshot("comments-list");

            app.tap("id/btn_comment");
            assertTrue(app.current() instanceof SendCommentActivity);
            // Submitting while the input is still empty must keep the composer open. The 500 ms
            // wait gives a wrong page change time to happen before the check.
            app.tap("id/btn_submit");
            app.waitFor(500);
            assertTrue("an empty comment is refused", app.current() instanceof SendCommentActivity);
            app.type("id/et_contact", "讲得清楚").tap("id/btn_submit");
            AnswerVideoTest.waitUntil(app, () -> app.current() instanceof VideoDetailsActivity && AnswerVideoTest.shows(app, "讲得清楚"));
            // The store now holds the seeded comment plus the one just sent: 1 + 1 = 2.
            assertEquals(2, app.server.store().commentCount("30001"));
            AnswerVideoTest.waitUntil(app, () -> AnswerVideoTest.shows(app, "评论 2"));
            // the answer takes the count (the feeds hear it as MediaCommentCount)
            assertEquals(2, new ViewModelProvider((ViewModelStoreOwner) page).get(VideoDetailsViewModel.class)
                    .getAnswers().getList().get(0).getMedia().getStats().getCommentNum());
            app.screenshot("comments-sent");
            AnswerVideoTest.leave(app);
        }
    }

    @Test
    public void aCommentIsLikedRepliedToAndCopiedAndOnesOwnDeleted() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AnswerVideoTest.start(app);
            AppDriver.settleMillis = 3000;
            app.signIn("13800000004");
            AppDriver.settleMillis = 100;
            // other is the first top-level comment on 30001, since a null parent lists top-level
            // comments. mine is written straight into the store as user 10004, so the page opens
            // showing two comments.
            String other = app.server.store().commentsOf("30001", null).get(0).id;
            String mine = app.server.store().addComment("10004", "30001", "我的评论", null).id;
            AnswerVideoTest.openAnswer(app, "30001");
            // Waits for both the added comment and the updated count label, so the rows are bound
            // before any of them is clicked.
            AnswerVideoTest.waitUntil(app, () -> AnswerVideoTest.shows(app, "我的评论") && AnswerVideoTest.shows(app, "评论 2"));
            // Flushes pending UI work so the row views exist for the findViewById calls that
            // follow.
            app.idle();

            // like the other's comment
            row(app, "试了，真的不糊了").findViewById(R.id.tv_praise).performClick();
            // The wait needs both the store's count under 1002 for that comment and the row's
            // praise text to reach 1. The row is looked up again on every poll because the list
            // may rebind its views.
            AnswerVideoTest.waitUntil(app, () -> app.server.store().digCount("1002", other) == 1
                    && "1".equals(((TextView) row(app, "试了，真的不糊了").findViewById(R.id.tv_praise)).getText().toString()));
            // The praise view switches to its selected state once the like has gone through.
            assertTrue(row(app, "试了，真的不糊了").findViewById(R.id.tv_praise).isSelected());

            // reply to it: the composer, then its replies
            row(app, "试了，真的不糊了").findViewById(R.id.btn_reply).performClick();
            app.idle();
            // The composer's hint names the author of the comment being replied to.
            assertEquals("回复 @小知", ((TextView) app.find("id/et_contact")).getHint().toString());
            app.type("id/et_contact", "同感").tap("id/btn_submit");
            // One reply raises the row's reply label to 1 and the answer's total from 2 to 3.
            AnswerVideoTest.waitUntil(app, () -> AnswerVideoTest.shows(app, "1 回复") && AnswerVideoTest.shows(app, "评论 3"));
            // Passing the parent id to commentsOf lists that comment's replies, and exactly one is
            // expected.
            assertEquals(1, app.server.store().commentsOf("30001", other).size());
            app.waitFor(600); // the list takes a second tap of the same button after 500 ms
            app.tap("1 回复");
            // Tapping the reply label opens ReplyCommentActivity, which must list the new reply.
            AnswerVideoTest.waitUntil(app, () -> app.current() instanceof ReplyCommentActivity && AnswerVideoTest.shows(app, "同感"));
            assertTrue(AnswerVideoTest.shows(app, "1 条回复"));
            app.screenshot("comment-replies");
            // Going back returns to the answer page, so the rows can be found again for the copy
            // and delete steps.
            app.back();

            // one's own comment: copy, then delete
            row(app, "我的评论").performLongClick();
            app.idle();
            // The long click opened the comment's menu. Choosing copy should put the comment's
            // text on the system clipboard.
            app.tap("复制");
            ClipboardManager clipboard = (ClipboardManager) app.app().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("我的评论", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // A second long click is needed because the menu does not stay open after the copy.
            row(app, "我的评论").performLongClick();
            app.idle();
            app.tap("删除");
            // Deleting the comment takes the count label from 3 back to 2.
            AnswerVideoTest.waitUntil(app, () -> !AnswerVideoTest.shows(app, "我的评论") && AnswerVideoTest.shows(app, "评论 2"));
            // The delete must also reach the server, removing the comment's id from the store.
            assertTrue(!app.server.store().comments.containsKey(mine));
            AnswerVideoTest.leave(app);
        }
    }

    /** The list row that shows the text. */
    static View row(AppDriver app, String text) {
        // Returns the direct parent of the view that shows the text, which these tests treat as
        // the list row. If the text sits deeper in the row's layout, an inner layout comes back
        // instead.
        return (View) app.find(text).getParent();
    }
}
