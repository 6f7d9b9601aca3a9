/*
 * Pairs an int publish status with a PublishInfo that stays null until setInfo is called.
 */
package app.upload.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PublishState {
    private int status;
    private PublishInfo info;

    public PublishState(@StateFlag int status) {
        this.status = status;
    }

    public PublishInfo getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public void setInfo(PublishInfo info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Source retention means the annotation is gone after compiling and checks nothing at run
     * time. setStatus is not annotated and takes any int besides 1, 0 and -1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateFlag {
        int STATE_ON = 1;
        int STATE_OFF = 0;
        int STATE_UNKNOWN = -1;
    }
}
