/*
 * Builds a comment-creation call. putParams adds the form parameters, getApiPath names the
 * endpoint, and parseBody turns the response into an ApiResponse wrapping a CommentBean, stored in
 * the inherited result field.
 */
package app.interaction.core.request;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import com.yixia.know.bean.comment.CommentBean;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

/**
 * 评论创建
 */
public class CommentCreateRequest extends BaseRequest<CommentBean> {
    
    @Override
    public void parseBody(Reader body) {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
        // CommentBean inside the envelope rather than a map.
        Type type = new TypeToken<ApiResponse<CommentBean>>() {
        }.getType();
        result = GsonFactory.gson.fromJson(body, type);
    }
    
    /**
     * Each value is added under its fixed key in call order; none is checked here.
     */
    public void putParams(String mediaId, String cmtId, String type, String url, String text) {
        addParam("mediaId", mediaId);
        addParam("cmtId", cmtId); // 评论ID
        addParam("type", type);
        addParam("url", url);
        addParam("text", text);
    }
    
    @Override
    public String getApiPath() {
        return "/interaction/comment/create";
    }
    
    /**
     * Source-only string values "1" to "4" for the type argument of putParams.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentCreateType {
        
        String TYPE_ONE = "1";
        String TYPE_TWO = "2";
        String TYPE_THREE = "3";
        String TYPE_FOUR = "4";
    }
}
