package library.event;

/**
 * EventBus event: a media's "up" (endorse) state and count changed.
 */
public class LikeEvent {

    private String id;

    private int up;

    private long upNum;

    public String getId() {
        return id;
    }

    public int getUp() {
        return up;
    }

    public long getUpNum() {
        return upNum;
    }
}
