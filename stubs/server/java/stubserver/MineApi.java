// Stand-in for the app's backend: the Mine pages' endpoints (blacklist, feedback).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /user/blacklist/block (userId, type 1 block | 2 unblock) -> Object: null.
 * /user/blacklist/blockList (paging) -> PageResult of UserBean: the users the caller blocked, in order; 4004 when empty.
 * /interaction/feedback/create (content, contact, image: an uploaded fileUrl, optional) -> Object: null; kept in Store.feedback.
 */
final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
        s.route("/user/blacklist/block", c -> {
            Store.User me = c.login();
            Store.User other = UserApi.target(c);
            if (other.id.equals(me.id)) {
                throw new StubServer.ApiError(1003, "不能拉黑自己");
            }
            if ("2".equals(c.p("type"))) {
                c.store.blockedBy(me.id).remove(other.id);
            } else {
                c.store.blockedBy(me.id).add(other.id);
            }
            return null;
        });
        s.route("/interaction/feedback/create", c -> {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("userId", c.viewerId());
            f.put("content", c.need("content"));
            f.put("contact", c.p("contact"));
            f.put("image", c.p("image"));
            c.store.feedback.add(f);
            return null;
        });
        s.route("/user/blacklist/blockList", c -> nonEmpty(c.page(new ArrayList<>(c.store.blockedBy(c.login().id)),
                id -> Views.user(c, c.store.users.get(id)))));
    }

    /** A page with nothing on it is error 4004, the app lists' "no data" (they load more until then). */
    static Map<String, Object> nonEmpty(Map<String, Object> page) {
        if (((List<?>) page.get("list")).isEmpty()) {
            throw new StubServer.ApiError(4004, "暂无数据");
        }
        return page;
    }
}
