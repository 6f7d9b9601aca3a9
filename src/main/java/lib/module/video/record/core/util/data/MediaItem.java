package lib.module.video.record.core.util.data;

/**
 * A media file picked for editing.
 */
public class MediaItem {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getFilePath() {
        return path;
    }
}
