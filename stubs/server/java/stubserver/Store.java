// Stand-in for the app's backend: its in-memory state, seeded from stubs/server/data/seed.json.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * All state of the stand-in server. Every answer is computed from these maps, and every write
 * goes through the methods below (which also write the messages that a comment, a like or a
 * follow sends). Callers outside the server's thread lock on the store.
 */
public class Store {
    public static class User {
        public String id, phone, nickName, avatar, summary;
        public int sex;
        public long birthday, addTime;
        /** The user's channel ids in order; null = the default channels. */
        public List<String> channels;
        /** When the user last cleared the follow red dot. */
        public long followSeen;
    }

    public static class Category {
        public String id, title, navValue;
        public int navType;
    }

    public static class Question {
        public String id, userId, categoryId, title, description;
        public long createTime;
        public Set<String> subscribers = new LinkedHashSet<>();
    }

    /** An answer video (a media). */
    public static class Answer {
        public String id, questionId, userId, title, video, cover;
        public long duration, createTime, plays;
        public int width = 96, height = 160;
        /** The video's files by clarity ({clarity, video}) and its subtitles ({language, title, file}); no sources: video alone. */
        public List<Map<String, String>> sources, subtitles;
    }

    public static class Comment {
        public String id, mediaId, userId, pid, tid, toUserId, content;
        public long createTime;
    }

    public static class Report {
        public final String userId, businessId, contentId, content;
        public final long time = System.currentTimeMillis();

        Report(String userId, String businessId, String contentId, String content) {
            this.userId = userId;
            this.businessId = businessId;
            this.contentId = contentId;
            this.content = content;
        }
    }

    /** Groups as the app's MessageRouter: 1 system, 2 questions, 3 likes, 4 comments, 5 follows. */
    public static class Message {
        public String id, receiverId, senderId, mediaId, title, content;
        public int group;
        public long createTime;
        public boolean read;
    }

    public static class Banner {
        public String id, title, image, scheme;
    }

    /** A push token bound by /user/push/bindDevice: its channel (pushType), the device and the caller. */
    public static class PushDevice {
        public String pushType, pushId, androidId, facturer, userId;
        public long time;
    }

    /** A like (digType 1002; 1004 is kept as 1002), favourite 1005 or dislike 1006 of a media or comment. */
    public static class Dig {
        public String userId, contentId, digType;
        public long time;
    }

    /** The shape of seed.json. */
    static class Seed {
        List<User> users = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<String> defaultChannels = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        List<Answer> answers = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<List<String>> follows = new ArrayList<>();
        List<Dig> digs = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public final List<String> defaultChannels = new ArrayList<>();
    public final Map<String, Question> questions = new LinkedHashMap<>();
    public final Map<String, Answer> answers = new LinkedHashMap<>();
    /** Answer videos applied for (/toolbox/upload/mediaApply) and not yet published. */
    public final Map<String, Answer> pendingMedia = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    /** follower id -> the ids it follows, in order. */
    public final Map<String, Set<String>> following = new LinkedHashMap<>();
    public final List<Dig> digs = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** Reports of content (/interaction/feedback/report), in order. */
    public final List<Report> reports = new ArrayList<>();
    /** user id -> the ids it blocked, in order. */
    public final Map<String, Set<String>> blacklist = new LinkedHashMap<>();
    public final List<Banner> banners = new ArrayList<>();
    /** token -> user id. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** device id -> the channel ids in order that a logged-out user chose on that device. */
    public final Map<String, List<String>> deviceChannels = new LinkedHashMap<>();
    /** user id -> the kids-mode password of a user who has the mode on. */
    public final Map<String, String> teenagerPasswords = new LinkedHashMap<>();
    /** phone -> the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** "pushType/androidId" -> the last push token that device bound for that channel. */
    public final Map<String, PushDevice> pushDevices = new LinkedHashMap<>();
    /** Statistics events posted one batch at a time (/event), each with its batch's "common" block; like the two below, not kept by StubServer.keepIn. */
    public final transient List<JsonObject> events = new ArrayList<>();
    /** Event files that the app's native log writer made (/events), kept as sent: their format is opaque. */
    public final transient List<byte[]> eventFiles = new ArrayList<>();
    /** Log files uploaded by /report.osp: "device id/file name" -> the file. */
    public final transient Map<String, byte[]> logFiles = new LinkedHashMap<>();
    /** Feedback sent by /interaction/feedback/create: {userId, content, contact, image}, in order. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    private final transient Random random = new Random();
    private long seq = 50000;

    static Store load(Path seedFile) throws IOException {
        Seed seed = StubServer.GSON.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class);
        Store s = new Store();
        long now = System.currentTimeMillis();
        long hour = 3600_000L;
        int i = 0;
        for (User u : seed.users) {
            u.addTime = u.addTime == 0 ? now - (100 - i++) * 24 * hour : u.addTime;
            s.users.put(u.id, u);
        }
        seed.categories.forEach(c -> s.categories.put(c.id, c));
        s.defaultChannels.addAll(seed.defaultChannels);
        i = 0;
        for (Question q : seed.questions) {
            q.createTime = q.createTime == 0 ? now - (50 - i++) * hour : q.createTime;
            s.questions.put(q.id, q);
        }
        for (Answer a : seed.answers) {
            a.createTime = a.createTime == 0 ? now - (40 - i++) * hour : a.createTime;
            s.answers.put(a.id, a);
        }
        seed.follows.forEach(f -> s.follow(f.get(0), f.get(1), true));
        seed.digs.forEach(d -> s.dig(d.userId, d.digType, d.contentId, true));
        seed.comments.forEach(c -> s.addComment(c.userId, c.mediaId, c.content, c.pid));
        s.banners.addAll(seed.banners);
        return s;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    // ---- users, login ----

    /** Sends the phone's code not yet used again, else keeps a new one, and prints it to the log, where a tester reads it. */
    public String sendSmsCode(String phone) {
        String code = smsCodes.computeIfAbsent(phone, p -> String.format("%06d", random.nextInt(1000000)));
        StubServer.log("SMS code for " + phone + ": " + code);
        return code;
    }

