package app.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.yixia.know.page.issue.IssueDetailActivity;
import com.yixia.know.page.issue.IssueSearchQueryActivity;
import com.yixia.know.page.issue.IssueSubmitActivity;
import com.yixia.know.page.issue.IssueTagActivity;
import com.yixia.know.page.issue.fragment.IssueFragment;
import com.yixia.know.page.issue.fragment.IssueRecFragment;
import com.yixia.know.widgets.SimpleMutePlayWidget;
import com.yixia.know.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.player.ExoVideoPlayer;
import start.AppDriver;
import stubserver.Store;

/** The Questions tab, a question's page and asking, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuestionsTest {

    /**
     * A new process per test: the process-wide player lets go of the last test's main looper, and
     * ARouter of an Application that a test without AppDriver started.
     */
    @Before
    public void newProcess() throws Exception {
        AppDriver.settleMillis = 5000;
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notStarted) {
        }
        Field instance = ExoVideoPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the app (consent given), signs in through the login screens when phone is not null, and opens the Questions tab. */
    static IssueFragment questionsTab(AppDriver app, String phone) throws Exception {
        app.boot();
        app.tap("同意");
        if (phone != null) {
            app.signIn(phone);
        }
        app.tap("id/btn_navigation_issue");
        return (IssueFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("index").getChildFragmentManager().findFragmentByTag("f1");
    }

    static void shows(AppDriver app, String text) {
        assertTrue(app.texts().toString(), app.texts().contains(text));
    }

    static void waitUntil(AppDriver app, BooleanSupplier condition) {
        app.waitUntil(condition);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void questionsTabPagesAndACardPlaysItsAnswers() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Store store = app.server.store();
            synchronized (store) {
                for (int i = 0; i < 8; i++) {
                    store.addQuestion("10001", "问题" + i, "", "101");
                }
            }
            IssueFragment tab = questionsTab(app, "13800000001");
            waitUntil(app, () -> tab.adapter.getDataCount() == 10);
            shows(app, "问题0");

            // the end of the list asks for the next page
            RecyclerView list = tab.recyclerView;
            list.scrollToPosition(tab.adapter.getItemCount() - 1);
            waitUntil(app, () -> tab.adapter.getDataCount() == 14);

            list.scrollToPosition(tab.adapter.getItemCount() - 1);
            app.idle();
            app.tap("自行车链条多久上一次油？");
            IssueRecFragment card = (IssueRecFragment) tab.getChildFragmentManager().findFragmentByTag(IssueRecFragment.TAG);
            // the card plays the sound of its answers, and a tapped answer plays its video in its row
            waitUntil(app, () -> card.player.isPlaying());
            app.tap("id/linear_endorse_body");
            SimpleMutePlayWidget video = card.recyclerView.findViewById(R.id.card_video_widget);
            waitUntil(app, () -> video.getControlCallback().isPlaying());

            app.tap("id/iv_close");
            assertTrue(tab.getChildFragmentManager().findFragmentByTag(IssueRecFragment.TAG) == null);

            // a Home card's title hands over the question by its id: the card counts its answer
            ARouter.getInstance().build("/home/index").withString("home_path", "home_issue").withString("qid", "20005").navigation();
            app.waitUntil(() -> app.texts().contains("1个回答"));
            shows(app, "1个回答");
        }
    }

    @Test
    public void questionPageShowsAnswersAndSubscribingStays() throws Exception {
        try (AppDriver app = new AppDriver()) {
            questionsTab(app, "13800000003");
            app.idle();
            app.tap("番茄炒蛋先放哪个？");
            app.tap("番茄炒蛋先放哪个？");
            assertTrue(app.current() instanceof IssueDetailActivity);
            shows(app, "回答 1");
            shows(app, "先炒蛋，盛出再炒番茄");

            app.tap("关注问题");
            shows(app, "已关注");
            // reopened, here by the other name of the page ("/home/topic", extra tagId)
            app.back();
            ARouter.getInstance().build("/home/topic").withString("tagId", "20005").navigation(app.current());
            app.idle();
            assertTrue(app.current() instanceof IssueDetailActivity);
            shows(app, "已关注");
            assertTrue(app.server.store().questions.get("20005").subscribers.contains("10003"));
        }
    }

    @Test
    public void anEmptyTitleIsRefusedAndAnAskedQuestionShowsInTheLists() throws Exception {
        try (AppDriver app = new AppDriver()) {
            IssueFragment tab = questionsTab(app, "13800000004");
            app.idle();
            app.tap("提问");
            Activity ask = app.current();
            assertTrue(ask instanceof IssueSubmitActivity);
            int before = app.server.store().questions.size();
            app.tap("发布");
            shows(app, "[toast] 缺少参数: title");
            assertEquals(before, app.server.store().questions.size());

            // matching questions show while the title is typed
            app.type("id/edit_issue_desc", "阳台");
            app.waitFor(500);
            shows(app, "阳台上适合养什么花？");

            // a tag is found and added
            app.tap("＋ 添加标签");
            Activity tags = app.current();
            assertTrue(tags instanceof IssueSearchQueryActivity);
            app.tap("添加");
            shadowOf(ask).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
            app.idle();
            shows(app, "#生活");

            app.type("id/edit_issue_desc", "猫多久剪一次指甲？");
            app.tap("发布");
            assertTrue(app.current() instanceof IssueDetailActivity);
            shows(app, "猫多久剪一次指甲？");

            // the tag's questions and the Questions tab list it
            app.tap("#生活");
            assertTrue(app.current() instanceof IssueTagActivity);
            shows(app, "猫多久剪一次指甲？");
            app.back();
            app.back();
            tab.setRefreshState(tab.refreshView, true);
            app.waitFor(1500);
            shows(app, "猫多久剪一次指甲？");
        }
    }
}
