package data.event;

/**
 * EventBus event: a number (the comment count) of one media changed.
 */
public class MediaRef {

    private String mediaId;

    private long number;

    public String getMediaId() {
        return mediaId;
    }

    public long getNumber() {
        return number;
    }
}
