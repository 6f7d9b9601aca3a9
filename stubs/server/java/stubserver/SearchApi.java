// Stand-in for the app's backend: search (hot list, suggestions, results).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.Call.obj;

/**
 * The search text is read from keyword|keyWord|key|query|word|searchContent|content|title.
 * /feed/hotRecommend -> List of the missing HotBean (getTitle/getContent): the most answered and
 *   liked questions, content = "N个回答"; plus id.
 * /feed/suggest (keyword) -> List of String: question titles and nicknames that contain it.
 * /feed/searchInfo (keyword, searchType "2"|"user" = users, else questions; paging) -> PageResult of
 *   UserBean (nickname or summary contains it), or PageResult of FeedItem sourceType 4 (AskBean):
 *   questions whose title, description or an answer title contains it; searchType 6 (the questions
 *   tab) only by title or description, 7 (the answers tab) only by an answer's title, with the
 *   matching answers. A page with nothing on it is error 4004 (the app's "no data").
 */
final class SearchApi {
    private SearchApi() {
    }

    static void register(StubServer s) {
        s.route("/feed/hotRecommend", c -> c.store.questions.values().stream()
                .sorted(Comparator.comparingLong((Store.Question q) -> -heat(c.store, q)))
                .limit(10).map(q -> obj("id", q.id, "title", q.title,
                        "content", c.store.answersOf(q.id).size() + "个回答")).collect(Collectors.toList()));
        s.route("/feed/suggest", c -> {
            String k = keyword(c);
            return Stream.concat(c.store.questions.values().stream().map(q -> q.title),
                    c.store.users.values().stream().map(u -> u.nickName))
                    .filter(t -> has(t, k)).distinct().limit(10).collect(Collectors.toList());
        });
        s.route("/feed/searchInfo", c -> {
            String k = keyword(c);
            String type = c.p("searchType", "type");
            if ("2".equals(type) || "user".equalsIgnoreCase(type)) {
                return nonEmpty(c.page(c.store.users.values().stream().filter(u -> has(u.nickName, k) || has(u.summary, k))
                        .collect(Collectors.toList()), u -> Views.user(c, u)));
            }
            boolean byQuestion = !"7".equals(type);
            boolean byAnswer = !"6".equals(type);
            List<Store.Question> found = new ArrayList<>();
            for (Store.Question q : c.store.questions.values()) {
                if (byQuestion && (has(q.title, k) || has(q.description, k))
                        || byAnswer && c.store.answersOf(q.id).stream().anyMatch(a -> has(a.title, k))) {
                    found.add(q);
                }
            }
            return nonEmpty(c.page(found, q -> {
                List<Store.Answer> answers = c.store.answersOf(q.id);
                if (!byQuestion) {
                    answers.removeIf(a -> !has(a.title, k));
                }
                answers.sort(Comparator.comparing((Store.Answer a) -> !has(a.title, k)));
                return Views.askItem(c, q, answers.subList(0, Math.min(3, answers.size())));
            }));
        });
    }

    private static Map<String, Object> nonEmpty(Map<String, Object> page) {
        if (((List<?>) page.get("list")).isEmpty()) {
            throw new StubServer.ApiError(4004, "没有找到相关内容");
        }
        return page;
    }

    private static long heat(Store s, Store.Question q) {
        return s.answersOf(q.id).stream().mapToLong(a -> 10 + s.digCount("1002", a.id)).sum();
    }

    private static String keyword(Call c) {
        return c.need("keyword", "keyWord", "key", "query", "word", "searchContent", "content", "title").toLowerCase();
    }

    private static boolean has(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword);
    }
}