    public User userByPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    public User createUser(String phone) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.avatar = "avatar.png";
        u.summary = "";
        u.addTime = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    public String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    // ---- settings ----

    /** Each user's push notice setting: 1 on (the default), 2 off. */
    public final Map<String, Integer> pushNotice = new LinkedHashMap<>();
    /** The newest app version offered by /cloudconfig/checkAppVersion, and its APK (a media file name, "" for none). */
    public String appVersion = "1.0.3", appApk = "", appDescription = "";
    /** The update mode: 2 forces the update. */
    public int appMode;

    /** Cancels the account: its sessions end and its phone is free for a new account. */
    public void cancelAccount(User u) {
        tokens.values().removeIf(u.id::equals);
        u.phone = null;
        u.nickName = "已注销用户";
        pushNotice.remove(u.id);
    }

    // ---- push ----

    /** Keeps the token as the device's one for its channel, replacing an earlier one. */
    public PushDevice bindPushDevice(String pushType, String pushId, String androidId, String facturer, String userId) {
        PushDevice d = new PushDevice();
        d.pushType = pushType;
        d.pushId = pushId;
        d.androidId = androidId;
        d.facturer = facturer;
        d.userId = userId;
        d.time = System.currentTimeMillis();
        pushDevices.put(pushType + "/" + androidId, d);
        return d;
    }

    // ---- follows ----

