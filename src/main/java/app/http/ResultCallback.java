package app.http;

/**
 * 结果回调
 */
public interface ResultCallback<T> {

    /**
     * SimpleResultCallback stores this and compares it with Result.DataSource.CACHE.
     */
    default void onTypeChanged(int type) {
        CallbackDispatcher.dispatchType(this, type);
    }

    /**
     * 成功回调
     *
     * @param data 响应
     */
    default void onSuccess(T data) {
        CallbackDispatcher.dispatchSuccess(this, data);
    }

    /**
     * 发生错误
     *
     * @param code      错误代码
     * @param throwable 错误信息
     */
    default void onError(int code, String throwable) {
        CallbackDispatcher.dispatchError(this, code, throwable);
    }

    /**
     * 执行完毕
     *
     * @param code 代码
     */
    default void onComplete(int code) {
        CallbackDispatcher.dispatchComplete(this, code);
    }
}
