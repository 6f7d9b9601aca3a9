/*
 * Gson payload marking the moment a page starts, with startAt taken from the wall clock when the
 * object is built. The Activity constructor records the page's simple class name and a 0/1 install
 * flag. The deep-link constructor records the link and task id instead, leaves page null and fixes
 * the install flag at 0.
 */
package app.report.event;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageStartEvent {

    @SerializedName("startType")
    private @StartTypeDef
    int startType;
    @SerializedName("page")
    private String page;
    @SerializedName("startAt")
    private long startAt;
    /**
     * Written under the key "event_deep_link", unlike the camelCase keys around it.
     */
    @SerializedName("event_deep_link")
    private String deepLink;
    @SerializedName("taskid")
    private String taskId;
    @SerializedName("newinstall")
    private int newInstall;//1为首次安装

    /**
     * A null activity is accepted and leaves page null; a true isNewInstall becomes 1 and false
     * becomes 0.
     */
    public PageStartEvent(@StartTypeDef int rightType, Activity activity, boolean isNewInstall) {
        startType = rightType;
        startAt = System.currentTimeMillis();
        // getSimpleName drops the package, so two activities with the same class name in different
        // packages report the same page.
        this.page = activity == null ? null : activity.getClass().getSimpleName();
        newInstall = isNewInstall ? 1 : 0;
    }

    /**
     * Used for link launches, where no Activity is passed in, so page is never set here.
     */
    public PageStartEvent(@StartTypeDef int type, String deepLink, String taskId) {
        startType = type;
        this.deepLink = deepLink;
        this.taskId = taskId;
        this.startAt = System.currentTimeMillis();
        newInstall = 0;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public int getNewInstall() {
        return newInstall;
    }

    public String getPage() {
        return page;
    }

    public long getStartAt() {
        return startAt;
    }

    public @StartTypeDef
    int getStartType() {
        return startType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setNewInstall(int newInstall) {
        this.newInstall = newInstall;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setStartType(@StartTypeDef int startType) {
        this.startType = startType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 启动类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StartTypeDef {
        int TYPE_COLD = 1;
        int TYPE_WARM = 2;
        int TYPE_HOT = 3;
        int TYPE_DEEP_LINK = 4;
    }
}
