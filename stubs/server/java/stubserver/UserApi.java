// Stand-in for the app's backend: login, the user's profile and follows.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Call.obj;

/**
 * /user/sms/sendPhoneCode (phone, smsType, bd) -> Object: null; the code goes to the log.
 * /user/passport/loginByPhone (phone, code, bd, deviceType) -> com.yixia.module.common.bean.MemberBean
 *   {user, passport {token, isBindPhone}, register, updateTime}; also sets cookie "token".
 * /user/passport/logout -> Object: null; the token stops working.
 * /user/user/updateUser (nickName, summary, sex, birthday, avatar = an uploaded fileUrl) -> UserBean.
 * /user/user/space (userId; default the caller) -> teenager.bean.UserAccount {user, phone, isMaster}.
 * /user/follow/followOrCancel (userId, type 1 follow | 2 cancel) -> Boolean true (read as Object/String too).
 * /user/follow/followList, /user/follow/fansList (userId; default the caller) -> PageResult of UserBean; 4004 when empty.
 * /user/interest/list -> PageResult of UserBean: the users the caller does not follow yet (4004 past the end).
 */
final class UserApi {
    private UserApi() {
    }

    static void register(StubServer s) {
        s.route("/user/sms/sendPhoneCode", c -> {
            c.store.sendSmsCode(phone(c));
            return null;
        });
        s.route("/user/passport/loginByPhone", UserApi::login);
        s.route("/user/passport/logout", c -> {
            if (c.token != null) {
                c.store.tokens.remove(c.token);
            }
            c.exchange.getResponseHeaders().add("Set-Cookie", "token=; Path=/; Max-Age=0");
            return null;
        });
        s.route("/user/user/updateUser", c -> {
            Store.User u = c.login();
            u.nickName = c.p("nickName") != null ? c.p("nickName") : u.nickName;
            u.summary = c.p("summary") != null ? c.p("summary") : u.summary;
            u.avatar = c.p("avatar") != null ? c.p("avatar") : u.avatar;
            u.sex = c.num("sex", u.sex);
            u.birthday = c.p("birthday") != null ? (long) Double.parseDouble(c.p("birthday")) : u.birthday;
            return Views.user(c, u);
        });
        s.route("/user/user/space", c -> {
            Store.User u = target(c);
            boolean self = u.id.equals(c.viewerId());
            return obj("user", Views.user(c, u), "phone", self ? u.phone : "", "isMaster", self);
        });
        s.route("/user/follow/followOrCancel", c -> {
            Store.User me = c.login();
            Store.User other = c.store.users.get(c.need("userId", "uid", "toUserId"));
            if (other == null) {
                throw new StubServer.ApiError(1004, "用户不存在");
            }
            if (other.id.equals(me.id)) {
                throw new StubServer.ApiError(1003, "不能关注自己");
            }
            c.store.follow(me.id, other.id, !"2".equals(c.p("type", "op")));
            return true;
        });
        s.route("/user/follow/followList", c -> users(c, new ArrayList<>(c.store.followingOf(target(c).id))));
        s.route("/user/follow/fansList", c -> users(c, c.store.fansOf(target(c).id)));
        s.route("/user/interest/list", c -> {
            String me = c.viewerId();
            return FeedApi.pageOrEnd(users(c, c.store.users.keySet().stream().filter(id -> !id.equals(me)
                    && !c.store.follows(me, id)).collect(Collectors.toList())));
        });
    }

    private static java.util.Map<String, Object> users(Call c, List<String> ids) {
        return MineApi.nonEmpty(c.page(ids, id -> Views.user(c, c.store.users.get(id))));
    }

    /** The user named by "userId", else the caller. */
    static Store.User target(Call c) {
        String id = c.p("userId", "uid", "suid");
        if (id == null) {
            return c.login();
        }
        Store.User u = c.store.users.get(id);
        if (u == null) {
            throw new StubServer.ApiError(1004, "用户不存在");
        }
        return u;
    }

    /** "phone", else the phone inside "bd" (Base64 JSON). */
    private static String phone(Call c) {
        String phone = c.p("phone") != null ? c.p("phone") : bd(c, "phone");
        if (phone == null) {
            throw new StubServer.ApiError(1001, "请输入手机号");
        }
        return phone;
    }

    private static String bd(Call c, String name) {
        try {
            JsonObject json = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(c.need("bd")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return json.has(name) ? json.get(name).getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Object login(Call c) {
        String phone = phone(c);
        String code = c.p("code") != null ? c.p("code") : bd(c, "code");
        if (code == null) {
            throw new StubServer.ApiError(1001, "请输入验证码");
        }
        if (!code.equals(c.store.smsCodes.get(phone))) {
            throw new StubServer.ApiError(1002, "验证码错误");
        }
        c.store.smsCodes.remove(phone);
        Store.User u = c.store.userByPhone(phone);
        boolean register = u == null;
        if (register) {
            u = c.store.createUser(phone);
        }
        String token = c.store.newToken(u.id);
        c.exchange.getResponseHeaders().add("Set-Cookie", "token=" + token + "; Path=/");
        return obj("user", Views.user(c, u), "passport", obj("token", token, "isBindPhone", true),
                "register", register, "updateTime", System.currentTimeMillis());
    }
}
