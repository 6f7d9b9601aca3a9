// Stand-in for the app's backend: the messages that comments, likes and follows send.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Call.obj;

/**
 * Groups as the app's MessageRouter: 1 system, 2 questions, 3 likes, 4 comments, 5 follows.
 * /message/getAllGroupUnread -> the missing GroupUnreadBean (guessed): {count, unreadCount, total,
 *   list: [{groupId, count}]}; zeros when logged out.
 * /message/getGroupList -> PageResult of the missing app.message.model.AnswerInfo, from its readers:
 *   {groupId, name, icon, count, unreadCount, jumpUrl, link, message {title, content, createTime},
 *   author (AuthorInfo of the last sender: nickname, avatar, addTime)}.
 * /message/getMessageList (groupId|msgType; none = all; paging) -> PageResult of app.message.model.Message;
 *   a page with nothing on it is error 4004 (the app's "no data").
 * The group's link (know://app/home/message/PATH?groupId=G&title=NAME) gives the group's page its
 *   extras.
 * /message/clearNoRead (groupId), /message/clearAllNoRead, /message/userDeleteMessage (msgId|msgIds|id)
 *   -> ApiResponse of String nested as data: {code: 1, msg: "", data: ""}.
 */
final class MessageApi {
    private static final String[] NAMES = {"", "系统消息", "问答", "赞", "评论", "关注"};
    private static final String[] PATHS = {"", "system", "question", "praise", "comment", "follow"};

    private MessageApi() {
    }

    static void register(StubServer s) {
        s.route("/message/getAllGroupUnread", c -> {
            List<Object> groups = new ArrayList<>();
            long all = 0;
            for (int g = 1; g < NAMES.length; g++) {
                long n = unread(c, g);
                all += n;
                groups.add(obj("groupId", String.valueOf(g), "count", n));
            }
            return obj("count", all, "unreadCount", all, "total", all, "list", groups);
        });
        s.route("/message/getGroupList", c -> {
            Store.User me = c.login();
            List<Integer> groups = List.of(4, 3, 5, 2, 1);
            return c.page(groups, g -> {
                List<Store.Message> list = c.store.messagesOf(me.id, g);
                Store.Message last = list.isEmpty() ? null : list.get(0);
                String link = "know://app/home/message/" + PATHS[g] + "?groupId=" + g + "&title="
                        + java.net.URLEncoder.encode(NAMES[g], java.nio.charset.StandardCharsets.UTF_8);
                long n = unread(c, g);
                return obj("groupId", String.valueOf(g), "msgType", g, "name", NAMES[g], "icon", c.url("avatar.png"),
                        "count", n, "unreadCount", n, "jumpUrl", link, "link", link,
                        "message", obj("title", last == null ? "" : last.title, "content", last == null ? "" : last.content,
                                "createTime", last == null ? 0 : last.createTime),
                        "author", last == null ? null : Views.author(c, c.store.users.get(last.senderId), last.createTime));
            });
        });
        s.route("/message/getMessageList", c -> {
            Map<String, Object> page = c.page(c.store.messagesOf(c.login().id, group(c)), m -> Views.message(c, m));
            if (((List<?>) page.get("list")).isEmpty()) {
                throw new StubServer.ApiError(4004, "暂无消息");
            }
            return page;
        });
        s.route("/message/clearNoRead", c -> {
            c.store.messagesOf(c.login().id, group(c)).forEach(m -> m.read = true);
            return done();
        });
        s.route("/message/clearAllNoRead", c -> {
            c.store.messagesOf(c.login().id, 0).forEach(m -> m.read = true);
            return done();
        });
        s.route("/message/userDeleteMessage", c -> {
            String me = c.login().id;
            List<String> ids = List.of(c.need("msgId", "msgIds", "id").split(","));
            c.store.messages.removeIf(m -> m.receiverId.equals(me) && ids.contains(m.id));
            return done();
        });
    }

    private static long unread(Call c, int group) {
        Store.User me = c.viewer();
        return me == null ? 0 : c.store.messagesOf(me.id, group).stream().filter(m -> !m.read).count();
    }

    private static int group(Call c) {
        int g = c.num("groupId", c.num("msgType", 0));
        return g < 0 || g >= NAMES.length ? 0 : g;
    }

    private static Map<String, Object> done() {
        return obj("code", 1, "msg", "", "data", "");
    }
}
