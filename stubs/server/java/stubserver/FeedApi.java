// Stand-in for the app's backend: the Home tab (channels, feed, banner, follow red dot and updates).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.Call.obj;

/**
 * /knowvideo/category/userList -> the missing com.yixia.know.bean.response.CategoryBean (its
 *   readers are missing too; guessed): {list: the caller's channels, recommendList: the others},
 *   each a CategoryContentBean {categoryId, title, navType, navValue, type, status} as
 *   CategoryPagerAdapter reads it ("-1" follow, "0" recommend, navType 201 = web page at navValue).
 *   "-1" and "0" are fixed (fixed 1): they head every list and stay.
 * /knowvideo/category/setUserCate (categoryIds|cateIds|ids: comma list) -> Integer: channels kept;
 *   kept for the user, or for the device ("did" of header p) when logged out.
 * /feed/recommend/list (categoryId|navValue|cateId|channelId, paging) -> PageResult of FeedItem,
 *   sourceType 4 (AskBean): "0" answered questions by newest answer, "-1" (or a userId and no
 *   channel) questions answered by the users the caller (that user) follows (their answers only),
 *   else the channel's questions.
 *   An empty page is code 4004 ("no more").
 * /knowvideo/topAd/getInfo -> the missing TopAdBean/BannerItem list (guessed): {id, title, imageUrl,
 *   image, scheme, jumpUrl, link}.
 * /knowvideo/reddot/userCount -> the missing RedDotCountBean (guessed): {count, num}: answers by
 *   followed users since the last userRemoveRedDot.
 * /knowvideo/reddot/userRemoveRedDot -> Object: null.
 * /user/follow/updateFollowList -> the missing FollowListRequestBean of FollowUserBean: a page
 *   whose items are UserBean plus count (new answers since the red dot was cleared).
 */
final class FeedApi {
    private FeedApi() {
    }

    static void register(StubServer s) {
        s.route("/knowvideo/category/userList", c -> {
            List<String> mine = channels(c);
            return obj("list", mine.stream().map(id -> category(c, id, 0)).collect(Collectors.toList()),
                    "recommendList", c.store.categories.keySet().stream().filter(id -> !mine.contains(id))
                            .map(id -> category(c, id, 1)).collect(Collectors.toList()));
        });
        s.route("/knowvideo/category/setUserCate", c -> {
            Store.User u = c.viewer();
            String device = c.deviceId();
            if (u == null && device == null) {
                throw new StubServer.ApiError(4001, "请先登录");
            }
            List<String> ids = new ArrayList<>(FIXED);
            Arrays.stream(c.need("categoryIds", "cateIds", "ids", "categoryId").replaceAll("[\\[\\]\" ]", "")
                    .split(",")).filter(id -> c.store.categories.containsKey(id) && !ids.contains(id)).forEach(ids::add);
            if (u != null) {
                u.channels = ids;
            } else {
                c.store.deviceChannels.put(device, ids);
            }
            return ids.size();
        });
        s.route("/feed/recommend/list", c -> {
            String cat = c.p("categoryId", "navValue", "cateId", "channelId");
            Store st = c.store;
            String follower = c.p("userId") != null ? c.p("userId") : c.viewerId();
            if ("-1".equals(cat) || cat == null && c.p("userId") != null) {
                Set<String> followed = follower == null ? Set.of() : st.followingOf(follower);
                List<Store.Question> qs = byNewestAnswer(c, a -> followed.contains(a.userId));
                return pageOrEnd(c.page(qs, q -> Views.askItem(c, q, st.answersOf(q.id).stream()
                        .filter(a -> followed.contains(a.userId)).limit(3).collect(Collectors.toList()))));
            }
            List<Store.Question> qs = cat == null || "0".equals(cat) ? byNewestAnswer(c, a -> true)
                    : st.questions.values().stream().filter(q -> cat.equals(q.categoryId))
                    .sorted(Comparator.comparingLong((Store.Question q) -> q.createTime).reversed())
                    .collect(Collectors.toList());
            return pageOrEnd(c.page(qs, q -> Views.askItem(c, q)));
        });
        s.route("/knowvideo/topAd/getInfo", c -> c.store.banners.stream().map(b -> obj("id", b.id, "title", b.title,
                "imageUrl", c.url(b.image), "image", c.url(b.image), "scheme", b.scheme, "jumpUrl", b.scheme,
                "link", b.scheme)).collect(Collectors.toList()));
        s.route("/knowvideo/reddot/userCount", c -> {
            long n = newAnswers(c, null);
            return obj("count", n, "num", n);
        });
        s.route("/knowvideo/reddot/userRemoveRedDot", c -> {
            c.login().followSeen = System.currentTimeMillis();
            return null;
        });
        s.route("/user/follow/updateFollowList", c -> {
            Store.User me = c.login();
            List<String> ids = new ArrayList<>(c.store.followingOf(me.id));
            return c.page(ids, id -> {
                java.util.Map<String, Object> user = Views.user(c, c.store.users.get(id));
                user.put("count", newAnswers(c, id));
                return user;
            });
        });
    }

    /** A page past the end (or of an empty list) is code 4004, which the app's lists take as "no more". */
    static Object pageOrEnd(java.util.Map<String, Object> page) {
        if (((List<?>) page.get("list")).isEmpty()) {
            throw new StubServer.ApiError(4004, "没有更多了");
        }
        return page;
    }

    /** The channels that stay in every list. */
    private static final List<String> FIXED = List.of("-1", "0");

    /** The caller's channel ids (the device's when logged out; the defaults when never set). */
    static List<String> channels(Call c) {
        Store.User u = c.viewer();
        List<String> chosen = u != null ? u.channels : c.store.deviceChannels.get(String.valueOf(c.deviceId()));
        return chosen != null ? chosen : c.store.defaultChannels;
    }

    private static Object category(Call c, String id, int type) {
        Store.Category cat = c.store.categories.get(id);
        String nav = cat.navType == 201 ? c.url(cat.navValue) : cat.navValue != null ? cat.navValue : cat.id;
        return obj("categoryId", cat.id, "id", cat.id, "title", cat.title, "navType", cat.navType, "navValue", nav,
                "type", type, "status", 0, "fixed", FIXED.contains(id) ? 1 : 0);
    }

    /** Questions having an answer that passes the filter, by that answer's time, newest first. */
    private static List<Store.Question> byNewestAnswer(Call c, java.util.function.Predicate<Store.Answer> filter) {
        List<Store.Question> qs = new ArrayList<>();
        c.store.answers.values().stream().filter(filter)
                .sorted(Comparator.comparingLong((Store.Answer a) -> a.createTime).reversed())
                .map(a -> c.store.questions.get(a.questionId)).filter(q -> !qs.contains(q)).forEach(qs::add);
        return qs;
    }

    /** Answers by the followed users (or by one of them) since the caller cleared the red dot. */
    private static long newAnswers(Call c, String author) {
        Store.User me = c.viewer();
        if (me == null) {
            return 0;
        }
        Set<String> followed = c.store.followingOf(me.id);
        return c.store.answers.values().stream().filter(a -> a.createTime > me.followSeen
                && (author == null ? followed.contains(a.userId) : author.equals(a.userId))).count();
    }
}
