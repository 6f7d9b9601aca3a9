/*
 * Requests a page of dig records filtered by dig type and content type.
 */
package app.interaction.core.request;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 点赞列表
 */
public class DigListRequest extends BaseRequest {
    
    @Override
    public void parseBody(Reader body) {
        // Uses the raw ApiResponse type, so Gson fills any generic payload with its default types,
        // such as maps and lists, rather than typed beans.
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        result = GsonFactory.gson.fromJson(body, type);
    }
    
    /**
     * 点赞列表
     */
    public void putParams(String digType, String contentType, long page, int limit) {
        addParam("digType", digType);
        addParam("contentType", contentType);
        // page and limit go out as decimal text, so 2 and 15 become "2" and "15".
        addParam("page", String.valueOf(page));
        addParam("limit", String.valueOf(limit));
    }
    
    @Override
    public String getApiPath() {
        return "/interaction/dig/list";
    }
}
