/*
 * Request for the media creation endpoint, whose response body is read as an ApiResponse wrapping
 * MediaUploadData.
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

public class CreateMediaRequest extends BaseRequest<MediaUploadData> {


    public CreateMediaRequest() {

    }

    @Override
    public void parseBody(Reader body) throws Exception {
        // The anonymous TypeToken subclass keeps the generic arguments, which a plain class
        // literal would lose to erasure. Gson then fills the inherited result field.
        Type type = new TypeToken<ApiResponse<MediaUploadData>>() {}.getType();
        Gson gson = GsonFactory.createGson();
        result = gson.fromJson(body, type);
    }

    @Override
    public String getApiPath() {
        return "/media/media/createMedia";
    }

}
