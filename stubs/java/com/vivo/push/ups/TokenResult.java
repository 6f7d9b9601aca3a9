// Stand-in for the vivo push SDK (com.vivo.push, not on Maven Central): the token of a registration.
package com.vivo.push.ups;

public class TokenResult {
    private final String token;

    TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
