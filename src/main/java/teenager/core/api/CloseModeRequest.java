/*
 * Sends the given password to /user/teenager/close and parses the reply into an ApiResponse
 * carrying a TeenagerResponse.
 */
package teenager.core.api;

import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request2.BaseRequest;

import teenager.core.bean.TeenagerResponse;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class CloseModeRequest extends BaseRequest<TeenagerResponse> {

    public CloseModeRequest(String pwd) {
        addParam("password", pwd);
    }

    /**
     * Declares no checked exceptions, so only unchecked Gson parse errors can leave this method.
     */
    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<TeenagerResponse>>() {
        }.getType();
        result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/teenager/close";
    }
}
