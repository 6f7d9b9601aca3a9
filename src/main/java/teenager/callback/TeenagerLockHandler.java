/*
 * Permission check that never reports as granted; passing it an activity shows today's reminder
 * through TeenagerModeManager, while a plain context is accepted and ignored.
 */
package teenager.callback;

import android.app.Activity;
import android.content.Context;

import app.lifecycle.PermissionRequest;
import teenager.ui.TeenagerModeManager;

public class TeenagerLockHandler implements PermissionRequest {

    @Override
    public PermissionRequest withContext(Context context) throws Exception {
        return this;
    }

    @Override
    public PermissionRequest withActivity(Activity activity) throws Exception {
        TeenagerModeManager.getInstance().showTodayReminder(activity);
        return this;
    }

    @Override
    public boolean isGranted() {
        // Returns false on every call, whichever of the with methods ran before.
        return false;
    }
}
