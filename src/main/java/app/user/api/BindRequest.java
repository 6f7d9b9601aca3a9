/*
 * Prepares the request that binds a third-party account at /user/passport/bind. A caller fills its
 * parameters with one of the two put methods. parseBody then reads the reply into a raw
 * ApiResponse, so the data it holds has no declared type.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class BindRequest extends BaseRequest {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    public void putBindParams(String thirdPlatform, String code, String accessToken,
                              String openId, String smsCode) {
        addParam("type", thirdPlatform);
        addParam("code", code);
        // deviceType is fixed to "4" here, where OpenLoginRequest takes it from the caller.
        addParam("deviceType", "4");
        addParam("accessToken", accessToken);
        addParam("openId", openId);
        // The smsCode argument goes out under the key smsType.
        addParam("smsType", smsCode);
    }

    public void putBindParamsWithTask(String thirdPlatform, String code, String accessToken,
                                      String openId, String smsCode, boolean completeUserInfo) {
        addParam("type", thirdPlatform);
        addParam("code", code);
        addParam("deviceType", "4");
        addParam("accessToken", accessToken);
        addParam("openId", openId);
        // completeUserInfo becomes "1" for true and "0" for false.
        addParam("isTask", completeUserInfo ? "1" : "0");
    }

    @Override
    public String getApiPath() {
        return "/user/passport/bind";
    }
}
