// Stand-in for the app's backend: the JSON shapes of users, questions, answers, comments and messages.
package stubserver;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Call.obj;

/**
 * Each view names the bean it serves. Where the bean is in the tree its @SerializedName keys are
 * used; where it is missing, the keys come from the getters its callers call, and where callers
 * use two names for one value (answers/answerList, media/contentMedia, qid/questionId) both are
 * sent.
 */
final class Views {
    private Views() {
    }

    /** CoverBean via CoverBeanAdapter: keys b, m, s, w. */
    static Map<String, Object> cover(String url) {
        return obj("b", url, "m", url, "s", url, "w", url);
    }

    /** com.yixia.module.common.bean.UserBean (+ UserStatsBean, UserRelationBean {follow, sourceFollow: Store.followStatus, black}, UserTalentBean, UserLevelBean). */
    static Map<String, Object> user(Call c, Store.User u) {
        Store s = c.store;
        String viewer = c.viewerId();
        long answers = s.answers.values().stream().filter(a -> a.userId.equals(u.id)).count();
        long likes = s.answers.values().stream().filter(a -> a.userId.equals(u.id))
                .mapToLong(a -> s.digCount("1002", a.id)).sum();
        return obj("userId", u.id, "account", u.id, "suid", u.id, "nickName", u.nickName,
                "avatar", cover(c.url(u.avatar)), "birthday", u.birthday, "sex", u.sex,
                "summary", u.summary == null ? "" : u.summary,
                "stats", obj("fansNum", s.fansOf(u.id).size(), "followNum", s.followingOf(u.id).size(),
                        "mediaNum", answers, "answerNum", answers, "likeNum", likes,
                        "collectNum", s.diggedBy(u.id, "1005").size(), "mediaPlayNum", 0, "mediaCommentNum", 0),
                "relation", obj("follow", s.follows(viewer, u.id), "sourceFollow", s.followStatus(viewer, u.id),
                        "black", s.blacklistOf(viewer).contains(u.id)),
                "talentInfo", obj("status", 0, "v", 0), "levelInfo", obj("status", 1, "level", 1, "userType", 0),
                "addTime", u.addTime, "updateTime", u.addTime);
    }

    /**
     * com.yixia.module.common.bean.ContentMediaVideoBean: mediaId, basic (MediaInfoBean), cover,
     * stats (MediaStatsBean), relation (MediaRelationBean), user, smId, type, and video: the missing
     * MediaVideoBean (getId/getVideoId/getDuration/getSources|getVideoSources|getVideos, getSubtitles)
     * with the missing VideoSourceBean (getUrl/getPlayUrl/getWidth/getHeight/getClarity/getName), one
     * per clarity of the answer, and SubtitleBean (url, language, title: SubRip files).
     */
    static Map<String, Object> media(Call c, Store.Answer a) {
        Store s = c.store;
        String viewer = c.viewerId();
        List<Map<String, String>> files = a.sources != null ? a.sources : List.of(Map.of("clarity", "标清", "video", a.video));
        List<Object> sources = files.stream().map(f -> (Object) obj("url", c.url(f.get("video")), "playUrl", c.url(f.get("video")),
                "width", a.width, "height", a.height, "clarity", f.get("clarity"), "name", f.get("clarity"), "videoId", a.id,
                "duration", a.duration)).collect(Collectors.toList());
        List<Object> subtitles = a.subtitles == null ? List.of() : a.subtitles.stream().map(t -> (Object) obj("url",
                c.url(t.get("file")), "language", t.get("language"), "title", t.get("title"))).collect(Collectors.toList());
        boolean liked = s.digged(viewer, "1002", a.id);
        long likes = s.digCount("1002", a.id);
        return obj("mediaId", a.id, "impressionId", "imp-" + a.id,
                "basic", obj("mediaId", a.id, "userId", a.userId, "title", a.title, "summary", a.title,
                        "duration", a.duration, "addTime", a.createTime, "publicStatus", 1, "auditStatus", 2, "mediaType", 2),
                "cover", cover(c.url(a.cover)),
                "stats", obj("playNum", a.plays, "commentNum", s.commentCount(a.id), "likeNum", likes, "upNum", likes,
                        "collectNum", s.digCount("1005", a.id), "shareNum", 0),
                "relation", obj("like", liked, "up", liked ? 1 : 0, "collect", s.digged(viewer, "1005", a.id),
                        "watchLater", false),
                "user", user(c, s.users.get(a.userId)), "smId", a.id, "type", 1,
                "video", obj("id", a.id, "videoId", a.id, "mediaId", a.id, "duration", a.duration,
                        "sources", sources, "videoSources", sources, "videos", sources, "subtitles", subtitles));
    }

    /**
     * The missing com.yixia.know.library.bean.AnswerBean: id/answerId/aid, questionId/qid,
     * media/contentMedia/content (ContentMediaVideoBean), questionInfo (getTitle).
     */
    static Map<String, Object> answer(Call c, Store.Answer a) {
        Store.Question q = c.store.questions.get(a.questionId);
        Map<String, Object> media = media(c, a);
        return obj("id", a.id, "answerId", a.id, "aid", a.id, "mediaId", a.id, "questionId", a.questionId,
                "qid", a.questionId, "media", media, "contentMedia", media, "content", media,
                "questionInfo", obj("id", q.id, "questionId", q.id, "title", q.title, "description", q.description));
    }

