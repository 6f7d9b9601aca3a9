/*
 * Request to /user/teenager/checkPwd. It adds no parameters of its own and parses the reply into
 * an ApiResponse whose data is a ModeInfoBean, using the shared GSON from BaseHttpTask.
 */
package teenager.core.api;

import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request2.BaseRequest;

import com.yixia.module.teenager.core.bean.ModeInfoBean;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class CheckPwdRequest extends BaseRequest<ModeInfoBean> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<ModeInfoBean>>() {
        }.getType();
        result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/teenager/checkPwd";
    }

}