    public Set<String> followingOf(String userId) {
        return following.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public List<String> fansOf(String userId) {
        return following.entrySet().stream().filter(e -> e.getValue().contains(userId))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    public boolean follows(String a, String b) {
        return a != null && followingOf(a).contains(b);
    }

    /** Returns whether anything changed; a new follow sends a message to the followed user. */
    public boolean follow(String a, String b, boolean on) {
        boolean changed = on ? followingOf(a).add(b) : followingOf(a).remove(b);
        if (changed && on) {
            message(b, a, 5, null, "新增关注", users.get(a).nickName + " 关注了你");
        }
        return changed;
    }

    /** How the viewer relates to the user, as the app reads sourceFollow: 0 the viewer does not follow, 1 the viewer follows, 2 both follow. */
    public int followStatus(String viewer, String userId) {
        boolean out = follows(viewer, userId), in = follows(userId, viewer);
        return out && in ? 2 : out ? 1 : 0;
    }

    // ---- blacklist ----

    public Set<String> blacklistOf(String userId) {
        return blacklist.getOrDefault(userId, Set.of());
    }

    public void block(String userId, String other, boolean on) {
        Set<String> ids = blacklist.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (on) {
            ids.add(other);
        } else {
            ids.remove(other);
        }
    }

    // ---- likes (digs) ----

    static String digType(String digType) {
        return digType == null || "1004".equals(digType) ? "1002" : digType;
    }

    public boolean digged(String userId, String digType, String contentId) {
        String t = digType(digType);
        return userId != null && digs.stream().anyMatch(d -> d.userId.equals(userId)
                && d.digType.equals(t) && d.contentId.equals(contentId));
    }

    public long digCount(String digType, String contentId) {
        String t = digType(digType);
        return digs.stream().filter(d -> d.digType.equals(t) && d.contentId.equals(contentId)).count();
    }

    /** The content ids that the user digged with this type, newest first. */
    public List<String> diggedBy(String userId, String digType) {
        String t = digType(digType);
        List<String> ids = digs.stream().filter(d -> d.userId.equals(userId) && d.digType.equals(t))
                .sorted(Comparator.comparingLong((Dig d) -> d.time).reversed())
                .map(d -> d.contentId).collect(Collectors.toList());
        return ids;
    }

    /** A like of an answer or a comment sends a message to its author. */
    public boolean dig(String userId, String digType, String contentId, boolean on) {
        String t = digType(digType);
        if (on == digged(userId, t, contentId)) {
            return false;
        }
        if (!on) {
            digs.removeIf(d -> d.userId.equals(userId) && d.digType.equals(t) && d.contentId.equals(contentId));
            return true;
        }
        Dig d = new Dig();
        d.userId = userId;
        d.digType = t;
        d.contentId = contentId;
        d.time = System.currentTimeMillis() + digs.size();
        digs.add(d);
        if ("1002".equals(t)) {
            Answer a = answers.get(contentId);
            Comment c = comments.get(contentId);
            String owner = a != null ? a.userId : c != null ? c.userId : null;
            if (owner != null) {
                message(owner, userId, 3, a != null ? a.id : c.mediaId, "收到赞",
                        users.get(userId).nickName + (a != null ? " 赞了你的回答" : " 赞了你的评论"));
            }
        }
        return true;
    }

    // ---- questions, answers, comments ----

    /** The answers of a question, newest first. */
    public List<Answer> answersOf(String questionId) {
        return answers.values().stream().filter(a -> a.questionId.equals(questionId))
                .sorted(Comparator.comparingLong((Answer a) -> a.createTime).reversed())
                .collect(Collectors.toList());
    }

    public Question addQuestion(String userId, String title, String description, String categoryId) {
        Question q = new Question();
        q.id = nextId();
        q.userId = userId;
        q.title = title;
        q.description = description == null ? "" : description;
        q.categoryId = categoryId;
        q.createTime = System.currentTimeMillis();
        questions.put(q.id, q);
        return q;
    }

    /** Top-level comments (tid null) or the replies under one, newest first. */
    public List<Comment> commentsOf(String mediaId, String topId) {
        return comments.values().stream().filter(c -> c.mediaId.equals(mediaId)
                        && (topId == null ? c.tid == null : topId.equals(c.tid)))
                .sorted(Comparator.comparingLong((Comment c) -> c.createTime).reversed())
                .collect(Collectors.toList());
    }

    public long commentCount(String mediaId) {
        return comments.values().stream().filter(c -> c.mediaId.equals(mediaId)).count();
    }

    /** replyTo: a comment id, or null. Sends a message to the answer's author or the replied user. */
    public Comment addComment(String userId, String mediaId, String content, String replyTo) {
        Comment parent = replyTo == null ? null : comments.get(replyTo);
        Comment c = new Comment();
        c.id = nextId();
        c.mediaId = mediaId;
        c.userId = userId;
        c.content = content;
        c.createTime = System.currentTimeMillis() + comments.size();
        if (parent != null) {
            c.pid = parent.id;
            c.tid = parent.tid != null ? parent.tid : parent.id;
            c.toUserId = parent.userId;
        }
        comments.put(c.id, c);
        Answer a = answers.get(mediaId);
        String to = parent != null ? parent.userId : a != null ? a.userId : null;
        if (to != null) {
            message(to, userId, 4, mediaId, parent != null ? "回复了你的评论" : "评论了你的回答", content);
        }
        return c;
    }

    /** Removes the comment and its replies. */
    public void deleteComment(String cmtId) {
        comments.values().removeIf(c -> c.id.equals(cmtId) || cmtId.equals(c.tid) || cmtId.equals(c.pid));
    }

    // ---- messages ----

    public Message message(String receiverId, String senderId, int group, String mediaId, String title, String content) {
        if (receiverId == null || receiverId.equals(senderId)) {
            return null;
        }
        Message m = new Message();
        m.id = nextId();
        m.receiverId = receiverId;
        m.senderId = senderId;
        m.group = group;
        m.mediaId = mediaId;
        m.title = title;
        m.content = content;
        m.createTime = System.currentTimeMillis() + messages.size();
        messages.add(0, m);
        return m;
    }

    /** The user's messages, newest first; group 0 = all. */
    public List<Message> messagesOf(String userId, int group) {
        return messages.stream().filter(m -> m.receiverId.equals(userId) && (group == 0 || m.group == group))
                .collect(Collectors.toList());
    }

    // ---- browsing history ----

    /** user id -> the answers the user opened, the last opened first. */
    public final Map<String, List<String>> history = new LinkedHashMap<>();

    public List<String> historyOf(String userId) {
        return history.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** An opened answer goes to the head of the user's history (once). */
    public void browse(String userId, String answerId) {
        List<String> ids = historyOf(userId);
        ids.remove(answerId);
        ids.add(0, answerId);
    }
}
