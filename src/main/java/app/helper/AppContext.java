package app.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: the default one for background work, one for network requests and
 * a single thread for the request cache.
 */
public class AppContext {

    private static final AppContext instance = new AppContext();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ExecutorService requestExecutor = Executors.newCachedThreadPool();
    private final ExecutorService cacheExecutor = Executors.newSingleThreadExecutor();

    public static AppContext getInstance() {
        return instance;
    }

    public static ExecutorService getExecutor() {
        return instance.executor;
    }

    public ExecutorService requestExecutor() {
        return requestExecutor;
    }

    public ExecutorService cacheExecutor() {
        return cacheExecutor;
    }
}
