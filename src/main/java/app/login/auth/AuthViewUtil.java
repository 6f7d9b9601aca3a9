/*
 * Static helpers that take a LoginListener to signal loading, cancellation or an error message.
 */
package app.login.auth;

public final class AuthViewUtil {

    public static void setLoading(LoginListener listener, boolean show) {
    }

    public static void notifyCancel(LoginListener listener) {
    }

    public static void notifyError(LoginListener listener, String message) {
    }
}
