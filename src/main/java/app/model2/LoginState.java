/*
 * Carries one logged-in flag, set at construction and changeable through its setter.
 */
package app.model2;

public class LoginState {
    private boolean loggedIn;

    public LoginState(boolean isLogin) {
        loggedIn = isLogin;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean login) {
        loggedIn = login;
    }
}
