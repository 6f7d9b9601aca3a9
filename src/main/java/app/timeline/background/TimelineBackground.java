/*
 * Holds one timeline background choice: a drawable resource id, an optional URL, a display name, a
 * voice id and a hex color string. Only plain getters and setters read or change these fields, so
 * any caller may overwrite any of them. The static factory builds the ready-made "none" entry.
 */
package app.timeline.background;

import com.yixia.know.video.record.R;

public class TimelineBackground {
    /**
     * An int field starts at 0 until setBackgroundRes is called.
     */
    private int backgroundRes;
    private String backgroundUrl;
    private String name;
    private String voiceId;
    /**
     * Every new instance starts with this hex color until setBackgroundColor replaces it.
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

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    // The "no effect" entry shown first in the timeline effect list.
    public static TimelineBackground createNone() {
        TimelineBackground timelineBackground = new TimelineBackground();
        timelineBackground.setBackgroundRes(R.mipmap.none);
        timelineBackground.setName("timeline_fx_none");
        // Only the resource and name are set here, so the URL and voice id stay null and the color
        // keeps its default.
        return timelineBackground;
    }
}
