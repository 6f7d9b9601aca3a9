package com.yixia.module.common.ui.interfaces;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.yixia.js_library.BridgeWebView;

/**
 * The app's part in the in-app browser: what it adds to a page's bridge, and the links (app
 * schemes) it opens itself.
 */
public interface WebViewService extends IProvider {

    void bindWebView(BridgeWebView webView, Fragment fragment);

    boolean canHandleUrl(String url);
}
