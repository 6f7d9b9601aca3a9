/*
 * Asks the user to turn on notifications when they are disabled. withContext records whether
 * notifications are off, and withActivity shows the dialog only if that flag is set, so
 * withContext must run first. isGranted returns the same flag.
 */
package app.setup;

import androidx.appcompat.app.AppCompatDialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.yixia.know.R;

import app.lifecycle.PermissionRequest;
import app.util.NotificationUtil;

public class NotificationPrompt implements PermissionRequest {

    /**
     * True when notifications are disabled; it stays false until withContext runs, and while false
     * no dialog is shown.
     */
    public boolean isShow=false;

    @Override
    public PermissionRequest withContext(Context context) throws Exception {
           boolean bool = NotificationUtil.areNotificationsEnabled(context);
         this.isShow = !bool;
        return this;
    }

    @Override
    public PermissionRequest withActivity(Activity activity) throws Exception {
        if (this.isShow) {
            View rootView = View.inflate(activity, R.layout.pop_notification_tips_layout, null);
            final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.Dialog);
            dialog.setContentView(rootView);
            // Touching outside does not close the dialog; only its two buttons do.
            dialog.setCanceledOnTouchOutside(false);
            // Both buttons dismiss the dialog; only this one opens the notification settings
            // first.
            rootView.findViewById(R.id.bt_open_notification).setOnClickListener(v -> {
                NotificationUtil.openNotificationSettings(activity);
                dialog.dismiss();
            });
            rootView.findViewById(R.id.cancel_bt).setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
        }
        return this;
    }

    @Override
    public boolean isGranted() {
        return isShow;
    }
}
