package app.http;

/**
 * 回调工具
 */
public final class CallbackDispatcher {

    public static <T> void dispatchType(ResultCallback<T> callback, int type) {
    }

    public static <T> void dispatchSuccess(ResultCallback<T> callback, T data) {
    }

    public static <T> void dispatchError(ResultCallback<T> callback, int code, String msg) {
    }

    public static <T> void dispatchComplete(ResultCallback<T> callback, int code) {
    }
}
