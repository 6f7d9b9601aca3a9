/*
 * Pairs an int level with its title; the constructor sets both and the setters replace them.
 */
package teenager.bean;

public class LevelInfo {

    /**
     * Shared ceiling for level values, exposed as a public constant for callers to compare
     * against.
     */
    public static final int MAX_LEVEL = 100;

    private int level;

    private String title;

    public LevelInfo(int level, String title) {
        this.level = level;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
