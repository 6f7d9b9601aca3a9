/*
 * Logs in with a phone number and password at /user/login/loginByPasswd and parses a UserBean.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.UserBean;

import java.io.Reader;
import java.lang.reflect.Type;

public class PasswordLoginRequest extends BaseRequest<UserBean> {

    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<UserBean>>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    /**
     * The password is sent under the key passwd, exactly as given, with no encoding here.
     */
    public void putCredentials(String phone, String password) {
        addParam("phone", phone);
        addParam("passwd", password);
    }

    @Override
    public String getApiPath() {
        return "/user/login/loginByPasswd";
    }
}
