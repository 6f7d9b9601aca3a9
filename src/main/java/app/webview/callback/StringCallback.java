/*
 * Single-method callback that receives a result as a plain String.
 */
package app.webview.callback;

public interface StringCallback {
    void onStringResult(String value);
}
