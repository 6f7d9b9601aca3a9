/*
 * Sends a request built from a RequestEntity and returns the raw response body as a string. The
 * constructor copies every parameter into the base request with addParam, getUrl supplies the
 * address, and parseBody wraps the body text in an ApiResponse.
 */
package app.request.params;

import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import java.io.Reader;
import java.util.Map;

public class ParamsRequest extends BaseRequest<String> {
    private final RequestEntity requestEntity;

    @Override
    public String getApiPath() {
        // Returns null; the request's address comes from getUrl instead.
        return null;
    }

    public ParamsRequest(RequestEntity requestEntity2) {
        this.requestEntity = requestEntity2;
        // A RequestEntity whose parameter map is null throws NullPointerException here.
        for (Map.Entry<String, String> entry : requestEntity2.getParameters().entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String getUrl() {
        return this.requestEntity.getUrl();
    }

    @Override
    public void parseBody(Reader reader) throws Exception {
        // Code 1 is set whatever the body contains; the data is the full text from readAll.
        this.result = new ApiResponse<>();
        this.result.setCode(1);
        this.result.setData(readAll(reader));
    }

}
