/*
 * Carries a target URL and a string-to-string parameter map, filled by Gson from the "url" and
 * "parameters" keys, for ParamsRequest to send. The accessors only store and return the
 * references.
 */
package app.request.params;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RequestEntity {
    @SerializedName("parameters")
    private Map<String, String> parameters;
    @SerializedName("url")
    private String url;

    public Map<String, String> getParameters() {
        return parameters;
    }

    public String getUrl() {
        return this.url;
    }

    public void setParameters(Map<String, String> map) {
        this.parameters = map;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
