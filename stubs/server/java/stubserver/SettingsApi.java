// Stand-in for the app's backend: the settings page's endpoints, the app version and the web pages.
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import static stubserver.Call.obj;

/**
 * /user/push/getPushStatus -> lib.module.common.model.push.PushStatus {status}: 1 on, 2 off.
 * /user/push/setPushNotice (pushNotice 1 on | 2 off) -> Object: null.
 * /user/passport/cancelAccount -> Object: null; the account's sessions end, its phone is free.
 * /cloudconfig/checkAppVersion -> com.yixia.know.bean.response.VersionBean: Store.appVersion, with
 *   the APK's URL and MD5 when Store.appApk names a media file (else no download_url: no update).
 * Web pages (GET, not API): /&lt;host&gt;/privacy and /&lt;host&gt;/reg_protocol (the agreements) serve
 *   media/privacy.html and media/reg_protocol.html; media/bridge.html calls the app's JS bridge.
 */
final class SettingsApi {
    private SettingsApi() {
    }

    static void register(StubServer s, Path media) {
        s.route("/user/push/getPushStatus", c -> obj("status", c.store.pushNotice.getOrDefault(c.login().id, 1)));
        s.route("/user/push/setPushNotice", c -> {
            Store.User u = c.login();
            int notice = c.num("pushNotice", 0);
            if (notice != 1 && notice != 2) {
                throw new StubServer.ApiError(1001, "缺少参数: pushNotice");
            }
            c.store.pushNotice.put(u.id, notice);
            return null;
        });
        s.route("/user/passport/cancelAccount", c -> {
            c.store.cancelAccount(c.login());
            c.exchange.getResponseHeaders().add("Set-Cookie", "token=; Path=/; Max-Age=0");
            return null;
        });
        s.route("/cloudconfig/checkAppVersion", c -> {
            String apk = c.store.appApk;
            return obj("version", c.store.appVersion, "mode", c.store.appMode, "updateMode", c.store.appMode,
                    "suggest", "", "description", c.store.appDescription, "confirm_button", "立即更新",
                    "download_url", apk.isEmpty() ? "" : c.url(apk), "md5_sum", apk.isEmpty() ? "" : md5(media.resolve(apk)));
        });
    }

    /** The web page a GET path names: its last segment + ".html" in media, or null. */
    static Path page(Path media, String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Path file = media.resolve(name + ".html").normalize();
        return !name.isEmpty() && file.startsWith(media) && Files.isRegularFile(file) ? file : null;
    }

    private static String md5(Path file) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
