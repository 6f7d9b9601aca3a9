/*
 * Pairs a media ID with its comment count in a mutable holder; the no-argument constructor leaves
 * the ID null and the count at zero.
 */
package app.model2;

public class MediaCommentCount {

    private String mediaId;
    private long commentNumber;

    public MediaCommentCount() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public long getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(long commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public MediaCommentCount(String mediaId,long commentNumber) {
        this.mediaId = mediaId;
        this.commentNumber = commentNumber;
    }
}
