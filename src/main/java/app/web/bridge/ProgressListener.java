/*
 * Receives a WebView's load progress as its chrome client reports it.
 */
package app.web.bridge;

import android.webkit.WebView;

public interface ProgressListener {
    void onProgress(WebView webView, int progress);
}
