/*
 * Updates profile fields at /user/user/updateUser and parses the returned UserBean. putUserFields
 * copies a caller's map into request parameters.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.UserBean;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;

public class UpdateUserRequest extends BaseRequest<UserBean> {

    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<UserBean>>(){}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    public void putUserFields(Map<String, String> userFields) {
        // A null or empty map adds nothing. Otherwise every key becomes a parameter name as given,
        // and entries are added in the map's iteration order.
        if (userFields != null && userFields.size() > 0) {
            for (Map.Entry<String, String> entry : userFields.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                addParam(key, value);
            }
        }
    }

    @Override
    public String getApiPath() {
        return "/user/user/updateUser";
    }
}
