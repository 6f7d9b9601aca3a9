package app.message.model;

import com.google.gson.annotations.SerializedName;

/**
 * A message group of the messages page: its name and icon, its last message and sender, the count
 * of unread messages and the page it opens.
 */
public class AnswerInfo {

    @SerializedName("groupId")
    private int groupId;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    /** The group's unread messages (the row's badge); callers also read it as unreadCount. */
    @SerializedName("count")
    private int count;

    @SerializedName("jumpUrl")
    private String jumpUrl;

    @SerializedName("message")
    private LastMessage message;

    @SerializedName("author")
    private AuthorInfo author;

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public int getUnreadCount() {
        return count;
    }

    public void setUnreadCount(int unreadCount) {
        this.count = unreadCount;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /** The page the group opens, as the group list reads it. */
    public String getLink() {
        return jumpUrl;
    }

    public LastMessage getMessage() {
        return message;
    }

    public AuthorInfo getAuthor() {
        return author;
    }

    /**
     * The last message of the group.
     */
    public static class LastMessage {

        @SerializedName("title")
        private String title;

        @SerializedName("content")
        private String content;

        @SerializedName("createTime")
        private long createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
