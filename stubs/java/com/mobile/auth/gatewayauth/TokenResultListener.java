// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth, not on Maven Central): receives the TokenRet JSON of each check or sign-in.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
