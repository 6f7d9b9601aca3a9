/*
 * Supplies analytics identifiers for the ids route. Only the user id is computed; the device, app
 * and channel getters return null. init must run before getUserId, because getUserId reads the
 * stored context.
 */
package app.route;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrorel.basic.utils.MD5;
import com.yixia.module.common.core.interfaces.IdsService;

import app.helper.DeviceUtils;

@Route(
        name = "大数据各种埋点需要的东西",
        path = "/home/action/ids"
)
public class DeviceIdService implements IdsService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public String getUserId() {
        // Joins the system id, the trimmed brand and the trimmed model, hashes the result with
        // MD5.md5String and uppercases it, so one device keeps yielding the same id.
        return MD5.md5String(DeviceUtils.getFinalSystemId(context) + Build.BRAND.trim() + Build.MODEL.trim()).toUpperCase();
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getAppId() {
        return null;
    }

    @Override
    public String getChannelId() {
        return null;
    }
}
