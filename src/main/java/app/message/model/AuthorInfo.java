package app.message.model;

import com.google.gson.annotations.SerializedName;

/**
 * The sender of a message, and whether the viewer follows them.
 */
public class AuthorInfo {

    @SerializedName("userId")
    private String userId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("addTime")
    private long addTime;

    @SerializedName("followState")
    private int followState;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
