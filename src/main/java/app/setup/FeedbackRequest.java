/*
 * Request for the feedback-creation endpoint; parseBody reads the response as ApiResponse<Object>
 * with a Gson from GsonFactory and stores it in the inherited result.
 */
package app.setup;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class FeedbackRequest extends BaseRequest<Object> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        result = GsonFactory.createGson().fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/interaction/feedback/create";
    }
}
