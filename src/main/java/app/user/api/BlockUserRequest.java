/*
 * Blocks or unblocks another user through /user/blacklist/block and parses the reply as
 * ApiResponse<Boolean>. Callers set the target user and the action with putBlockParams before the
 * request runs.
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

public class BlockUserRequest extends BaseRequest<Boolean> {

    @Override
    public void parseBody(Reader reader) throws Exception {
        Type type = new TypeToken<ApiResponse<Boolean>>() {}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    public void putBlockParams(String targetUserId, String blockType) {
        addParam("userId", targetUserId);
        addParam("type", blockType);
    }

    @Override
    public String getApiPath() {
        return "/user/blacklist/block";
    }

    /**
     * These constants are kept in source only and hold string values, so putBlockParams sends
     * BLOCK as "1" and UNBLOCK as "2" without any conversion.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BlockType {
        String BLOCK = "1";
        String UNBLOCK = "2";
    }
}
