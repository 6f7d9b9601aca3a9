// Stand-in for the app's backend: the start's endpoints (config, version, push) and the upload.
package stubserver;

import java.util.List;

import static stubserver.Call.obj;

/**
 * /cloudconfig/global -> the missing app.feed.model.RemoteConfigBean, from its callers: config
 *   {primaryHost, backupHost} (left empty: the app keeps its own host), baseConfig {value} (none),
 *   cacheConfig (CacheConfig),
 *   reasons (List of TextItem), recordConfig.durationLimit.maxDuration, teenagerConfig.forgetPasswordUrl.
 *   shareInfo {question, answer, invite}: ShareBean templates (title, des, link, image) with the
 *   placeholders ShareLinkBuilder fills (${module}, ${id}, ${shareuid}, ${title}, ${summary}...).
 * /user/push/bindDevice (pushID, pushType, androidID, facturer) -> ApiResponse (raw): an empty
 *   object; the token is kept in Store.pushDevices.
 * /toolbox/upload/apply (type, fileKey, contentId) -> UploadApplyTask's {uploadToken: OssConfig},
 *   whose endpoint is this server by host name (for an IP endpoint the OSS client sends "Host: null"),
 *   which the client takes as a custom domain: the file is PUT to {endpoint}/{fileKey}, i.e.
 *   /files/upload/..., and served back at fileUrl.
 */
final class AppApi {
    private AppApi() {
    }

    static void register(StubServer s) {
        s.route("/cloudconfig/global", c -> obj(
                "config", obj("primaryHost", "", "backupHost", ""),
                "baseConfig", obj("value", ""),
                "cacheConfig", obj("allowCache", true, "allowDownload", true),
                "reasons", List.of(obj("id", "1", "text", "内容不实"), obj("id", "2", "text", "低俗色情"),
                        obj("id", "3", "text", "其他")),
                "recordConfig", obj("durationLimit", obj("minDuration", 3000, "maxDuration", 60000)),
                "teenagerConfig", obj("forgetPasswordUrl", c.url("page.html")),
                "shareInfo", obj(
                        "question", obj("title", "${nickName}问：${title}", "des", "${answerNum} ${followNum}",
                                "link", c.url("share/${module}/${id}?shareuid=${shareuid}"), "image", c.url("cover.jpg")),
                        "answer", obj("title", "${title}", "des", "${summary}",
                                "link", c.url("share/${module}/${id}?shareuid=${shareuid}")),
                        "invite", obj("title", "${title}", "des", "", "link", c.url("share/${module}/${id}")))));
        s.route("/user/push/bindDevice", c -> {
            c.store.bindPushDevice(c.need("pushType"), c.need("pushID"), c.p("androidID"), c.p("facturer"), c.viewerId());
            return obj();
        });
        s.route("/toolbox/upload/apply", c -> {
            String name = c.need("fileKey").replaceAll("[^A-Za-z0-9._-]", "_");
            String key = "upload/" + c.store.nextId() + "-" + name;
            return obj("uploadToken", obj("accessKeyId", "stub", "accessKeySecret", "stub", "securityToken", "stub",
                    "bucketName", "files", "endpoint", "http://localhost:" + c.exchange.getLocalAddress().getPort(),
                    "fileKey", "files/" + key, "fileUrl", c.url(key),
                    "callback", "", "callbackVar", ""));
        });
    }
}
