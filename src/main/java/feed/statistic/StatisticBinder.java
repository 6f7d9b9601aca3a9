/*
 * RxJava map step that copies the statistic source held in a bundle onto every item of a page
 * response. It returns the same result object so the chain continues with it.
 */
package feed.statistic;

import android.os.Bundle;

import app.feed.model.FeedItem;
import app.http.Result;
import app.model.ApiResponse;
import app.model.PageResult;

import io.reactivex.rxjava3.functions.Function;

public final class StatisticBinder implements Function<Object, Object> {
    public final Bundle bundle;

    public StatisticBinder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        Bundle bundle = this.bundle;
        // The cast is unchecked, so a non-Result value throws ClassCastException, which RxJava
        // passes to the subscriber's error handler.
        Result<ApiResponse<PageResult<FeedItem>>> it = (Result) obj;
        StatisticRequest.attachSource(bundle, it);
        return it;
    }
}
