/*
 * Calls /user/passport/unbind, the same path as UnbindPassportRawRequest, but parses the reply as
 * ApiResponse<Boolean> with GsonFactory.gson.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class UnbindPassportRequest extends BaseRequest<Boolean> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<Boolean>>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/passport/unbind";
    }
}
