/*
 * Request for the media publish endpoint, whose response body is parsed by Gson into an
 * ApiResponse wrapping MediaUploadData.
 */
package com.app.feature.creation.record.request;

import app.upload.model.MediaUploadData;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;

import java.io.Reader;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class PublishMediaRequest extends BaseRequest<Object> {


    public PublishMediaRequest() {

    }

    @Override
    public void parseBody(Reader body) throws Exception {
        // The envelope type is captured through a TypeToken, and the parsed object is stored in
        // the inherited result field.
        Type type = new TypeToken<ApiResponse<MediaUploadData>>() {}.getType();
        Gson gson = GsonFactory.createGson();
        result = gson.fromJson(body, type);
    }

    @Override
    public String getApiPath() {
        return "/media/media/publishMedia";
    }

}
