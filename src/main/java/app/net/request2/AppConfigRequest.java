/*
 * Fetches the user configuration from the "/app/config/getUserConfig" endpoint and parses the
 * response into an ApiResponse wrapping AbTestWrapper, stored in the inherited result field.
 */
package app.net.request2;

import app.feed.model.AbTestWrapper;
import app.model.ApiResponse;
import app.net.request.BaseHttpTask;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * @Description 用户配置接口
 */
public class AppConfigRequest extends BaseRequest<AbTestWrapper> {
    @Override
    public String getApiPath() {
        return "/app/config/getUserConfig";
    }

    @Override
    public String getVersionPath() {
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type, which Gson needs to build the
     * nested AbTestWrapper.
     */
    @Override
    public void parseBody(Reader reader) throws Exception {
        // 从字节流中解析返回的数据
        Type type = new TypeToken<ApiResponse<AbTestWrapper>>() {
        }.getType();
        // 解析以及处理
        result = BaseHttpTask.GSON.fromJson(reader, type);
    }
}
