/*
 * Logs in with a phone number and SMS code at /user/passport/loginByPhone and parses a MemberBean.
 */
package app.user.api;

import android.util.Base64;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.MemberBean;

import java.io.Reader;
import java.lang.reflect.Type;

public class PhoneLoginRequest extends BaseRequest<MemberBean> {

    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<MemberBean>>(){}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    /**
     * For phone "13800000000" and code "1234", the JSON is {"phone":"13800000000","code":"1234"}.
     * It is then Base64-encoded and sent as bd alongside the plain phone and code.
     */
    public void putPhoneLoginParams(String phone, String code, String deviceType) {
        // "bd" carries the phone and code again as Base64-encoded JSON
        JsonObject json = new JsonObject();
        json.addProperty("phone", phone);
        json.addProperty("code", code);
        // getBytes uses the platform default charset. Base64.DEFAULT adds line breaks to its
        // output, so bd can contain newlines.
        String bd = Base64.encodeToString(json.toString().getBytes(), Base64.DEFAULT);

        addParam("phone", phone);
        addParam("code", code);
        addParam("bd", bd);
        addParam("deviceType", deviceType);
    }

    @Override
    public String getApiPath() {
        return "/user/passport/loginByPhone";
    }
}
