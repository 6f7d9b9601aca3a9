// Stand-in for the app's backend: the signed-in user's kids mode (password, on/off).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static stubserver.Call.obj;

/**
 * All need a signed-in caller; the mode is on while Store.teenagerPasswords holds the caller.
 * /user/teenager/get -> com.yixia.module.teenager.core.bean.ModeInfoBean: status "2" on, "1" off.
 * /user/teenager/open (password, 4 digits) -> ModeInfoBean with status "2"; the password is kept.
 * /user/teenager/close (password) -> teenager.core.bean.TeenagerResponse {status "1", message, info};
 *   a wrong password is error 4101.
 * /user/teenager/checkPwd (oldPassword) -> ModeInfoBean; a wrong password is error 4101.
 * /user/teenager/resetPwd (oldPassword, password) -> ModeInfoBean; a wrong old one is error 4101.
 */
final class TeenagerApi {
    private TeenagerApi() {
    }

    static void register(StubServer s) {
        s.route("/user/teenager/get", c -> mode(c.store, c.login()));
        s.route("/user/teenager/open", c -> {
            Store.User u = c.login();
            String pwd = c.need("password");
            if (!pwd.matches("\\d{4}")) {
                throw new StubServer.ApiError(4102, "密码须为 4 位数字");
            }
            c.store.teenagerPasswords.put(u.id, pwd);
            return mode(c.store, u);
        });
        s.route("/user/teenager/close", c -> {
            Store.User u = checked(c, "password");
            c.store.teenagerPasswords.remove(u.id);
            return obj("status", "1", "message", "", "info", mode(c.store, u));
        });
        s.route("/user/teenager/checkPwd", c -> mode(c.store, checked(c, "oldPassword")));
        s.route("/user/teenager/resetPwd", c -> {
            Store.User u = checked(c, "oldPassword");
            String pwd = c.need("password");
            if (!pwd.matches("\\d{4}")) {
                throw new StubServer.ApiError(4102, "密码须为 4 位数字");
            }
            c.store.teenagerPasswords.put(u.id, pwd);
            return mode(c.store, u);
        });
    }

    /** The caller, once the named field matches the password of their open mode. */
    private static Store.User checked(Call c, String field) {
        Store.User u = c.login();
        String pwd = c.store.teenagerPasswords.get(u.id);
        if (pwd == null) {
            throw new StubServer.ApiError(4103, "青少年模式未开启");
        }
        if (!pwd.equals(c.p(field))) {
            throw new StubServer.ApiError(4101, "密码错误");
        }
        return u;
    }

    private static Map<String, Object> mode(Store store, Store.User u) {
        boolean on = store.teenagerPasswords.containsKey(u.id);
        return obj("status", on ? "2" : "1", "currentTime", new SimpleDateFormat("HH:mm").format(new Date()),
                "forbidStart", "22:00", "forbidEnd", "06:00", "allowLength", "2400", "usedLength", "0");
    }
}
