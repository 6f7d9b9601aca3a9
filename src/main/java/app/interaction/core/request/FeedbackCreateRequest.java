/*
 * Submits feedback text with contact details to the feedback endpoint.
 */
package app.interaction.core.request;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 问题反馈
 */
public class FeedbackCreateRequest extends BaseRequest {
    
    @Override
    public void parseBody(Reader body) {
        // The raw ApiResponse type leaves any payload in Gson's default types, such as maps.
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        result = GsonFactory.gson.fromJson(body, type);
    }
    
    /**
     * Adds content and contact exactly as given, with no check here.
     */
    public void putParams(String content, String contact) {
        addParam("content", content);
        addParam("contact", contact);
    }
    
    @Override
    public String getApiPath() {
        return "/interaction/feedback/create";
    }
}
