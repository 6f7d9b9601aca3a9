/*
 * Receives loading toggles, token failure text, typed login results and onNoSimCard notices from
 * the login flows.
 */
package app.login.auth;

public interface LoginListener {

    void setLoadingVisible(boolean visible);

    void onTokenFailed(String message);

    void onLoginResult(String userData, String type, String token, String openId);

    void onNoSimCard();
}
