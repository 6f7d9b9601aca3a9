package app.upload.http;

import a.b.j0;

import j.s;
import j.v;

public interface ResponseCallback {

    /**
     * Gets the request together with its status code and response.
     */
    void onResponse(s request, int responseCode, @j0 v response);


}
