/*
 * Serves a task from the cache: it reads the stored response text under the hash of the task body,
 * lets the task parse it in place, and wraps the body and the task's result in a CachedResult.
 * CacheWriter hashes getMessage of that wrapper, so reads and writes address the same row.
 */
package app.cache;

import android.content.Context;

import app.http.Result;
import app.model.ApiResponse;
import app.net.request.BaseHttpTask;

import com.ixrorel.basic.http.dao.RequestDatabase;

import io.reactivex.rxjava3.functions.Function;

public class CacheLoader<B, T extends BaseHttpTask<B>> implements Function<T, Result<ApiResponse<B>>> {

    private Context appContext;

    public CacheLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Result<ApiResponse<B>> apply(T task) throws Throwable {
        try {
            String response = RequestDatabase.getInstance(appContext)
                    .getNetworkDao()
                    .getResponse(task.getBody().hashCode());
            // With no row, or a NULL response column, the task is left untouched and its existing
            // result is still wrapped.
            if (response != null) {
                task.parseResponse(response, true);
            }
        } catch (Exception e) {
            // Lookup or parse failures are only logged; the wrapper is still returned below.
            e.printStackTrace();
        }
        return new CachedResult<>(task.getBody(), task.getResult());
    }

    /**
     * Result whose message carries the cache key rather than a server message, which is what
     * CacheWriter hashes for the row id.
     */
    public static class CachedResult<M> implements Result<M> {

        public String key;
        public M data;

        public CachedResult(String key, M data) {
            this.key = key;
            this.data = data;
        }

        @Override
        public M getData() {
            return data;
        }

        @Override
        public String getMessage() {
            return key;
        }

        @Override
        public int type() {
            return 1;
        }
    }
}
