/*
 * WebView subclass that applies fixed settings at construction and connects page scripts to native
 * handlers. Each constructor calls initSettings, which creates the HandlerRegistry and installs a
 * BridgeWebViewClient and a BridgeWebChromeClient carrying a JsBridge. It also tunes JavaScript,
 * caching, file access and the user agent. Page messages reach JsBridge.postMessage, which passes
 * them to the registry filled by registerHandler; native code calls page functions through
 * callHandler by loading a javascript: URL. The public client setters ignore their argument, so
 * the two bridge clients stay in place until destroy detaches their listeners and clears the
 * handlers.
 */
package com.ixrorel.basic.view.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import app.AppConstants;
import common.core.basic.view.web.BridgeWebViewClient;
import common.core.basic.view.web.HandlerRegistry;
import app.webview.callback.JsonCallback;
import app.webview.callback.WebViewCallback;
import common.core.basic.view.web.chrome.BridgeWebChromeClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;

import org.json.JSONObject;

/**
 * web视图
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebView extends android.webkit.WebView {

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Name-to-callback registry shared by registerHandler, JsBridge and destroy; initSettings
     * creates it, so it is set after any constructor.
     */
    private HandlerRegistry handlers;
    private BridgeWebViewClient webViewClient;
    private BridgeWebChromeClient chromeClient;

    public WebView(Context context) {
        super(context);
        initSettings(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSettings(context);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    private void initSettings(Context context) {

        handlers = new HandlerRegistry();

        // 0 is a fully transparent colour, so whatever lies behind the view shows through until
        // the page paints.
        this.setBackgroundColor(0);

        // 获取webview的客户端设置相关对象
        WebSettings webSettings = this.getSettings();

        // 设置webview支持js脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        // With both built-in controls and zoom support turned off, the page cannot be zoomed.
        webSettings.setSupportZoom(false);

        // 禁止显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置DOM存储API是否可用
        webSettings.setDomStorageEnabled(true);

        // 设置缓存容量上限
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // 设置缓存路径
        webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());

        // 设置客户端是否可以访问文件系统中的文件
        webSettings.setAllowFileAccess(true);
        // 设置是否已经启用应用缓存
        webSettings.setAppCacheEnabled(true);

        // 禁止 file 协议页面中的脚本访问其他 file 协议的内容
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 禁止 file 协议页面中的脚本访问任何来源的内容
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 设置文本显示时屏幕的布局情况
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 音视频播放是否需要用户手势
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // 设置 UA
        webSettings.setUserAgentString(String.format(Locale.CHINA, "%s Sampleapp/%s", webSettings.getUserAgentString(), AppConstants.versionName));

        webViewClient = new BridgeWebViewClient();
        // Calls super directly because this class's own setWebViewClient ignores its argument.
        super.setWebViewClient(webViewClient);

        // The JsBridge is handed to the chrome client under the name WebViewJavascriptBridge,
        // together with the context.
        chromeClient = new BridgeWebChromeClient("WebViewJavascriptBridge", new JsBridge()
                , getContext());
        super.setWebChromeClient(chromeClient);
    }

    public class JsBridge {
        @JavascriptInterface
        public final void postMessage(android.webkit.WebView webView, JSONObject json) {
            try {
                // Each incoming JSON message goes to the enclosing view's registry; an exception
                // thrown while handling is printed and swallowed, so it does not propagate out of
                // postMessage.
                getHandlers(WebView.this).handle(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取 handlers
     *
     * @param webView 视图
     * @return 事件处理集合
     */
    public static HandlerRegistry getHandlers(WebView webView) {
        // Static accessor that lets the inner JsBridge reach the private registry; a null webView
        // throws NullPointerException.
        return webView.handlers;
    }

    /**
     * 调用 js 方法
     *
     * @param handlerName 事件名称
     * @param data        数据
     */
    public void callHandler(String handlerName, String data) {
        // data is inserted verbatim as the call argument: callHandler("onReady", "{"ok":1}")
        // builds javascript:onReady({"ok":1}), so a plain string must already carry its own
        // quotes.
        String url = String.format(Locale.CHINA, "javascript:%s(%s)", handlerName, data);
        // 异步执行调用 js 方法
        disposables.b(Observable.B3(url
        ).t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d()
        ).e6(new Consumer<String>() {
            @Override
            public void b(String url) throws Exception {
                // loadUrl with a javascript: URL evaluates the call in the current page.
                WebView.this.loadUrl(url);
            }
        }));
    }

    /**
     * 注册供 js 调用的事件
     */
    public void registerHandler(String methodName, JsonCallback callBack) {
        // Stored in the registry that postMessage passes incoming messages to.
        handlers.register(methodName, callBack);
    }

    /**
     * Detaches the load listener from both clients and empties the registry before super.destroy,
     * so neither client nor the registry keeps holding those callbacks.
     */
    @Override
    public void destroy() {
        // 释放回调
        this.chromeClient.setLoadListener(null);
        // 释放回调
        this.webViewClient.setLoadListener(null);
        // 释放handlers
        this.handlers.clear();

        this.disposables.g();

        super.destroy();
    }

    /**
     * Ignores the argument, which keeps the BridgeWebViewClient from initSettings;
     * setWebLoadListener is the way to observe loading.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
    }

    /**
     * Ignores the argument for the same reason, which keeps the BridgeWebChromeClient.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
    }

    /**
     * Gives both clients the same listener; passing null detaches it, as destroy does.
     */
    public void setWebLoadListener(WebViewCallback webClientLoadListener) {
        this.chromeClient.setLoadListener(webClientLoadListener);
        this.webViewClient.setLoadListener(webClientLoadListener);
    }
}
