/*
 * Logs in with a third-party account at /user/passport/openLogin and parses a MemberBean.
 * putOpenLoginParams supplies the platform type, code, device type, access token and openId.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.MemberBean;

import java.io.Reader;
import java.lang.reflect.Type;

public class OpenLoginRequest extends BaseRequest<MemberBean> {

    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<MemberBean>>(){}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    /**
     * The code comes before type in the argument order, but type is added first. Callers must
     * match arguments by position and not by key order.
     */
    public void putOpenLoginParams(String code, String type, String device,
                                   String accessToken, String openId) {
        addParam("type", type);
        addParam("code", code);
        addParam("deviceType", device);
        addParam("accessToken", accessToken);
        addParam("openId", openId);
    }

    @Override
    public String getApiPath() {
        return "/user/passport/openLogin";
    }
}
