/*
 * Request for the mask list endpoint, whose response body is read as an ApiResponse wrapping a
 * page of EffectItem entries.
 */
package com.app.feature.creation.record.request;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.model.PageResult;
import app.upload.model.effect.EffectItem;
import app.json.adapter.GsonFactory;

import java.io.Reader;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MaskListRequest extends BaseRequest<PageResult<EffectItem>> {


    public MaskListRequest() {

    }

    @Override
    public void parseBody(Reader body) throws Exception {
        // The TypeToken keeps the nested generic arguments so Gson can build the paged EffectItem
        // list into result.
        Type type = new TypeToken<ApiResponse<PageResult<EffectItem>>>(){}.getType();
        Gson gson = GsonFactory.createGson();
        result = gson.fromJson(body, type);
    }

    @Override
    public String getApiPath() {
        return "/knowvideo/mask/list";
    }

}
