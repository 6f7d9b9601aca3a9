package app.http;

/**
 * 结果回调
 */
public interface ResultCallback<T> {

    /**
     * SimpleResultCallback stores this and compares it with Result.DataSource.CACHE.
     */
    void onTypeChanged(int type);

    /**
     * 成功回调
     *
     * @param data 响应
     */
    void onSuccess(T data);

    /**
     * 发生错误
     *
     * @param code      错误代码
     * @param throwable 错误信息
     */
    void onError(int code, String throwable);

    /**
     * 执行完毕
     *
     * @param code 代码
     */
    void onComplete(int code);
}
