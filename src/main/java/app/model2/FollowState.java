/*
 * Mutable holder for one user's follow state: an ID, the user bean, the follow flag, the follower
 * count and a byUser flag.
 */
package app.model2;

import com.yixia.module.common.bean.UserBean;

public class FollowState {
    private String id;
    private UserBean userBean;
    private boolean follow;
    private long followers;
    private boolean byUser;

    public FollowState() {
    }

    public long getFollowers() {
        return followers;
    }

    public String getId() {
        return id;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public boolean isByUser() {
        return byUser;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setByUser(boolean byUser) {
        this.byUser = byUser;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setFollowers(long followers) {
        this.followers = followers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    /**
     * This constructor leaves byUser false and does not check that id matches the bean's user ID.
     */
    public FollowState(String id, boolean isFollow, long followers, UserBean userBean) {
        this.id = id;
        follow = isFollow;
        this.followers = followers;
        this.userBean = userBean;
    }
    public FollowState(UserBean userBean, boolean isFollow, long followers, boolean byUser) {
        // The ID is taken from the bean, so a null userBean throws a NullPointerException here.
        this.id = userBean.getUserId();
        this.userBean = userBean;
        follow = isFollow;
        this.followers = followers;
        this.byUser = byUser;
    }
}
