// Host stand-in (Robolectric binds no service by itself): bindService creates the app's own service that the manifest declares, once, and hands its onBind binder to the connection, as Android does.
package stubhost;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowBindingContextImpl extends ShadowContextImpl {
    private static final Map<ComponentName, IBinder> BOUND = new HashMap<>();
    private static Application boundFor;

    @Override
    @Implementation
    protected boolean bindService(Intent intent, ServiceConnection conn, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        if (app != boundFor) {
            BOUND.clear();
            boundFor = app;
        }
        ComponentName component = intent.getComponent();
        if (component != null && component.getPackageName().equals(app.getPackageName())) {
            try {
                app.getPackageManager().getServiceInfo(component, 0);
                IBinder binder = BOUND.get(component);
                if (binder == null) {
                    Service service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class), intent)
                            .create().get();
                    binder = service.onBind(intent);
                    BOUND.put(component, binder);
                }
                Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException notDeclared) {
                // not the app's declared service: Robolectric's own answer
            }
        }
        return super.bindService(intent, conn, flags);
    }
}
