/*
 * Fetches real-name authentication info from /user/user/userAuthInfo into a RealNameInfo. No
 * parameter helper is defined here.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import teenager.bean.RealNameInfo;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class UserAuthInfoRequest extends BaseRequest<RealNameInfo> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<RealNameInfo>>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/user/userAuthInfo";
    }
}
