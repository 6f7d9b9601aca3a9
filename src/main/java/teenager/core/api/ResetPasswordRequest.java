/*
 * Sends the old and new passwords to /user/teenager/resetPwd as oldPassword and password. It
 * parses the reply into an ApiResponse carrying a ModeInfoBean, using the shared GSON from
 * BaseHttpTask.
 */
package teenager.core.api;

import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request2.BaseRequest;

import com.yixia.module.teenager.core.bean.ModeInfoBean;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class ResetPasswordRequest extends BaseRequest<ModeInfoBean> {
    public ResetPasswordRequest(String oldPwd, String pwd) {
        addParam("oldPassword", oldPwd);
        addParam("password", pwd);
    }

    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<ModeInfoBean>>() {
        }.getType();
        result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/teenager/resetPwd";
    }
}
