// Stand-in for the app's backend: the Mine pages' feedback (the blacklist is ShareApi's).
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /interaction/feedback/create (content, contact, image: an uploaded fileUrl, optional) -> Object: null; kept in Store.feedback.
 */
final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
        s.route("/interaction/feedback/create", c -> {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("userId", c.viewerId());
            f.put("content", c.need("content"));
            f.put("contact", c.p("contact"));
            f.put("image", c.p("image"));
            c.store.feedback.add(f);
            return null;
        });
    }

    /** A page with nothing on it is error 4004, the app lists' "no data" (they load more until then). */
    static Map<String, Object> nonEmpty(Map<String, Object> page) {
        if (((List<?>) page.get("list")).isEmpty()) {
            throw new StubServer.ApiError(4004, "暂无数据");
        }
        return page;
    }
}
