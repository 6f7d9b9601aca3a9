package lib.module.video.record.core.util.data;

import com.meicam.sdk.NvsVideoResolution;

import java.util.ArrayList;

/**
 * The edit session's data, shared by the record, edit, cover and publish screens: the media
 * picked, the aspect ratio flag and the output resolution.
 */
public class EditDataManager {
    private static final EditDataManager INSTANCE = new EditDataManager();

    private ArrayList<MediaItem> mediaItems = new ArrayList<>();
    private NvsVideoResolution resolution;
    private int ratio;

    public static EditDataManager getInstance() {
        return INSTANCE;
    }

    /** Starts a new session: no media, no ratio, no resolution. */
    public void clear() {
        mediaItems = new ArrayList<>();
        resolution = null;
        ratio = 0;
    }

    public ArrayList<MediaItem> getMediaItems() {
        return mediaItems;
    }

    public NvsVideoResolution getResolution() {
        return resolution;
    }

    public int getRatio() {
        return ratio;
    }

    public void setMediaItems(ArrayList<MediaItem> mediaItems) {
        this.mediaItems = mediaItems;
    }

    public void setResolution(NvsVideoResolution resolution) {
        this.resolution = resolution;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
