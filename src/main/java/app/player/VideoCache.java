/*
 * Builds one shared ExoPlayer disk cache in a "videos" folder under the external cache directory,
 * capped at 256 MiB with least-recently-used eviction. It is fed by an OkHttp client that logs
 * every request URL. createMediaSource picks a source by content type, reading DASH and
 * progressive media through the cache and HLS straight from the network, while
 * createFileMediaSource plays local files. The cacheUrl methods check whether the first 512 KiB of
 * a URL are already cached, and cache events are logged through this class as the CacheDataSource
 * listener.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.helper.AppContext;
import app.log.Log2;
import app.net.request.HttpRequestBuilder;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * @description: Exoplayer 视频缓存
 */
public class VideoCache implements CacheDataSource.EventListener {

    /**
     * 1024 * 1024 / 2 = 524288 bytes, the prefix length that isCached checks.
     */
    private static final int CHUNK_SIZE = 1024 * 1024 / 2;
    private static VideoCache instance;

    /**
     * SimpleCache permits one instance per directory, so it lives in the singleton.
     */
    private final SimpleCache cache;
    private final com.google.android.exoplayer2.upstream.DataSource.Factory httpDataSourceFactory;
    private final com.google.android.exoplayer2.upstream.DataSource.Factory cacheDataSourceFactory;

    private VideoCache(Context context) {
        File cacheDirectory = new File(context.getExternalCacheDir(), "videos");

        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.eventListener(new EventListener() {
            @Override
            public void callStart(@org.jetbrains.annotations.NotNull Call call) {
                Log2.info("PLAY", call.request().url().toString());
            }

        });

        cache = new SimpleCache(cacheDirectory, new LeastRecentlyUsedCacheEvictor(256 * 1024 * 1024), new ExoDatabaseProvider(context));
        httpDataSourceFactory = new com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory(builder.build(), HttpRequestBuilder.getUserAgent());

        // Cache hits are read from the cache files through FileDataSource, misses go to OkHttp,
        // and fetched data is written back. A fragment size of Long.MAX_VALUE keeps each cached
        // span in a single file, and flags 0 enable no special behavior.
        cacheDataSourceFactory = new CacheDataSourceFactory(
                cache,
                httpDataSourceFactory,
                new FileDataSource.Factory(),
                new com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory(cache, Long.MAX_VALUE),
                0,
                this
        );
    }

    /**
     * Built once from the application context.
     */
    public static VideoCache getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoCache.class) {
                if (instance == null) {
                    instance = new VideoCache(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    @Override
    public void onCacheIgnored(int reason) {
        Log2.warn("ExoPlay", "onCacheIgnored: " + reason);
    }

    @Override
    public void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {
        Log2.info("ExoPlay", "cacheSizeBytes: " + cacheSizeBytes + "\t cachedBytesRead: " + cachedBytesRead);
    }

    public void cacheUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        // The cache key is the URI string and the range is bytes 0 to CHUNK_SIZE; if that whole
        // prefix is present, the call returns early.
        if (cache.isCached(uri.toString(), 0, CHUNK_SIZE)) {
            // 已有缓存则不再执行缓存
            return;
        }

        new com.google.android.exoplayer2.upstream.DataSpec(uri, 0, CHUNK_SIZE, null);
    }

    public MediaSource createMediaSource(Uri uri) {
        if (uri == null) {
            return null;
        }

        // inferContentType codes: 0 is DASH and 2 is HLS, and any other type falls through to a
        // progressive source. For example, ".../index.m3u8" plays uncached over HTTP, while
        // ".../manifest.mpd" and ".../clip.mp4" go through the cache.
        int type = Util.inferContentType(uri);
        if (type == 2) {
            return new HlsMediaSource.Factory(httpDataSourceFactory)
                    .createMediaSource(uri);
        } else if (type == 0) {
            return new DashMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(uri);
        }

        return new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri);
    }

    /**
     * Reads straight from the file with the default extractors, bypassing the cache.
     */
    public MediaSource createFileMediaSource(File file) {
        FileDataSource.Factory dataSourceFactory = new FileDataSource.Factory();
        return new ProgressiveMediaSource.Factory(dataSourceFactory, new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory()).createMediaSource(Uri.fromFile(file));
    }

    public SimpleCache getCache() {
        return cache;
    }

    public void cacheUrlQuietly(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Makes the same check as cacheUrl, but any exception is printed instead of propagated, so
        // failures stay inside this method.
        try {
            Uri uri = Uri.parse(url);
            if (cache.isCached(uri.toString(), 0, CHUNK_SIZE)) {
                // 已有缓存则不再执行缓存
                return;
            }

            new com.google.android.exoplayer2.upstream.DataSpec(uri, 0, CHUNK_SIZE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 延时 delayMillis 毫秒后在后台线程缓存
     */
    public void cacheUrlDelayed(String url, long delayMillis) {
        // Nothing happens until the subscribe at the end. delay without a scheduler emits on
        // RxJava's computation scheduler, so cacheUrlQuietly runs there after the wait rather than
        // on the executor; a null url makes Observable.just throw immediately.
        Observable.just(url)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(AppContext.getExecutor()))
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .map(new io.reactivex.rxjava3.functions.Function<String, Object>() {
                    @Override
                    public Object apply(String s) throws Exception {
                        cacheUrlQuietly(s);
                        return 0;
                    }
                })
                .subscribe();
    }
}
