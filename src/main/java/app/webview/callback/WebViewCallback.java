/*
 * Listener for WebView page events: a boolean URL-override decision, page start and finish, load
 * errors with code and description, progress and a received-title String.
 */
package app.webview.callback;

import android.graphics.Bitmap;

import com.ixrorel.basic.view.web.WebView;

public interface WebViewCallback {

    boolean shouldOverrideUrlLoading(WebView view, String url);
    void onPageStarted(WebView view, String url, Bitmap favicon);
    void onPageFinished(WebView view, String url);
    void onReceivedError(WebView view, int errorCode, String description);
    void onProgressChanged(int newProgress);
    void onReceivedTitle(String currentUrl);

}
