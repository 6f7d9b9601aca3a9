/*
 * Immutable pair of an int status and an Activity, both fixed at construction and exposed by
 * getters.
 */
package app.model.activity;

import android.app.Activity;

public class ActivityState {

    private final int status;
    private final Activity activity;

    public ActivityState(int status, Activity activity) {
        this.status = status;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getStatus() {
        return status;
    }
}
