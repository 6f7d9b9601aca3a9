/*
 * Checks whether the app runs inside a cloned or dual-app environment. The result is true when the
 * process user is not the system user (API 23 and up), or when the activity or package service
 * object from the hidden ServiceManager is not exactly android.os.BinderProxy. The answer is
 * cached per instance.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import java.lang.reflect.Method;

public class VirtualEnvChecker {
    private final String TAG = "VirtualApkChecker";
    private boolean checked;
    private boolean result;

    /***
     * 简单的检查当前程序是不是运行于双开中
     */
    public boolean isVirtual(Context context) {
        // Computed once per instance; later calls return the stored answer.
        if (!checked) {
            // The binder check runs only when the user check returns false.
            result = isNonSystemUser(context) || detectBinderProxy();
            checked = true;
        }
        return result;
    }

    private boolean detectBinderProxy() {

        Object activity = getService(Context.ACTIVITY_SERVICE);
        Object pm = getService("package");
        // If either service can't be obtained, the binder check reports false.
        if (activity == null || pm == null) {
            return false;
        }

        try {
            Class<?> BinderProxy = Class.forName("android.os.BinderProxy");
            // True if either object's class differs from BinderProxy, by name or by identity.
            return !activity.getClass().getName().equals("android.os.BinderProxy") ||
                    activity.getClass() != BinderProxy ||
                    !pm.getClass().getName().equals("android.os.BinderProxy") ||
                    pm.getClass() != BinderProxy;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private boolean isNonSystemUser(Context context) {
        // Below API 23 the user check reports false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        //非系统用户=分身
        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (um != null) {
            return !um.isSystemUser();
        }
        return false;
    }

    private Object getService(String service) {
        try {
            Class<?> ServiceManager = Class.forName("android.os.ServiceManager");
            Method getService = ServiceManager.getMethod("getService", String.class);
            // getService is static, so it is invoked with a null receiver; any reflection failure
            // gives null.
            return getService.invoke(null, service);
        } catch (Exception e) {
            return null;
        }
    }
}
