/*
 * Fetches one page of followed users from /user/follow/followList as a PageResult of UserBean.
 * Paging is set first through putPageParams.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.model.PageResult;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.UserBean;

import java.io.Reader;
import java.lang.reflect.Type;

public class FollowListRequest extends BaseRequest<PageResult<UserBean>> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<PageResult<UserBean>>>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    /**
     * Both values are sent as decimal strings, so cursor 0 and limit 20 become "0" and "20".
     */
    public void putPageParams(long cursor, int limit) {
        addParam("cursor", String.valueOf(cursor));
        addParam("limit", String.valueOf(limit));
    }

    @Override
    public String getApiPath() {
        return "/user/follow/followList";
    }
}
