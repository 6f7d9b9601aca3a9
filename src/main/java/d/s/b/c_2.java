package d.s.b;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yixia.js_library.BridgeWebView;

/**
 * The bridge page client: puts the bridge script into each page it finishes and hands the links
 * a page opens to {@link #b}.
 */
public class c_2 extends WebViewClient {

    private final BridgeWebView webView;

    public c_2(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return b(webView, url);
    }

    /**
     * A link the page opens; true when it was handled here.
     */
    public boolean b(BridgeWebView webView, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
