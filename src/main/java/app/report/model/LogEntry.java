/*
 * Immutable log record of a level, an action string and a message of any type; all three are fixed
 * in the constructor and only read afterwards.
 */
package app.report.model;

public class LogEntry {

    private final int level;
    private final String action;
    private final Object msg;

    public LogEntry(int level, String action, Object msg) {
        this.level = level;
        this.action = action;
        this.msg = msg;
    }

    public String getAction() {
        return action;
    }

    public int getLevel() {
        return level;
    }

    public Object getMsg() {
        return msg;
    }

}
