/*
 * Targets the /media/media/info path and parses the JSON body with the shared Gson instance into
 * an ApiResponse wrapping a ContentMediaVideoBean, stored in the inherited result field.
 */
package app.video.api;

import com.yixia.module.common.bean.ContentMediaVideoBean;

import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request2.BaseRequest;

import java.io.Reader;
import java.lang.reflect.Type;

public class MediaInfoRequest extends BaseRequest<ContentMediaVideoBean> {
    @Override
    public void parseBody(Reader reader) throws Exception {
        // The anonymous TypeToken subclass keeps the nested generic type so Gson builds the bean
        // and not a plain map.
        Type rawType = new com.google.gson.reflect.TypeToken<ApiResponse<ContentMediaVideoBean>>() {
        }.getType();
        result = BaseHttpTask.GSON.fromJson(reader, rawType);
    }

    @Override
    public String getApiPath() {
        return "/media/media/info";
    }
}
