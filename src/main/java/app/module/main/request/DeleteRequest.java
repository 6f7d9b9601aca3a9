/*
 * Builds the request that deletes one's own answer by media id, and parses the reply into an
 * ApiResponse holding a Boolean.
 */
package app.module.main.request;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 删除自己的回答
 */
public class DeleteRequest extends BaseRequest<Boolean> {

    private String mediaId;

    @Override
    public void parseBody(Reader body) throws Exception {
        Type type = new TypeToken<ApiResponse<Boolean>>() {
        }.getType();
        result = GsonFactory.gson.fromJson(body, type);
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        // The id reaches the request only through this setter, which also adds it as the mediaId
        // parameter.
        addParam("mediaId", mediaId);
    }

    @Override
    public String getApiPath() {
        return "/media/media/delete";
    }
}
