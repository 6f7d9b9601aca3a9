/*
 * Names /user/push/setPushNotice as its path and parses the reply into an ApiResponse whose data
 * is left untyped.
 */
package lib.module.common.setup;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Saves the push notice setting sent as "pushNotice".
 */
public class PushNoticeRequest extends BaseRequest<Object> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        // The anonymous TypeToken subclass keeps the generic ApiResponse<Object> type at runtime,
        // so Gson can build the envelope into the inherited result.
        Type type = new TypeToken<ApiResponse<Object>>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/push/setPushNotice";
    }
}
