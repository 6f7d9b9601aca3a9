// Stand-in for the app's backend: comments on answer videos and likes (digs).
package stubserver;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static stubserver.Call.obj;

/**
 * /interaction/comment/list (mediaId, paging) -> PageResult of CommentBean: top-level comments,
 *   newest first; total = all comments of the media (MediaStatsBean.commentNum).
 * /interaction/comment/replyList (mediaId, cmtId, paging) -> PageResult of CommentBean: its replies.
 * /interaction/comment/create (mediaId, text|content, cmtId = the comment replied to) -> CommentBean.
 * /interaction/comment/delete (mediaId, cmtId) -> Boolean true; own comments only.
 * /interaction/comment/info (cmtId|commentId) -> CommentBean.
 * /interaction/dig/dig (contentId|mediaId, digType 1002/1004 like | 1005 favourite | 1006 dislike,
 *   op 1 on | 2 off, contentType, toUserId) -> Object: {contentId, digType, count, status}.
 * /interaction/dig/list (digType, default 1002; uid|userId, default the caller; paging) -> PageResult
 *   of FeedItem, sourceType 4 (AskBean whose answers hold the digged answer), newest dig first; 4004 when empty.
 */
final class CommentApi {
    private CommentApi() {
    }

    static void register(StubServer s) {
        s.route("/interaction/comment/list", c -> {
            String media = media(c).id;
            Map<String, Object> page = c.page(c.store.commentsOf(media, null), cm -> Views.comment(c, cm));
            page.put("total", c.store.commentCount(media));
            return page;
        });
        s.route("/interaction/comment/replyList", c -> c.page(c.store.commentsOf(media(c).id, comment(c).id),
                cm -> Views.comment(c, cm)));
        s.route("/interaction/comment/create", c -> {
            Store.User u = c.login();
            String media = media(c).id;
            String replyTo = c.p("cmtId", "pid", "commentId");
            if (replyTo != null && !c.store.comments.containsKey(replyTo)) {
                throw new StubServer.ApiError(1004, "评论不存在");
            }
            return Views.comment(c, c.store.addComment(u.id, media, c.need("text", "content"), replyTo));
        });
        s.route("/interaction/comment/delete", c -> {
            Store.User u = c.login();
            Store.Comment cm = comment(c);
            if (!cm.userId.equals(u.id)) {
                throw new StubServer.ApiError(1003, "只能删除自己的评论");
            }
            c.store.deleteComment(cm.id);
            return true;
        });
        s.route("/interaction/comment/info", c -> Views.comment(c, comment(c)));
        s.route("/interaction/dig/dig", c -> {
            Store.User u = c.login();
            String id = c.need("contentId", "mediaId", "cmtId");
            if (!c.store.answers.containsKey(id) && !c.store.comments.containsKey(id)) {
                throw new StubServer.ApiError(1004, "内容不存在");
            }
            String type = Store.digType(c.p("digType"));
            boolean on = !"2".equals(c.p("op"));
            c.store.dig(u.id, type, id, on);
            return obj("contentId", id, "digType", type, "count", c.store.digCount(type, id), "status", on ? 1 : 0);
        });
        s.route("/interaction/dig/list", c -> {
            String user = c.p("uid", "userId") != null ? UserApi.target(c).id : c.login().id;
            List<Store.Answer> answers = c.store.diggedBy(user, c.p("digType")).stream()
                    .map(c.store.answers::get).filter(Objects::nonNull).collect(Collectors.toList());
            return MineApi.nonEmpty(c.page(answers, a -> Views.askItem(c, c.store.questions.get(a.questionId), List.of(a))));
        });
    }

    private static Store.Answer media(Call c) {
        Store.Answer a = c.store.answers.get(c.need("mediaId", "contentId"));
        if (a == null) {
            throw new StubServer.ApiError(1004, "视频不存在");
        }
        return a;
    }

    private static Store.Comment comment(Call c) {
        Store.Comment cm = c.store.comments.get(c.need("cmtId", "commentId"));
        if (cm == null) {
            throw new StubServer.ApiError(1004, "评论不存在");
        }
        return cm;
    }
}
