/*
 * Callback receiving a request, its status code and a possibly null body.
 */
package app.upload.http;

import androidx.annotation.Nullable;

import okhttp3.Request;
import okhttp3.ResponseBody;

public interface ResponseCallback {

    void onResponse(Request request, int responseCode, @Nullable ResponseBody response);


}
