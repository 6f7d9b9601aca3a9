/*
 * Single-method callback that receives a result as a parsed JSONObject.
 */
package app.webview.callback;

import org.json.JSONObject;

public interface JsonCallback {
    void onJsonResult(JSONObject jsonObject);
}
