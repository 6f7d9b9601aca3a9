/*
 * Sends the given password to the continueUse path and parses the reply into an ApiResponse
 * carrying a TeenagerAccount. The path prefix differs from the /user/teenager prefix used by the
 * other teenager requests.
 */
package teenager.core.api;

import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request2.BaseRequest;

import teenager.core.bean.TeenagerAccount;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class ContinueUseRequest extends BaseRequest<TeenagerAccount> {

    public ContinueUseRequest(String password) {
        addParam("password", password);
    }

    /**
     * Declares no checked exceptions, so only unchecked Gson errors can escape.
     */
    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<TeenagerAccount>>() {
        }.getType();
        result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/miaopai/teenager/continueUse";
    }
}
