/*
 * Each test boots, accepts the consent and opens the search page through openSearch, which also
 * checks that SearchActivity came up. It then types into edit_search and presses enter where full
 * results are wanted. Checks read the screen's texts or the follow state in the server's store.
 */
package com.yixia.know.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.yixia.know.page.index.IndexActivity;
import com.yixia.know.page.login.LoginCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

import start.AppDriver;

/**
 * Search from the Home search bar against the stand-in server: hot list, suggestions, history
 * across a restart, the result tabs (questions, answers, users to follow) and the empty result.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobsTest {

    private static void openSearch(AppDriver app) {
        app.tap("id/search_widget");
        assertTrue(app.current() instanceof SearchActivity);
    }

    @Test
    public void hotListSuggestionsAndHistoryAcrossARestart() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            openSearch(app);
            // the server's most answered questions
            assertTrue(app.texts().containsAll(Arrays.asList("怎样煮出不粘锅的米饭？", "2个回答")));

            app.type("id/edit_search", "老");
            // Typing 老 lists 老张 as a suggestion. Tapping it runs the search and shows the result
            // tabs with 老张's answer and follower counts.
            app.tap("老张");
            assertTrue(app.texts().containsAll(Arrays.asList("问题", "回答", "用户", "2 次回答 · 2 粉丝")));
            app.tap("取消");
            // Cancel closes the search page and returns to home.
            assertTrue(app.current() instanceof IndexActivity);

            app.restart();
            openSearch(app);
            // The earlier search is kept on the device and survives the restart.
            assertTrue(app.texts().containsAll(Arrays.asList("搜索历史", "老张")));
            app.tap("清空");
            assertFalse(app.texts().contains("搜索历史"));
        }
    }

    @Test
    public void resultTabsListTheServersQuestionsAnswersAndUsersToFollow() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.boot();
            app.tap("同意");
            app.signIn("13800000004");
            openSearch(app);

            app.type("id/edit_search", "饭");
            app.enter("id/edit_search");
            TextView title = (TextView) app.find("怎样煮出不粘锅的米饭？");
            Spanned text = (Spanned) title.getText();
            ForegroundColorSpan[] marks = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            assertEquals(1, marks.length);
            // The title gets exactly one coloured span, and it starts where 饭 sits in the title.
            assertEquals(text.toString().indexOf('饭'), text.getSpanStart(marks[0]));

            app.tap("用户");
            app.tap("关注");
            // Following from the users tab changes the store, and tapping 已关注 undoes it.
            assertTrue(app.server.store().follows("10004", "10002"));
            app.tap("已关注");
            assertFalse(app.server.store().follows("10004", "10002"));

            // a new word in place: only the answers tab matches it
            app.type("id/edit_search", "先泡");
            app.enter("id/edit_search");
            app.tap("回答");
            assertTrue(app.texts().containsAll(Arrays.asList("米和水一比一点二，先泡二十分钟", "没有找到相关内容")));
        }
    }

    @Test
    public void aWordWithoutMatchShowsTheEmptyViewToAsk() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // A question whose title holds +1 is added before boot so the suggestion can match it.
            app.server.store().addQuestion("10001", "1+1 为什么等于 2", "", "101");
            app.boot();
            app.tap("同意");
            openSearch(app);
            // a word that is no valid pattern is matched as it is
            app.type("id/edit_search", "+1");
            assertEquals("1+1 为什么等于 2", ((TextView) app.find("id/tv_search_title")).getText().toString());
            app.type("id/edit_search", "潜水艇");
            app.enter("id/edit_search");
            // A word with no match shows the empty view with its 去提问 button.
            assertTrue(app.texts().containsAll(Arrays.asList("没有找到相关内容", "去提问")));
            // signed out, asking starts with the login
            app.tap("去提问");
            assertTrue(app.current() instanceof LoginCommonActivity);
        }
    }
}
