// Stand-in for the app's backend: the answer detail page's list of the question's other answers.
package stubserver;

import java.util.List;
import java.util.stream.Collectors;

/**
 * /feed/recommend/similarQuestionsRecommendList (qid|questionId, paging) -> PageResult of FeedItem,
 *   sourceType 5 (AnswerBean): the answers of the question, newest first.
 */
final class VideoApi {
    private VideoApi() {
    }

    static void register(StubServer s) {
        s.route("/feed/recommend/similarQuestionsRecommendList", c -> {
            List<Store.Answer> answers = c.store.answersOf(QuestionApi.question(c).id);
            return c.page(answers.stream().collect(Collectors.toList()), a -> Views.answerItem(c, a));
        });
    }
}
