// Stand-in for the app's backend: the lists of a person's questions, answers, followed questions and browsing history.
package stubserver;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Each list is a PageResult of FeedItem, sourceType 4 (AskBean), 4004 when a page is empty:
 * /knowvideo/user/questionList (uid|userId; default the caller) -> the user's questions, newest first,
 *   each with its newest answer.
 * /knowvideo/user/answerList (uid|userId; default the caller) -> the user's answers, newest first, each
 *   as its question holding that answer.
 * /feed/userSubQuestions (userId; default the caller) -> the questions the user subscribed to, each
 *   with its newest answer.
 * /interaction/history/list -> the answers the caller opened (/media/media/answerMediaInfo), the
 *   last opened first, each as its question holding that answer.
 * /interaction/history/remove (mediaIds|mediaId|ids: a comma list) -> Boolean true; empty: all.
 */
final class PersonListApi {
    private PersonListApi() {
    }

    static void register(StubServer s) {
        s.route("/knowvideo/user/questionList", c -> {
            String user = UserApi.target(c).id;
            return MineApi.nonEmpty(c.page(c.store.questions.values().stream().filter(q -> user.equals(q.userId))
                    .sorted(Comparator.comparingLong((Store.Question q) -> q.createTime).reversed())
                    .collect(Collectors.toList()), q -> Views.askItem(c, q, newest(c, q))));
        });
        s.route("/knowvideo/user/answerList", c -> {
            String user = UserApi.target(c).id;
            return MineApi.nonEmpty(c.page(c.store.answers.values().stream().filter(a -> user.equals(a.userId))
                    .sorted(Comparator.comparingLong((Store.Answer a) -> a.createTime).reversed())
                    .collect(Collectors.toList()), a -> asked(c, a)));
        });
        s.route("/feed/userSubQuestions", c -> {
            String user = UserApi.target(c).id;
            return MineApi.nonEmpty(c.page(c.store.questions.values().stream().filter(q -> q.subscribers.contains(user))
                    .collect(Collectors.toList()), q -> Views.askItem(c, q, newest(c, q))));
        });
        s.route("/interaction/history/list", c -> MineApi.nonEmpty(c.page(c.store.historyOf(c.login().id).stream()
                .map(c.store.answers::get).filter(Objects::nonNull).collect(Collectors.toList()), a -> asked(c, a))));
        s.route("/interaction/history/remove", c -> {
            String ids = c.p("mediaIds", "mediaId", "ids");
            List<String> history = c.store.historyOf(c.login().id);
            if (ids == null || ids.isBlank()) {
                history.clear();
            } else {
                history.removeAll(Arrays.asList(ids.replaceAll("[\\[\\]\" ]", "").split(",")));
            }
            return true;
        });
    }

    private static List<Store.Answer> newest(Call c, Store.Question q) {
        List<Store.Answer> answers = c.store.answersOf(q.id);
        return answers.subList(0, Math.min(1, answers.size()));
    }

    private static Object asked(Call c, Store.Answer a) {
        return Views.askItem(c, c.store.questions.get(a.questionId), List.of(a));
    }
}
