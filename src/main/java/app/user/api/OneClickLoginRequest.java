/*
 * Performs the phone-based one-click login at /user/passport/oneClickLogin and parses a
 * MemberBean. The only parameter set here is the phone number.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.MemberBean;

import java.io.Reader;
import java.lang.reflect.Type;

public class OneClickLoginRequest extends BaseRequest<MemberBean> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<MemberBean>>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    public void putPhone(String phone) {
        addParam("phone", phone);
    }

    @Override
    public String getApiPath() {
        return "/user/passport/oneClickLogin";
    }
}
