/*
 * Calls /user/login/forgetPasswd and parses the reply as a raw ApiResponse. Parameters come only
 * from the inherited addParam.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class ForgetPasswordRequest extends BaseRequest {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/login/forgetPasswd";
    }
}
