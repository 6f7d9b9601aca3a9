/*
 * Sends one dig or cancel for a content item. putParams fills the form, getApiPath names the
 * endpoint, and parseBody reads an ApiResponse with an untyped payload into the inherited result
 * field.
 */
package app.interaction.core.request;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 点赞取消点赞
 */
public class DigRequest extends BaseRequest<Object> {
    
    @Override
    public void parseBody(Reader body) throws Exception {
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        result = GsonFactory.gson.fromJson(body, type);
    }
    
    /**
     * Parameters map by position, so callers must pass mediaId, contentId, digType, contentType,
     * op and target user id in this order.
     */
    public void putParams(String mediaId, String contentId, String digType, String contentType, int digOp, String toId) {
        addParam("mediaId", mediaId);
        addParam("contentId", contentId);
        addParam("digType", digType);
        addParam("contentType", contentType);
        // The op code is sent as text: OP_DIG becomes "1" and OP_CANCEL becomes "2".
        addParam("op", String.valueOf(digOp));
        // Both click handlers pass the content author's id here, or "0" when there is none.
        addParam("toUserId", toId);
    }
    
    @Override
    public String getApiPath() {
        return "/interaction/dig/dig";
    }
}
