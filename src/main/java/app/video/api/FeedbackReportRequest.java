/*
 * Targets the /interaction/feedback/report path and parses the JSON reply with the shared Gson
 * instance into an ApiResponse that carries no data, stored in the inherited result field.
 */
package app.video.api;

import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request2.BaseRequest;

import java.io.Reader;
import java.lang.reflect.Type;

public class FeedbackReportRequest extends BaseRequest<Void> {
    @Override
    public void parseBody(Reader reader) throws Exception {
        // The anonymous TypeToken subclass keeps the full generic type, which Gson needs because
        // the type argument is otherwise erased.
        Type rawType = new com.google.gson.reflect.TypeToken<ApiResponse<Void>>() {
        }.getType();
        result = BaseHttpTask.GSON.fromJson(reader, rawType);
    }

    @Override
    public String getApiPath() {
        return "/interaction/feedback/report";
    }
}