    /**
     * The missing com.yixia.know.library.bean.AskBean: id/askId/questionId/mediaId, title,
     * description, recordTitle, answers/answerList (AnswerBean), answerType (0; what 1 selects in
     * AskAnswerAdapter is not known), stats {answerCount, followCount}, relation, subscribe (the
     * caller's), user, categoryId, categoryName, status, createTime.
     */
    static Map<String, Object> ask(Call c, Store.Question q, List<Store.Answer> shown) {
        Store s = c.store;
        List<Object> answers = shown.stream().map(a -> answer(c, a)).collect(Collectors.toList());
        int total = s.answersOf(q.id).size();
        return obj("id", q.id, "askId", q.id, "questionId", q.id, "mediaId", q.id, "title", q.title,
                "description", q.description, "categoryId", q.categoryId, "status", 1, "createTime", q.createTime,
                "recordTitle", q.title, "answerType", 0, "user", user(c, s.users.get(q.userId)),
                "stats", obj("answerCount", total, "followCount", q.subscribers.size(), "answerNum", total,
                        "subscribeNum", q.subscribers.size()),
                "relation", obj("subscribe", q.subscribers.contains(c.viewerId())),
                "subscribe", q.subscribers.contains(c.viewerId()),
                "categoryName", s.categories.containsKey(q.categoryId) ? s.categories.get(q.categoryId).title : null,
                "answers", answers, "answerList", answers);
    }

    /** app.feed.model.FeedItemPayload, sourceType 4: a question (AskBean) with the answers given. */
    static Map<String, Object> askItem(Call c, Store.Question q, List<Store.Answer> shown) {
        return obj("itemId", q.id, "impressionId", "imp-" + q.id, "sourceType", 4, "template", 1, "title", q.title,
                "content", ask(c, q, shown), "debugInfo", obj("questionId", q.id, "contents", shown.stream()
                        .map(a -> obj("answerId", a.id, "recType", 0, "recScore", 1)).collect(Collectors.toList())));
    }

    /** A question with its newest answer first (at most three). */
    static Map<String, Object> askItem(Call c, Store.Question q) {
        List<Store.Answer> answers = c.store.answersOf(q.id);
        return askItem(c, q, answers.subList(0, Math.min(3, answers.size())));
    }

    /** app.feed.model.FeedItemPayload, sourceType 5: one answer (AnswerBean). */
    static Map<String, Object> answerItem(Call c, Store.Answer a) {
        return obj("itemId", a.id, "impressionId", "imp-" + a.id, "sourceType", 5, "template", 1, "title", a.title,
                "content", answer(c, a), "debugInfo", obj("questionId", a.questionId, "contents", List.of()));
    }

    /**
     * com.yixia.know.bean.comment.CommentBean (same keys as the interaction module's CommentBean):
     * cmtId, mediaId, pid, tid, uid, isUper, content, status, createTime, userInfo, toUserInfo,
     * stats {replyNum, likeNum}, relation {like}, replys (reply ids), rootReplyCount.
     */
    static Map<String, Object> comment(Call c, Store.Comment cm) {
        Store s = c.store;
        Store.Answer a = s.answers.get(cm.mediaId);
        List<Store.Comment> replies = s.commentsOf(cm.mediaId, cm.id);
        return obj("cmtId", cm.id, "mediaId", cm.mediaId, "pid", cm.pid, "tid", cm.tid, "uid", cm.userId,
                "isUper", a != null && a.userId.equals(cm.userId), "content", cm.content, "status", "1",
                "createTime", cm.createTime, "userInfo", user(c, s.users.get(cm.userId)),
                "toUserInfo", cm.toUserId == null ? null : user(c, s.users.get(cm.toUserId)),
                "stats", obj("replyNum", replies.size(), "likeNum", s.digCount("1002", cm.id)),
                "relation", obj("like", s.digged(c.viewerId(), "1002", cm.id)),
                "replys", replies.stream().map(r -> r.id).collect(Collectors.toList()),
                "rootReplyCount", replies.size());
    }

    /**
     * app.message.model.AuthorInfo: userId, nickname, avatar (String), addTime, followState (0
     * neither follows, 1 the viewer follows the user, 2 the user follows the viewer, 3 both).
     */
    static Map<String, Object> author(Call c, Store.User u, long time) {
        String avatar = c.url(u.avatar);
        String viewer = c.viewerId();
        int state = (c.store.follows(viewer, u.id) ? 1 : 0) + (c.store.follows(u.id, viewer) ? 2 : 0);
        return obj("userId", u.id, "nickname", u.nickName, "nickName", u.nickName, "avatar", avatar,
                "avatarUrl", avatar, "addTime", time, "followState", state);
    }

    /** app.message.model.Message: answer is a FeedItemPayload (sourceType 5), cover a URL string. */
    static Map<String, Object> message(Call c, Store.Message m) {
        Store.Answer a = m.mediaId == null ? null : c.store.answers.get(m.mediaId);
        return obj("msgId", m.id, "msgType", m.group, "title", m.title, "content", m.content,
                "cover", a == null ? "" : c.url(a.cover), "createTime", m.createTime,
                "createTimeFormat", new java.text.SimpleDateFormat("MM-dd HH:mm").format(m.createTime),
                "jumpUrl", a == null ? "" : "know://app/home/answer/detail?aid=" + a.id,
                "receiverId", m.receiverId, "senderId", m.senderId,
                "senderUserInfo", author(c, c.store.users.get(m.senderId), m.createTime),
                "answer", a == null ? null : answerItem(c, a), "read", m.read);
    }
}
