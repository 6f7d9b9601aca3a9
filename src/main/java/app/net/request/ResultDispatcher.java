/*
 * Same callback routing as ResultConsumer, but as a mapping step that returns its input unchanged,
 * so the chain continues after the callback has seen the result.
 */
package app.net.request;

import app.http.Result;
import app.http.ResultCallback;
import app.model.ApiResponse;

import io.reactivex.rxjava3.functions.Function;

public class ResultDispatcher<T> implements Function<Result<ApiResponse<T>>, Result<ApiResponse<T>>> {
    private ResultCallback<T> callback;

    public ResultDispatcher(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public Result<ApiResponse<T>> apply(Result<ApiResponse<T>> apiResponseResult) throws Throwable {
        if (callback == null) {
            // Without a callback the result passes through untouched.
            return apiResponseResult;
        }
        try {
            callback.onTypeChanged(apiResponseResult.type());
            if (apiResponseResult.getData() == null) {
                return apiResponseResult;
            }
            if (1 == apiResponseResult.getData().getCode()) {
                callback.onSuccess(apiResponseResult.getData().getData());
            } else {
                callback.onError(apiResponseResult.getData().getCode(), apiResponseResult.getData().getMsg());
            }
        } finally {
            // Runs even when the data is null or a callback throws; such an exception then
            // propagates after onComplete.
            callback.onComplete(apiResponseResult.type());
        }
        return apiResponseResult;
    }
}
