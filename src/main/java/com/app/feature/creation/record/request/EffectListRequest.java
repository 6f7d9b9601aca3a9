/*
 * Request for the effect list endpoint, whose response body is read as an ApiResponse wrapping a
 * page of EffectInfo entries.
 */
package com.app.feature.creation.record.request;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.model.PageResult;
import app.upload.model.effect.EffectInfo;
import app.json.adapter.GsonFactory;

import java.io.Reader;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class EffectListRequest extends BaseRequest<PageResult<EffectInfo>> {


    public EffectListRequest() {

    }

    @Override
    public void parseBody(Reader body) throws Exception {
        // The nested generic type is captured through a TypeToken so Gson can build the paged
        // EffectInfo list into result.
        Type type = new TypeToken<ApiResponse<PageResult<EffectInfo>>>(){}.getType();
        Gson gson = GsonFactory.createGson();
        result = gson.fromJson(body, type);
    }

    @Override
    public String getApiPath() {
        return "/knowvideo/effect/list";
    }

}
