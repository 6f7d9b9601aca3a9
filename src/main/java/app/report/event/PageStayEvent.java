/*
 * Gson payload for the time spent on one page, built when the page is left. The constructor takes
 * the start time from the caller, stamps exitAt with the current time and derives exitTime from
 * the two. It also sets exitType from whether the page was exited or moved to the background.
 */
package app.report.event;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageStayEvent {

    @SerializedName("page")
    private String page;
    @SerializedName("startAt")
    private long startAt;
    @SerializedName("exitAt")
    private long exitAt;
    @SerializedName("exitType")
    private @ExitTypeDef
    int exitType;
    @SerializedName("exitTime")
    private long exitTime;

    /**
     * exitType becomes 1 (TYPE_EXIT) when isExit is true and 2 (TYPE_BACKGROUND) otherwise.
     */
    public PageStayEvent(boolean isExit, long startTime, Activity activity) {
        exitType = isExit ? 1 : 2;
        startAt = startTime;
        exitAt = System.currentTimeMillis();
        // Milliseconds on the page, for example startTime 1000 and a current time of 4500 give
        // 3500; a startTime later than now would give a negative value.
        exitTime = exitAt - startAt;
        this.page = activity == null ? null : activity.getClass().getSimpleName();
    }

    public long getExitAt() {
        return exitAt;
    }

    public long getExitTime() {
        return exitTime;
    }

    public @ExitTypeDef
    int getExitType() {
        return exitType;
    }

    public String getPage() {
        return page;
    }

    public long getStartAt() {
        return startAt;
    }

    /**
     * Changing exitAt or startAt after construction does not recompute exitTime, so all three must
     * be set together to stay consistent.
     */
    public void setExitAt(long exitAt) {
        this.exitAt = exitAt;
    }

    public void setExitTime(long exitTime) {
        this.exitTime = exitTime;
    }

    public void setExitType(@ExitTypeDef int exitType) {
        this.exitType = exitType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    /**
     * 退出类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExitTypeDef {
        int TYPE_EXIT = 1;
        int TYPE_BACKGROUND = 2;
    }
}
