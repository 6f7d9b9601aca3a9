package com.yixia.js_library;

/**
 * A native handler that a page calls by name: the call's data, its callback id and the function
 * that answers it.
 */
public interface BridgeHandler {
    void handler(String data, String callbackId, CallBackFunction function);
}
