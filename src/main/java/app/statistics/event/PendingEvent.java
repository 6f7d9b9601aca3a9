/*
 * Immutable pair of an event type and its JSON text, held by StatisticsClient until the service
 * connects.
 */
package app.statistics.event;

public class PendingEvent {

    // 消息类型
    private final int level;
    // 消息内容
    private final String message;

    public PendingEvent(int level, String message) {
        this.level = level;
        this.message = message;
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

}
