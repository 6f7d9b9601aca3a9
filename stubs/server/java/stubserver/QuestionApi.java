// Stand-in for the app's backend: questions, their answers, subscribing and asking.
package stubserver;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Call.obj;

/**
 * /feed/recommend/questionRecommendList (paging) -> PageResult of FeedItem, sourceType 4 (AskBean):
 *   every question, the least answered first, then the newest.
 * /media/media/questionMediaInfo (mediaId|qid|questionId) -> the missing AskBean with all answers.
 * /feed/recommend/recanswersRecommendList (qid|questionId|mediaId, paging) -> PageResult of FeedItem,
 *   sourceType 5 (AnswerBean): the question's answers, newest first (all answers without a question).
 * /media/media/answerMediaInfo (mediaId|aid|answerId) -> the missing AnswerBean; a signed-in caller's
 *   history keeps it (PersonListApi).
 * /media/media/delete (mediaId) -> Boolean true; the caller's own answer only (path guessed: none named).
 * /media/media/subscribeQuestion (mediaId|qid, type|op 1 on | 2 off; none = toggle) -> Object: true.
 * /media/media/createTopicMedia (title, description|content, categoryId|tagId) -> the missing
 *   TopicMedia (guessed): {mediaId, id, title, description, categoryId}.
 * /media/media/topicQueryBindMediaList (ask|qid, paging) -> PageResult of FeedItem, sourceType 5
 *   (AnswerBean): the answer videos bound to the question, newest first.
 * /knowvideo/question/audio (qid|mediaId) -> List of AudioItem {mediaId, playUrl, duration}: the sound
 *   of the question's answer videos, newest first (empty when it has none).
 * /feed/recommend/getQuestionsByTag (tagId|categoryId, paging) -> PageResult of FeedItem, sourceType 4
 *   (AskBean): the questions of the tag (a channel that questions can be asked in), newest first.
 * /media/media/mediaAudioSearchQuery (keyword, may be empty; paging) -> PageResult of
 *   IssueSearchQueryBean {tagId, tagName, questionCount}: the tags whose name holds the keyword.
 */
final class QuestionApi {
    private QuestionApi() {
    }

    static void register(StubServer s) {
        s.route("/feed/recommend/questionRecommendList", c -> c.page(c.store.questions.values().stream()
                .sorted(Comparator.comparingInt((Store.Question q) -> c.store.answersOf(q.id).size())
                        .thenComparing(Comparator.comparingLong((Store.Question q) -> q.createTime).reversed()))
                .collect(Collectors.toList()), q -> Views.askItem(c, q)));
        s.route("/media/media/questionMediaInfo", c -> {
            Store.Question q = question(c);
            return Views.ask(c, q, c.store.answersOf(q.id));
        });
        s.route("/feed/recommend/recanswersRecommendList", c -> {
            String qid = c.p("qid", "questionId", "mediaId", "askId");
            List<Store.Answer> answers = qid != null ? c.store.answersOf(question(c).id)
                    : c.store.answers.values().stream().sorted(Comparator.comparingLong((Store.Answer a) -> a.createTime)
                    .reversed()).collect(Collectors.toList());
            return c.page(answers, a -> Views.answerItem(c, a));
        });
        s.route("/media/media/answerMediaInfo", c -> {
            Store.Answer a = c.store.answers.get(c.need("mediaId", "aid", "answerId"));
            if (a == null) {
                throw new StubServer.ApiError(1004, "回答不存在");
            }
            a.plays++;
            if (c.viewerId() != null) {
                c.store.browse(c.viewerId(), a.id);
            }
            return Views.answer(c, a);
        });
        s.route("/media/media/delete", c -> {
            Store.User u = c.login();
            Store.Answer a = c.store.answers.get(c.need("mediaId"));
            if (a == null) {
                throw new StubServer.ApiError(1004, "回答不存在");
            }
            if (!a.userId.equals(u.id)) {
                throw new StubServer.ApiError(1003, "只能删除自己的回答");
            }
            c.store.answers.remove(a.id);
            return true;
        });
        s.route("/media/media/subscribeQuestion", c -> {
            Store.User u = c.login();
            Store.Question q = question(c);
            String op = c.p("type", "op");
            boolean on = op == null ? !q.subscribers.contains(u.id) : !"2".equals(op) && !"0".equals(op);
            if (on) {
                q.subscribers.add(u.id);
            } else {
                q.subscribers.remove(u.id);
            }
            return true;
        });
        s.route("/media/media/createTopicMedia", c -> {
            Store.User u = c.login();
            String asked = c.p("categoryId", "tagId", "cateId");
            List<Store.Category> tags = tags(c);
            String cat = tags.stream().anyMatch(t -> t.id.equals(asked)) ? asked : tags.isEmpty() ? "0" : tags.get(0).id;
            Store.Question q = c.store.addQuestion(u.id, c.need("title"), c.p("description", "content", "summary"), cat);
            return obj("mediaId", q.id, "id", q.id, "title", q.title, "description", q.description,
                    "categoryId", q.categoryId);
        });
        s.route("/media/media/topicQueryBindMediaList", c -> c.page(c.store.answersOf(question(c).id),
                a -> Views.answerItem(c, a)));
        s.route("/knowvideo/question/audio", c -> c.store.answersOf(question(c).id).stream()
                .map(a -> obj("mediaId", a.id, "playUrl", c.url(a.video), "duration", a.duration))
                .collect(Collectors.toList()));
        s.route("/feed/recommend/getQuestionsByTag", c -> {
            String tag = c.need("tagId", "categoryId");
            return c.page(c.store.questions.values().stream().filter(q -> tag.equals(q.categoryId))
                    .sorted(Comparator.comparingLong((Store.Question q) -> q.createTime).reversed())
                    .collect(Collectors.toList()), q -> Views.askItem(c, q));
        });
        s.route("/media/media/mediaAudioSearchQuery", c -> {
            String k = c.p("keyword", "keyWord", "key", "query", "title");
            return c.page(tags(c).stream().filter(t -> k == null || t.title.toLowerCase().contains(k.toLowerCase()))
                    .collect(Collectors.toList()), t -> obj("tagId", t.id, "tagName", t.title, "questionCount",
                    c.store.questions.values().stream().filter(q -> t.id.equals(q.categoryId)).count()));
        });
    }

    /** The channels that questions can be asked in (tags): not follow, recommend or a web page. */
    static List<Store.Category> tags(Call c) {
        return c.store.categories.values().stream().filter(x -> x.navType != 201 && !"0".equals(x.id)
                && !"-1".equals(x.id)).collect(Collectors.toList());
    }

    static Store.Question question(Call c) {
        Store.Question q = c.store.questions.get(c.need("mediaId", "qid", "questionId", "askId", "id", "ask"));
        if (q == null) {
            throw new StubServer.ApiError(1004, "问题不存在");
        }
        return q;
    }
}
