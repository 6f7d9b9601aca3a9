/*
 * Seeds messages aimed at member 10004 in the test server's store, such as comments, likes and a
 * follow, then signs in and drives the message screens. The tests check the home counter, each
 * group's badge, marking messages read, deleting a message and the links in a row. Each UI action
 * is checked twice: on screen through badge and in the stored state through unread or the store's
 * own queries. The store is written under its lock before boot.
 */
package com.yixia.know.page.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.yixia.know.R;
import com.yixia.know.page.login.LoginCommonActivity;
import com.yixia.know.page.person.detail.UserDetailActivity;
import com.yixia.know.page.video.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import question.route.UriRouter;
import start.AppDriver;
import stubserver.Store;

/**
 * Messages against the stand-in server: what others do to a user's answer reaches the user's
 * message groups; a group opens its messages and clears its unread; a row opens the answer.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageJobsTest {

    /** The unread badge of the group row named name ("" when hidden). */
    private static String badge(AppDriver app, String name) {
        // The group's name view sits directly in its row, so its parent holds the message_number
        // badge; a hidden badge reads as an empty string.
        View row = (View) app.find(name).getParent();
        TextView number = row.findViewById(R.id.message_number);
        return number.isShown() ? number.getText().toString() : "";
    }

    private static long unread(Store store, String userId, int group) {
        synchronized (store) {
            // Counts the unread messages in one group, under the store's lock.
            return store.messagesOf(userId, group).stream().filter(m -> !m.read).count();
        }
    }

    @Test
    public void aCommentAndALikeShowAsUnreadInTheirGroupsAndOpenTheAnswer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Store store = app.server.store();
            synchronized (store) {
                // Marking every group-0 message read first leaves only the new comment and like
                // unread, so the home counter reads 2.
                store.messagesOf("10004", 0).forEach(m -> m.read = true);
                // Member 10002 comments on answer 30006 and likes it, and the test expects both in
                // 10004's messages.
                store.addComment("10002", "30006", "预约煮饭真方便", null);
                store.dig("10002", "1002", "30006", true);
            }
            app.boot();
            app.tap("同意");
            app.signIn("13800000004");
            app.waitUntil(() -> "2".contentEquals(((TextView) app.find("id/txt_message_num")).getText()));
            app.screenshot("home");
            assertEquals("2", ((TextView) app.find("id/txt_message_num")).getText().toString());
            app.tap("id/iv_message");
            assertTrue(app.current() instanceof UserMsgActivity);
            app.screenshot("groups");
            assertEquals("1", badge(app, "评论"));
            assertEquals("1", badge(app, "赞"));
            assertEquals("", badge(app, "关注"));

            app.tap("评论");
            assertTrue(app.current() instanceof CommentMsgActivity);
            app.waitUntil(() -> app.texts().contains("预约煮饭真方便"));
            app.screenshot("comments");
            // Opening the comment list marks group 4 read on the server. Group 3 still has its one
            // unread message.
            assertEquals(0, unread(store, "10004", 4));
            assertEquals(1, unread(store, "10004", 3));

            app.tap("预约煮饭真方便");
            assertTrue(app.current() instanceof VideoDetailsActivity);
            assertEquals("30006", app.current().getIntent().getStringExtra("aid"));
            // Two backs return to the group list, where the comment badge is now gone.
            app.back().back();
            assertEquals("", badge(app, "评论"));
            assertEquals("1", badge(app, "赞"));
            app.back();
            // Back on home, the counter drops from 2 to 1, which is the like that is still unread.
            app.waitUntil(() -> "1".contentEquals(((TextView) app.find("id/txt_message_num")).getText()));
            assertEquals("1", ((TextView) app.find("id/txt_message_num")).getText().toString());
        }
    }

    @Test
    public void signedOutTheMessagesAskForLoginThenClearAllAndDeleteReachTheServer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Store store = app.server.store();
            synchronized (store) {
                store.addComment("10001", "30006", "第一条评论", null);
                store.addComment("10002", "30006", "第二条评论", null);
            }
            app.boot();
            app.tap("同意");
            // The message deep link, opened while signed out, lands on the login page first.
            UriRouter.openUri(app.current(), Uri.parse("know://app/home/message"));
            app.idle();
            assertTrue(app.current() instanceof LoginCommonActivity);
            app.tap("id/rl_rule_check").type("id/edit_phone_number", "13800000004").tap("id/bt_get_sms_code");
            // Login type 1 is awaited before typing the code, which the server issued for this
            // number and which is read from smsCodes.
            app.waitUntil(() -> ((LoginCommonActivity) app.current()).currentLoginType() == 1);
            app.type("id/edit_phone_sms_code", store.smsCodes.get("13800000004"));
            // Once the code is entered, the app goes on to the message groups the deep link asked
            // for.
            app.waitUntil(() -> app.current() instanceof UserMsgActivity && app.texts().contains("评论"));
            assertFalse(badge(app, "评论").isEmpty());

            app.tap("全部已读");
            app.waitUntil(() -> badge(app, "评论").isEmpty());
            assertEquals("", badge(app, "评论"));
            // Marking all read must reach the server, leaving no unread message in group 0.
            assertEquals(0, unread(store, "10004", 0));

            app.tap("评论");
            app.waitUntil(() -> app.texts().contains("第二条评论"));
            View row = app.find("第二条评论");
            // Climbs from the text to its first long-clickable ancestor, which is the row that
            // offers the delete menu.
            while (!row.isLongClickable()) {
                row = (View) row.getParent();
            }
            row.performLongClick();
            app.idle();
            app.tap("删除");
            app.waitUntil(() -> !app.texts().contains("第二条评论"));
            app.screenshot("deleted");
            assertFalse(app.texts().contains("第二条评论"));
            // The deleted comment must also be gone from group 4 in the store.
            assertTrue(store.messagesOf("10004", 4).stream().noneMatch(m -> "第二条评论".equals(m.content)));

            // the row that moved up opens its own sender's page
            View left = app.find("第一条评论");
            // Climbs to the first ancestor that holds an avatar, which is that comment's row.
            while (left.findViewById(R.id.user_avatar_iv) == null) {
                left = (View) left.getParent();
            }
            left.findViewById(R.id.user_avatar_iv).performClick();
            app.idle();
            assertTrue(app.current() instanceof UserDetailActivity);
            assertEquals("10001", app.current().getIntent().getStringExtra("uid"));
        }
    }

    @Test
    public void aNewFollowerShowsInTheFollowGroupAndFollowingBackReachesTheServer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Store store = app.server.store();
            synchronized (store) {
                // 10002 follows 10004 before boot, which gives 10004 a message in the follow
                // group.
                store.follow("10002", "10004", true);
            }
            app.boot();
            app.tap("同意");
            app.signIn("13800000004");
            app.tap("id/iv_message");
            app.waitUntil(() -> app.texts().contains("关注"));
            app.tap("关注");
            assertTrue(app.current() instanceof FollowMsgActivity);
            app.waitUntil(() -> app.texts().contains("老张"));
            app.screenshot("follows");
            app.tap("id/bt_follow_status");
            // The follow-back is checked in the store, as 10004 following 10002.
            app.waitUntil(() -> store.follows("10004", "10002"));
            assertTrue(store.follows("10004", "10002"));
        }
    }
}
