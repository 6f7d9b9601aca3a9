package com.app.video.edit.core.fragment.data;

import java.util.ArrayList;

import lib.module.video.record.core.util.data.MediaItem;

/**
 * The trim screen's data: the clips, the one being trimmed, and the range kept (in and out
 * point on the timeline, microseconds; both 0: the whole timeline).
 */
public class TrimDataManager {
    private static final TrimDataManager INSTANCE = new TrimDataManager();

    private ArrayList<MediaItem> clips = new ArrayList<>();
    private int trimIndex;
    private long trimIn;
    private long trimOut;

    public static TrimDataManager getInstance() {
        return INSTANCE;
    }

    public void setClips(ArrayList<MediaItem> clips) {
        this.clips = clips;
    }

    public void setTrimIndex(int trimIndex) {
        this.trimIndex = trimIndex;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrim(long trimIn, long trimOut) {
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    public void clear() {
        clips = new ArrayList<>();
        trimIndex = 0;
        trimIn = 0;
        trimOut = 0;
    }
}
