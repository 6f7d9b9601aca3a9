// Stand-in for the vivo push SDK (com.vivo.push, not on Maven Central): receives the token of a registration.
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult tokenResult);
}
