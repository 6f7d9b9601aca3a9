/*
 * Lets page JavaScript call named native handlers and get their answers back. init turns on
 * JavaScript, exposes this view to pages under NATIVE and sets the client, while registerHandler
 * fills a name-to-handler map. A page call arrives in postMessage, moves to the main thread, is
 * parsed and goes to its handler with a CallBackFunction. Calling that function sends the answer
 * to the page callback stored under the same callbackId.
 */
package com.yixia.js_library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages call native handlers by name:
 * {@code WebViewJavascriptBridge.callHandler(name, data, callback)} posts
 * {@code {handlerName, callbackId, data}} to the native object {@value #NATIVE}; the handler's
 * answer comes back to the page as {@code _handleMessageFromNative({responseId, responseData})}.
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class BridgeWebView extends WebView {

    public static final String NATIVE = "nativeBridge";

    /** The page side of the bridge, put into each page when it has loaded. */
    static final String SCRIPT = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},uid=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='cb_'+(++uid)+'_'+Date.now();if(cb)callbacks[id]=cb;"
            + NATIVE + ".postMessage(JSON.stringify({handlerName:name,callbackId:id,data:data}));},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);var cb=callbacks[m.responseId];"
            + "if(cb){delete callbacks[m.responseId];cb(m.responseData);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    // One handler per name; registering a name again replaces the earlier handler.
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Registers the handler that answers page calls of this name.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void injectBridge() {
        loadUrl(SCRIPT);
    }

    /**
     * A page's call (JSON {handlerName, callbackId, data}); the handler runs on the main thread.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        // WebView calls JavascriptInterface methods on its own background thread, so the work is
        // posted to the main looper.
        main.post(() -> dispatch(message));
    }

    private void dispatch(String message) {
        String name;
        String callbackId;
        String data;
        try {
            JSONObject json = new JSONObject(message);
            name = json.optString("handlerName");
            callbackId = json.optString("callbackId", null);
            // Missing or JSON-null data becomes null; any other value becomes text, so the object
            // {"a":1} reaches the handler as the string {"a":1}.
            data = json.isNull("data") ? null : json.optString("data");
        } catch (JSONException e) {
            // An unparseable message is dropped with no answer, so its page callback is never
            // called.
            e.printStackTrace();
            return;
        }
        BridgeHandler handler = handlers.get(name);
        CallBackFunction function = responseData -> respond(callbackId, responseData);
        if (handler == null) {
            // A name with no handler is still answered with null, so the page callback runs and is
            // removed.
            function.onCallBack(null);
            return;
        }
        handler.handler(data, callbackId, function);
    }

    private void respond(String callbackId, String responseData) {
        if (callbackId == null) {
            // Calls made without a callback have nothing to answer.
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            // JSONObject.NULL keeps the key with a JSON null, which the page receives as null.
            response.put("responseData", responseData == null ? JSONObject.NULL : responseData);
        } catch (JSONException e) {
            return;
        }
        // quote wraps the response JSON as a JavaScript string literal with its quotes escaped,
        // and _handleMessageFromNative runs JSON.parse on it.
        String js = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(response.toString()) + ");";
        // evaluateJavascript must run on the main thread, and a handler may answer from any
        // thread, so calls from other threads are posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            main.post(() -> evaluateJavascript(js, null));
        }
    }
}
