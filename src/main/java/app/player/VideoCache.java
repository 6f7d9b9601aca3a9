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

import d.j.a.a.e2.c_2;
import d.j.a.a.p2.k0;
import d.j.a.a.p2.s0;
import d.j.a.a.s2.n0.d_2;
import d.j.a.a.s2.n0.e_2;
import d.j.a.a.s2.n0.t;
import d.j.a.a.s2.n0.v;
import d.j.a.a.t2.u0;

import e.a.a.c.g0;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * @description: Exoplayer 视频缓存
 */
public class VideoCache implements d_2.c_2 {

    /**
     * 1024 * 1024 / 2 = 524288 bytes. Both the cache check and the prefetch cover bytes 0 up to
     * this length.
     */
    private static final int CHUNK_SIZE = 1024 * 1024 / 2;
    private static VideoCache instance;

    private final v cache;
    private final d.j.a.a.s2.o.a_2 httpDataSourceFactory;
    private final d.j.a.a.s2.o.a_2 cacheDataSourceFactory;

    private VideoCache(Context context) {
        File cacheDirectory = new File(context.getExternalCacheDir(), "videos");

        j.r.a_2 builder = new j.r.a_2();
        builder.r(new EventListener() {
            @Override
            public void f(@l.c.a.d_2 Call call) {
                Log2.info("PLAY", call.request().q().toString());
            }

        });

        // Cache files live in the "videos" folder of the external cache dir. The size argument
        // works out to 268435456 bytes (256 MiB).
        cache = new v(cacheDirectory, new t(256 * 1024 * 1024), new c_2(context));
        httpDataSourceFactory = new d.j.a.a.i2.a.c_2(builder.f(), HttpRequestBuilder.getUserAgent());

        cacheDataSourceFactory = new e_2(
                cache,
                httpDataSourceFactory,
                new FileDataSource.a_2(),
                new d.j.a.a.s2.n0.c_2(cache, Long.MAX_VALUE),
                0,
                null
        );
    }

    /**
     * Double-checked lazy singleton. It keeps the application context, so no Activity is held by
     * the cache.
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

    /**
     * Cache events are only logged here and never change playback.
     */
    @Override
    public void a(int reason) {
        Log2.warn("ExoPlay", "onCacheIgnored: " + reason);
    }

    @Override
    public void b(long cacheSizeBytes, long cachedBytesRead) {
        Log2.info("ExoPlay", "cacheSizeBytes: " + cacheSizeBytes + "\t cachedBytesRead: " + cachedBytesRead);
    }

    public void cacheUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        if (cache.m(uri.toString(), 0, CHUNK_SIZE)) {
            // 已有缓存则不再执行缓存
            return;
        }

        new d.j.a.a.s2.q(uri, 0, CHUNK_SIZE, null);
    }

    public k0 createMediaSource(Uri uri) {
        // A null uri returns null rather than throwing, so callers must check the result.
        if (uri == null) {
            return null;
        }

        // HLS streams use httpDataSourceFactory and so never pass through the disk cache. DASH and
        // all other URIs read through cacheDataSourceFactory.
        int type = u0.x0(uri);
        if (type == 2) {
            return new HlsMediaSource.Factory(httpDataSourceFactory)
                    .h(uri);
        } else if (type == 0) {
            return new DashMediaSource.Factory(cacheDataSourceFactory)
                    .h(uri);
        }

        return new s0.b_2(cacheDataSourceFactory).h(uri);
    }

    /**
     * Local files skip the cache and are read straight from disk.
     */
    public k0 createFileMediaSource(File file) {
        FileDataSource.a_2 dataSourceFactory = new FileDataSource.a_2();
        return new s0.b_2(dataSourceFactory, new d.j.a.a.j2.i_2()).h(Uri.fromFile(file));
    }

    public v getCache() {
        return cache;
    }

    /**
     * Same as cacheUrl, but any Exception, for example from parsing, is printed and never reaches
     * the caller.
     */
    public void cacheUrlQuietly(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            Uri uri = Uri.parse(url);
            if (cache.m(uri.toString(), 0, CHUNK_SIZE)) {
                // 已有缓存则不再执行缓存
                return;
            }

            new d.j.a.a.s2.q(uri, 0, CHUNK_SIZE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 延时 delayMillis 毫秒后在后台线程缓存
     */
    public void cacheUrlDelayed(String url, long delayMillis) {
        // The actual work goes through cacheUrlQuietly, so a failure inside the delayed task is
        // printed rather than thrown.
        g0.B3(url)
                .t4(e.a.a.n.b_2.b(AppContext.getExecutor()))
                .D1(delayMillis, TimeUnit.MILLISECONDS)
                .R3(new e.a.a.g.o<String, Object>() {
                    @Override
                    public Object apply(String s) throws Exception {
                        cacheUrlQuietly(s);
                        // The mapped value is never used. The 0 only satisfies the function's
                        // return type.
                        return 0;
                    }
                })
                .d6();
    }
}
