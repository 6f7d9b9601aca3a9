// Stand-in for the app's backend: recording and publishing an answer video (creator check, upload apply, publish).
package stubserver;

import java.nio.ByteBuffer;
import java.util.Map;

import static stubserver.Call.obj;

/**
 * /knowvideo/user/userCreatorInfo (userId) -> CreatorInfo {isCreator}: 1 when the user has answered.
 * /toolbox/upload/mediaApply (title, topicId, publicStatus, types) -> CoverVideo {video, cover}:
 *   UploadFile {mediaId, type, uploadServer, uploadToken: OssConfig} for one new media (same
 *   mediaId), its files to be PUT by the OSS client as for /toolbox/upload/apply (uploadToken).
 * /media/media/publishMedia (mediaId, title, topicId) -> MediaUploadData: the media becomes an
 *   answer of the question once its video is uploaded (1005 otherwise); its duration is read from
 *   the MP4's mvhd box.
 */
final class RecordApi {
    private RecordApi() {
    }

    static void register(StubServer s) {
        s.route("/knowvideo/user/userCreatorInfo", c -> {
            String userId = c.p("userId") != null ? c.p("userId") : c.login().id;
            boolean answered = c.store.answers.values().stream().anyMatch(a -> userId.equals(a.userId));
            return obj("isCreator", answered ? 1 : 0);
        });
        s.route("/toolbox/upload/mediaApply", c -> {
            Store.User u = c.login();
            Store.Question q = c.store.questions.get(c.need("topicId"));
            if (q == null) {
                throw new StubServer.ApiError(1004, "问题不存在");
            }
            Store.Answer a = new Store.Answer();
            a.id = c.store.nextId();
            a.questionId = q.id;
            a.userId = u.id;
            a.title = c.p("title") == null ? "" : c.p("title");
            a.video = "upload/" + a.id + "-video.mp4";
            a.cover = "upload/" + a.id + "-cover.jpg";
            c.store.pendingMedia.put(a.id, a);
            return obj("video", obj("mediaId", a.id, "type", 1, "uploadServer", c.base, "uploadToken", uploadToken(c, a.video)),
                    "cover", obj("mediaId", a.id, "type", 2, "uploadServer", c.base, "uploadToken", uploadToken(c, a.cover)));
        });
        s.route("/media/media/publishMedia", c -> {
            Store.User u = c.login();
            Store.Answer a = c.store.pendingMedia.get(c.need("mediaId"));
            if (a == null || !a.userId.equals(u.id)) {
                throw new StubServer.ApiError(1004, "媒体不存在");
            }
            byte[] video = s.uploads.get(a.video);
            if (video == null) {
                throw new StubServer.ApiError(1005, "视频未上传");
            }
            a.title = c.p("title") == null ? a.title : c.p("title");
            a.duration = mp4DurationMs(video);
            a.createTime = System.currentTimeMillis();
            c.store.pendingMedia.remove(a.id);
            c.store.answers.put(a.id, a);
            return obj("mediaInfo", Views.media(c, a));
        });
    }

    /**
     * An OssConfig for the OSS client to PUT a file to this server by host name (to an IP endpoint
     * it sends "Host: null"), which it takes as a custom domain: {endpoint}/{fileKey}, i.e.
     * /files/KEY, served back at fileUrl.
     */
    static Map<String, Object> uploadToken(Call c, String key) {
        return obj("accessKeyId", "stub", "accessKeySecret", "stub", "securityToken", "stub", "bucketName", "files",
                "endpoint", "http://localhost:" + c.exchange.getLocalAddress().getPort(), "fileKey", "files/" + key,
                "fileUrl", c.url(key), "callback", "", "callbackVar", "");
    }

    /** The movie's duration in ms from its mvhd box (version 0 or 1), 0 when there is none. */
    static long mp4DurationMs(byte[] mp4) {
        for (int i = 4; i + 32 < mp4.length; i++) {
            if (mp4[i] == 'm' && mp4[i + 1] == 'v' && mp4[i + 2] == 'h' && mp4[i + 3] == 'd') {
                ByteBuffer b = ByteBuffer.wrap(mp4, i + 4, mp4.length - i - 4);
                int version = b.get() & 0xff;
                b.position(b.position() + 3 + (version == 1 ? 16 : 8));
                long scale = b.getInt() & 0xffffffffL;
                long duration = version == 1 ? b.getLong() : b.getInt() & 0xffffffffL;
                return scale == 0 ? 0 : duration * 1000 / scale;
            }
        }
        return 0;
    }
}
