/*
 * Logs in as a guest at /user/passport/guestLogin and parses a MemberBean. As a side effect of
 * parsing, it stores the returned passport token in the member manager.
 */
package app.user.api;

import app.manager.Managers;
import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.MemberBean;

import java.io.Reader;
import java.lang.reflect.Type;

public class GuestLoginRequest extends BaseRequest<MemberBean> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<MemberBean>>(){}.getType();
        result = GsonFactory.gson.fromJson(reader, type);

        // The token is updated only when the code is 1 and both the data and its passport are
        // present. Any other reply leaves the stored token as it was.
        if (result.getCode() != 1) {
            return;
        }
        if (result.getData() == null) {
            return;
        }
        if (result.getData().getPassport() == null) {
            return;
        }

        // on success hand the guest passport's token to the member manager
        Managers.getMemberManager().updateAccessToken(result.getData().getPassport().getToken());
    }

    public void putDeviceType(String type) {
        addParam("deviceType", type);
    }

    @Override
    public String getApiPath() {
        return "/user/passport/guestLogin";
    }
}
