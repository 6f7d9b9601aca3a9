package lib.module.video.record.core.util.data;

import com.meicam.sdk.NvsVideoResolution;

import java.util.ArrayList;

/**
 * The edit session's data, shared by the record, edit, cover and publish screens: the media
 * picked, the aspect ratio flag, the output resolution, the trims, the filter and the dubbed clips.
 */
public class EditDataManager {
    private static final EditDataManager INSTANCE = new EditDataManager();

    private ArrayList<MediaItem> mediaItems = new ArrayList<>();
    private NvsVideoResolution resolution;
    private int ratio;
    private ArrayList<TrimClip> trimClips = new ArrayList<>();
    private ClipFilter clipFilter;
    private ArrayList<ClipInfo> clipInfos;

    public static EditDataManager getInstance() {
        return INSTANCE;
    }

    /** Starts a new session: no media, no ratio, no resolution. */
    public void clear() {
        mediaItems = new ArrayList<>();
        resolution = null;
        ratio = 0;
        trimClips = new ArrayList<>();
        clipFilter = null;
        clipInfos = null;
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

    public ArrayList<TrimClip> getTrimClips() {
        return trimClips;
    }

    public ClipFilter getClipFilter() {
        return clipFilter;
    }

    public void setClipFilter(ClipFilter clipFilter) {
        this.clipFilter = clipFilter;
    }

    public ArrayList<ClipInfo> getClipInfos() {
        return clipInfos;
    }

    public void setClipInfos(ArrayList<ClipInfo> clipInfos) {
        this.clipInfos = clipInfos;
    }

    /** The settings a timeline takes beside its clips and filter: the dubbed clips. */
    public ArrayList<ClipInfo> getEditSettings() {
        return clipInfos;
    }
}
