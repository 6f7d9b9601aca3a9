package app.message.model;

import com.google.gson.annotations.SerializedName;

/**
 * The sender of a message, and whether the viewer follows them (followState: 0 neither, 1 the
 * viewer follows them, 2 they follow the viewer, 3 both).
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

    /** The same id, as the follow list reads it. */
    public String getUid() {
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

    /** The same state, as the follow row reads it. */
    public int getFollowStatus() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
