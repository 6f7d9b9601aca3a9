/*
 * Deletes a comment: putParams adds the media and comment ids, and parseBody reads the response as
 * an ApiResponse wrapping a Boolean into the inherited result field.
 */
package app.interaction.core.request;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 评论删除
 */
public class CommentDeleteRequest extends BaseRequest<Boolean> {
    
    @Override
    public void parseBody(Reader body) throws Exception {
        Type type = new TypeToken<ApiResponse<Boolean>>() {
        }.getType();
        result = GsonFactory.gson.fromJson(body, type);
    }
    
    public void putParams(String mediaId, String cmtId) {
        addParam("mediaId", mediaId);
        addParam("cmtId", cmtId);
    }
    
    @Override
    public String getApiPath() {
        return "/interaction/comment/delete";
    }
}
