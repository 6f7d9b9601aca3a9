/*
 * Calls /user/passport/unbind and parses a raw ApiResponse with GsonHolder.GSON rather than
 * GsonFactory.gson.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.core.lib.util.json.GsonHolder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class UnbindPassportRawRequest extends BaseRequest {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse>() {}.getType();
        result = GsonHolder.GSON.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/passport/unbind";
    }
}
