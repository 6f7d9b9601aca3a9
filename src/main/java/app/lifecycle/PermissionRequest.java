/*
 * Contract for a permission check that is given a Context or Activity through chained calls and
 * then answers isGranted.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

public interface PermissionRequest {

    PermissionRequest withContext(Context context) throws Exception;

    PermissionRequest withActivity(Activity activity) throws Exception;

    boolean isGranted();
}
