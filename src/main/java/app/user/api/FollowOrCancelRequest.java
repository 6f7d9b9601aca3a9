/*
 * Follows or unfollows a user through /user/follow/followOrCancel and parses a Boolean reply.
 * putFollowParams supplies the target user and the action.
 */
package app.user.api;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

public class FollowOrCancelRequest extends BaseRequest<Boolean> {

    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<Boolean>>(){}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    /**
     * followAction is sent as its decimal string, so FollowAction.FOLLOW becomes "1" and UNFOLLOW
     * becomes "2".
     */
    public void putFollowParams(String targetUserId, int followAction) {
        addParam("userId", targetUserId);
        addParam("type", String.valueOf(followAction));
    }

    @Override
    public String getApiPath() {
        return "/user/follow/followOrCancel";
    }

    /**
     * These int constants are kept in source only and have no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowAction {
        int FOLLOW = 1;
        int UNFOLLOW = 2;
    }
}
