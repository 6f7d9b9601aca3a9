/*
 * Request for the global cloud-config endpoint used by ConfigLoader; parseBody reads
 * ApiResponse<RemoteConfigBean> with the shared BaseHttpTask.GSON into the inherited result, the
 * anonymous TypeToken keeping the generic type.
 */
package app.setup;

import app.feed.model.RemoteConfigBean;
import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class GlobalConfigRequest extends BaseRequest<RemoteConfigBean> {

    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<RemoteConfigBean>>() {
        }.getType();
        result = BaseHttpTask.GSON.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/cloudconfig/global";
    }
}
