/*
 * Mutable holder for one item's like state: an ID, the like flag, the like count and a byUser
 * flag.
 */
package app.model2;

public class LikeState {
    private String id;
    private boolean like;
    private long likeCount;
    private boolean byUser;

    public LikeState() {
    }

    public String getId() {
        return id;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public boolean isByUser() {
        return byUser;
    }

    public boolean isLike() {
        return like;
    }

    public void setByUser(boolean byUser) {
        this.byUser = byUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * byUser stays false with this constructor; use the four-argument form to set it.
     */
    public LikeState(String id, boolean isLike, long likeCount) {
        this.id = id;
        this.like = isLike;
        this.likeCount = likeCount;
    }

    public LikeState(String id, boolean isLike, long likeCount, boolean byUser) {
        this.id = id;
        this.like = isLike;
        this.likeCount = likeCount;
        this.byUser = byUser;
    }
}
