/*
 * Builds the request that registers this device's push id with the server at
 * /user/push/bindDevice. The constructor fills every form parameter once, from the push id and
 * type, the device manufacturer, system helper values and the app version. parseBody then turns
 * the reply into an ApiResponse with no type argument and stores it in the inherited result field.
 */
package push;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.AppConstants;
import app.helper.DeviceUtils;
import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request2.BaseRequest;

import com.lanveto.util.SystemUitl;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class BindDeviceRequest extends BaseRequest {
    public BindDeviceRequest(String pushType, String pushId, Context context) {
        addParam("pushID", pushId);
        Log.e("bindDeviceTask", pushType);
        addParam("pushType", pushType);
        String facturer = Build.MANUFACTURER;
        // Manufacturer names are matched ignoring case; five known names map to codes 1 to 5, and
        // any other manufacturer sends -1.
        if (facturer.equalsIgnoreCase("huawei")) {
            addParam("pSysType", "1");
        } else if (facturer.equalsIgnoreCase("xiaomi")) {
            addParam("pSysType", "2");
        } else if (facturer.equalsIgnoreCase("meizu")) {
            addParam("pSysType", "3");
        } else if (facturer.equalsIgnoreCase("vivo")) {
            addParam("pSysType", "4");
        } else if (facturer.equalsIgnoreCase("oppo")) {
            addParam("pSysType", "5");
        } else {
            addParam("pSysType", "-1");
        }
        addParam("facturer", facturer);
        addParam("pHMSApi", String.valueOf(SystemUitl.getHWEmuiApiLevel()));
        addParam("pHMSVcode", String.valueOf(SystemUitl.getHMSVersionCode(context)));
        addParam("vApp", String.valueOf(AppConstants.versionCode));
        addParam("country", "CN");
        // The androidID parameter is filled from DeviceUtils.getImei.
        addParam("androidID", DeviceUtils.getImei(context));
    }

    @Override
    public void parseBody(Reader r) throws Exception {
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        // Uses the shared GSON instance from BaseHttpTask; the raw TypeToken leaves the payload
        // type unspecified.
        result = (ApiResponse) BaseHttpTask.GSON.fromJson(r, type);
    }

    @Override
    public String getApiPath() {
        return "/user/push/bindDevice";
    }
}
