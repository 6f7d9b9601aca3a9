package com.yixia.js_library;

/**
 * Hands a handler's answer back to the page call it belongs to.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
