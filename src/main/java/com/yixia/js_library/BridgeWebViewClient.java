package com.yixia.js_library;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The bridge page client: puts the bridge script into each page it finishes and hands the links
 * a page opens to {@link #handleLink}.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleLink(webView, url);
    }

    /**
     * A link the page opens; true when it was handled here.
     */
    public boolean handleLink(BridgeWebView webView, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
