package lib.module.video.record.core.util.data;

/**
 * The filter picked for the whole edit: the built-in effect's name, null for none.
 */
public class ClipFilter {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
