/*
 * Final RxJava consumer that routes an ApiResponse result to a ResultCallback: onTypeChanged
 * first, then onSuccess with the payload for code 1 or onError with code and message otherwise,
 * and onComplete last.
 */
package app.net.request;

import app.http.Result;
import app.http.ResultCallback;
import app.model.ApiResponse;

import io.reactivex.rxjava3.functions.Consumer;

public class ResultConsumer<T> implements Consumer<Result<ApiResponse<T>>> {
    private ResultCallback<T> callback;


    public ResultConsumer(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Result<ApiResponse<T>> apiResponseResult) throws Throwable {
        // No callback means the result is simply dropped.
        if (callback == null) {
            return;
        }
        try {
            callback.onTypeChanged(apiResponseResult.type());
            if (apiResponseResult.getData() == null) {
                // A missing ApiResponse calls neither onSuccess nor onError, but onComplete still
                // runs through finally.
                return;
            }
            if (1 == apiResponseResult.getData().getCode()) {
                callback.onSuccess(apiResponseResult.getData().getData());
            } else {
                callback.onError(apiResponseResult.getData().getCode(), apiResponseResult.getData().getMsg());
            }
        } finally {
            callback.onComplete(apiResponseResult.type());
        }
    }
}
