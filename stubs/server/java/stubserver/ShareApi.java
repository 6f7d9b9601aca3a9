// Stand-in for the app's backend: reports and the blacklist.
package stubserver;

import java.util.ArrayList;

/**
 * /interaction/feedback/report (businessId 6001 video | 5001, contentId, content = the reason) ->
 *   Void (null); kept in Store.reports with the reporter.
 * /user/blacklist/block (userId, type 1 block | 2 unblock) -> null (read as Boolean and as ApiResponse).
 * /user/blacklist/blockList (paging) -> PageResult of UserBean: the caller's blacklist, in order; 4004 when empty.
 * Dislikes are digs of type 1006 (CommentApi, /interaction/dig/dig).
 */
final class ShareApi {
    private ShareApi() {
    }

    static void register(StubServer s) {
        s.route("/interaction/feedback/report", c -> {
            Store.User u = c.login();
            String id = c.need("contentId");
            if (!c.store.answers.containsKey(id) && !c.store.questions.containsKey(id)
                    && !c.store.users.containsKey(id)) {
                throw new StubServer.ApiError(1004, "内容不存在");
            }
            c.store.reports.add(new Store.Report(u.id, c.p("businessId"), id, c.need("content")));
            return null;
        });
        s.route("/user/blacklist/block", c -> {
            Store.User me = c.login();
            String other = c.need("userId");
            if (!c.store.users.containsKey(other)) {
                throw new StubServer.ApiError(1004, "用户不存在");
            }
            if (other.equals(me.id)) {
                throw new StubServer.ApiError(1003, "不能拉黑自己");
            }
            c.store.block(me.id, other, !"2".equals(c.p("type")));
            return null;
        });
        s.route("/user/blacklist/blockList", c -> MineApi.nonEmpty(c.page(
                new ArrayList<>(c.store.blacklistOf(c.login().id)), id -> Views.user(c, c.store.users.get(id)))));
    }
}
