/*
 * Calls /user/sms/verify and parses the reply as ApiResponse<String>. Parameters come only from
 * the inherited addParam.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class VerifySmsRequest extends BaseRequest<String> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<String>>(){}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/user/sms/verify";
    }
}
