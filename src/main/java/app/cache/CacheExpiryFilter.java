/*
 * Decides whether a task must go to the network. It looks up the cached expiry for the hash of the
 * task body and answers true when the row is missing, expired or unreadable, and false while the
 * cached copy is still fresh.
 */
package app.cache;

import android.content.Context;

import app.net.request.BaseHttpTask;

import com.ixrorel.basic.http.dao.RequestDatabase;

import io.reactivex.rxjava3.functions.Predicate;

public class CacheExpiryFilter<B, T extends BaseHttpTask<B>> implements Predicate<T> {

    private Context appContext;

    public CacheExpiryFilter(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean test(T task) throws Throwable {
        try {
            long expiration = RequestDatabase.getInstance(appContext)
                    .getNetworkDao()
                    .getExpiration(task.getBody().hashCode());
            // getExpiration yields 0 when no row exists, so a missing entry counts as expired;
            // with now at 1000 and expiration at 900 the result is true.
            if (expiration == 0 || System.currentTimeMillis() > expiration) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
