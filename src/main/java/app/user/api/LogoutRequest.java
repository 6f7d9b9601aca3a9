/*
 * Signs out through /user/passport/logout and parses the reply as ApiResponse<Object>. The caller
 * supplies the device type through putDeviceType.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class LogoutRequest extends BaseRequest<Object> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<Object>>(){}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    /**
     * The device type is passed through as given, unlike BindRequest's fixed value.
     */
    public void putDeviceType(String deviceType) {
        addParam("deviceType", deviceType);
    }

    @Override
    public String getApiPath() {
        return "/user/passport/logout";
    }
}
