/*
 * Callback pair that signals whether an authentication step succeeded or failed.
 */
package app.login.auth;

public interface AuthCallback {

    void onSuccess();

    void onFailure();
}
