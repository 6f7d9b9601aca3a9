/*
 * Feed data source that runs a paged request off the main thread, tags each returned item with a
 * statistic source from the bundle, and then publishes the response to its live data on the main
 * thread. load first disposes any request still in flight. It then wraps the params in a holder,
 * turns them into a request with create, runs it with HttpActuator, tags the items through
 * StatisticBinder and hands the result to deliverResult. Errors are only logged, so after a
 * failure the live data keeps its previous value.
 */
package feed.statistic;

import androidx.lifecycle.MutableLiveData;

import android.os.Bundle;

import com.client.data.source.DataSource;
import app.feed.model.FeedItem;
import app.collect.NullableHolder;
import app.helper.AppContext;
import app.http.Result;
import app.net.request.HttpActuator;
import app.log.Log2;
import app.model.ApiResponse;
import app.model.PageResult;
import com.yixia.module.common.bean.FeedStatisticBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Feed请求基类
 * <p>
 * 此类用于处理数据源插入逻辑
 */
public abstract class StatisticRequest<RequestParams, ResponseDate extends PageResult<FeedItem>> extends DataSource<RequestParams, ResponseDate> {

    public static final String SOURCE_KEY = "source";

    /**
     * Items are tagged only when the response reports success and the bundle holds a non-null
     * parcelable under SOURCE_KEY; otherwise the result comes back untouched. Every item gets the
     * same source object. A null response body or item list throws NullPointerException, which
     * inside load ends in the logged error path.
     */
    public static Result<ApiResponse<PageResult<FeedItem>>> attachSource(Bundle bundle, Result<ApiResponse<PageResult<FeedItem>>> result) throws Throwable{
        if (  result.getData().isSuccess()  //请求成功
                && bundle != null  //配置存在
                && bundle.getParcelable(SOURCE_KEY) != null//source存在
        ){
            FeedStatisticBean source = bundle.getParcelable(SOURCE_KEY);
            if (source != null){
                final List<FeedItem> items = result.getData().getData().getList();
                for (FeedItem item :
                        items) {
                    item.setStatistic(source);
                }
            }
        }
        return result;
    }

    /**
     * setValue must be called on the main thread, which is why load switches to the main thread
     * before this step.
     */
    private void deliverResult(Result<ApiResponse<PageResult<FeedItem>>> result) throws Throwable{
         ((MutableLiveData) liveData).setValue(result.getData());
    }

    @Override
    public void load(Bundle bundle, RequestParams params) {
        // Disposing the previous subscription stops an older, slower response from overwriting the
        // one requested now.
        if (disposable != null && ! disposable.isDisposed()) {
            disposable.dispose();
        }

        // Everything after the first observeOn runs on the app executor, so create and the network
        // call never block the main thread.
        disposable = Observable.just(new NullableHolder<>(params))
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(AppContext.getExecutor()))
            .map(this::create)
            .map(new HttpActuator<>())
            .map(new StatisticBinder(bundle))
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(result -> deliverResult((Result) result), throwable -> Log2.warnThrowable("HttpTool", throwable));
    }

}
