/*
 * Loads a user's space data from /user/user/space into a UserAccount. putUserId chooses whose
 * space is requested.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import teenager.bean.UserAccount;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class UserSpaceRequest extends BaseRequest<UserAccount> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<UserAccount>>(){}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    public void putUserId(String userId) {
        addParam("userId", userId);
    }

    @Override
    public String getApiPath() {
        return "/user/user/space";
    }
}
