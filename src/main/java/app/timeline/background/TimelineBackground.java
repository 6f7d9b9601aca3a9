package app.timeline.background;

import com.yixia.know.video.record.R;

/**
 * Every instance starts with this colour, including the one from createNone, which never sets it.
 */
public class TimelineBackground {
    private int backgroundRes;
    private String backgroundUrl;
    private String name;
    private String voiceId;
    /**
     * Stored as a "#RRGGBB" string.
     */
    private String backgroundColor = "#627883";

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getName() {
        return name;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setBackgroundColor(String str) {
        this.backgroundColor = str;
    }

    public void setBackgroundRes(int i) {
        this.backgroundRes = i;
    }

    public void setBackgroundUrl(String str) {
        this.backgroundUrl = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setVoiceId(String str) {
        this.voiceId = str;
    }

    // The "no effect" entry shown first in the timeline effect list.
    public static TimelineBackground createNone() {
        TimelineBackground timelineBackground = new TimelineBackground();
        timelineBackground.setBackgroundRes(R.mipmap.none);
        // Only the resource and name are set here; URL and voice ID stay null, so readers of this
        // entry must accept null.
        timelineBackground.setName("timeline_fx_none");
        return timelineBackground;
    }
}
