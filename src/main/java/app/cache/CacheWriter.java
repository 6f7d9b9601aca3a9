/*
 * Stores or discards the cached copy of a response as results pass through a stream, and returns
 * each result unchanged. The row id is the hash of getMessage, the same key that CacheLoader and
 * CacheExpiryFilter derive from the task body.
 */
package app.cache;

import android.content.Context;

import app.http.Result;
import app.json.adapter.GsonFactory;
import app.model.ApiResponse;

import com.ixrorel.basic.http.dao.RequestDatabase;

import io.reactivex.rxjava3.functions.Function;

public class CacheWriter<M, T extends Result<ApiResponse<M>>> implements Function<T, T> {

    private boolean needCache;
    private Context appContext;

    public CacheWriter(Context context) {
        this.appContext = context.getApplicationContext();
        needCache = true;
    }

    public CacheWriter(Context context, boolean needCache) {
        this.appContext = context.getApplicationContext();
        this.needCache = needCache;
    }

    @Override
    public T apply(T t) throws Throwable {
        // Passing needCache false, or a result with no data, skips the database entirely.
        if (!needCache || t.getData() == null) {
            return t;
        }
        try {
            // Any code other than 1 removes the existing row, so later lookups miss instead of
            // serving old data.
            if (1 != t.getData().getCode()) {
                RequestDatabase.getInstance(appContext)
                        .getNetworkDao()
                        .deleteById(t.getMessage().hashCode());
                return t;
            }
            RequestDatabase database = RequestDatabase.getInstance(appContext);
            NetworkCacheEntity entity = new NetworkCacheEntity();
            entity.setId(t.getMessage().hashCode());
            entity.setPath(t.getMessage());
            entity.setUpdateTime(System.currentTimeMillis());
            // getExpireTime is stored as is; CacheExpiryFilter later compares it with the current
            // time in milliseconds.
            entity.setExpiration(t.getData().getExpireTime());
            // The whole ApiResponse is saved as JSON, which CacheLoader later hands back to the
            // task's parseResponse.
            entity.setResponse(GsonFactory.createGson().toJson(t.getData()));
            database.getNetworkDao().insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
