/*
 * Request for the app-version check used by VersionChecker; parseBody reads
 * ApiResponse<VersionBean> with the shared BaseHttpTask.GSON and stores it in the inherited
 * result.
 */
package app.setup;

import com.yixia.know.bean.response.VersionBean;

import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request2.BaseRequest;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

public class VersionRequest extends BaseRequest<VersionBean> {

    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<VersionBean>>() {
        }.getType();
        result = BaseHttpTask.GSON.fromJson(reader, type);
    }

    @Override
    public String getApiPath() {
        return "/cloudconfig/checkAppVersion";
    }
}
