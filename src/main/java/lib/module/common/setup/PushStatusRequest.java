/*
 * Reads the account's push notice setting from /user/push/getPushStatus and parses the reply into
 * an ApiResponse carrying a PushStatus, kept in the inherited result.
 */
package lib.module.common.setup;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import lib.module.common.model.push.PushStatus;

import java.io.Reader;
import java.lang.reflect.Type;

public class PushStatusRequest extends BaseRequest<PushStatus> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        // PushStatus has no SerializedName, so Gson fills its status field by the field's own
        // name.
        Type type = new TypeToken<ApiResponse<PushStatus>>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/push/getPushStatus";
    }
}
