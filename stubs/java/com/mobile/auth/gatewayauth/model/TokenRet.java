// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth, not on Maven Central): the result JSON of a check or sign-in (code, msg, token).
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
