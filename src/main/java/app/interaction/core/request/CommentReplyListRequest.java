/*
 * Requests one page of replies under a comment and parses the response as an ApiResponse wrapping
 * a PageResult of CommentBean.
 */
package app.interaction.core.request;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request2.BaseRequest;

import com.yixia.know.bean.comment.CommentBean;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 评论回复列表
 */
public class CommentReplyListRequest extends BaseRequest<PageResult<CommentBean>> {
    
    @Override
    public void parseBody(Reader body) {
        // The TypeToken keeps the nested generic types, so the page items are parsed as
        // CommentBean.
        Type type = new TypeToken<ApiResponse<PageResult<CommentBean>>>() {
        }.getType();
        result = GsonFactory.gson.fromJson(body, type);
    }
    
    /**
     * Takes the comment list's parameters plus cmtId. page and limit become decimal text, so 1 and
     * 10 give "1" and "10", and fillType is always "1".
     */
    public void putParams(String mediaId, String cmtId, String depth, long page, int limit) {
        addParam("mediaId", mediaId); // 媒体ID
        addParam("cmtId", cmtId); // 评论ID
        addParam("depth", depth); // 深度
        addParam("page", String.valueOf(page)); // 页码号
        addParam("limit", String.valueOf(limit)); // 每页展示的数据条数
        addParam("fillType", "1");
    }
    
    @Override
    public String getApiPath() {
        return "/interaction/comment/replyList";
    }
}
