/*
 * Request for the user creator info endpoint, whose response body is read as an ApiResponse
 * wrapping CreatorInfo.
 */
package com.app.feature.creation.record.request;

import app.upload.model.CreatorInfo;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;

import java.io.Reader;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class UserCreatorInfoRequest extends BaseRequest<CreatorInfo> {


    public UserCreatorInfoRequest() {

    }

    @Override
    public void parseBody(Reader body) throws Exception {
        // The TypeToken keeps the generic envelope type so Gson can build the CreatorInfo response
        // into result.
        Type type = new TypeToken<ApiResponse<CreatorInfo>>() {}.getType();
        Gson gson = GsonFactory.createGson();
        result = gson.fromJson(body, type);
    }

    @Override
    public String getApiPath() {
        return "/knowvideo/user/userCreatorInfo";
    }

}
