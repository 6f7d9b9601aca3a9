/*
 * Request for the upload media apply endpoint, whose response body is read as an ApiResponse
 * wrapping a CoverVideo.
 */
package com.app.feature.creation.record.request;

import app.net.request2.BaseRequest;
import app.upload.model.CoverVideo;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;

import java.io.Reader;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MediaApplyRequest extends BaseRequest<CoverVideo> {

    public MediaApplyRequest() {

    }

    @Override
    public void parseBody(Reader body) throws Exception {
        // A TypeToken carries the generic envelope type, which a class literal cannot express, so
        // Gson can fill result.
        Type type = new TypeToken<ApiResponse<CoverVideo>>() {}.getType();
        Gson gson = GsonFactory.createGson();
        result = gson.fromJson(body, type);
    }

    @Override
    public String getApiPath() {
        return "/toolbox/upload/mediaApply";
    }

}
