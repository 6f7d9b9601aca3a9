/*
 * Builds and installs the global Fresco image pipeline. initialize assembles memory-cache limits,
 * a memory-trim callback, an on-disk cache, a set of request listeners and an OkHttp client, then
 * passes them all to Fresco.initialize with the application context. Sizes come from the static
 * constants, and the memory cache is fixed at a quarter of the JVM's maximum heap. The static
 * debug flag is read inside the logging callbacks at call time. SmallCacheSupplier sizes a cache
 * from the device memory class instead of the heap limit.
 */
package app.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.imagepipeline.request.ImageRequest;

import app.log.Log2;

import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.listener.RequestListener;

import okhttp3.OkHttpClient;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

public class ImagePipelineConfig {

    // 磁盘缓存空间
    private static final int DISK_CACHE_DEFAULT = 120 * 1024 * 1024;
    /**
     * Disk-cache limits in bytes: 50 MB when disk space is very low and 80 MB when it is low,
     * against 120 MB normally; the DiskCacheConfig in initialize applies them.
     */
    private static final int DISK_CACHE_LOW = 50 * 1024 * 1024;
    private static final int DISK_CACHE_HIGH = 80 * 1024 * 1024;
    /*缓存图片的最大数量*/
    private static final int MAX_CACHE_ITEMS = 56;
    /*缓存图片的最大数量*/
    private static final int SMALL_CACHE_ITEMS = 128;
    private static final int MAX_ENTRY_AGE = 30;
    /**
     * Bytes per megabyte, used to turn memory-class values given in MB into bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * A quarter of the heap limit, computed once at class load. Example: a 512 MB heap (536870912
     * bytes) gives 134217728 bytes, which is 128 MB.
     */
    private static final int MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
    /**
     * Gates all logging in the request listener and the OkHttp event listener. Each callback reads
     * it when it fires, so it can be changed before or after initialize.
     */
    public static boolean debug;

    public static int getMemoryCacheSize() {
        return MEMORY_CACHE_SIZE;
    }

    /**
     * Maps the device memory class, given in MB, to a cache size in bytes: under 32 MB gives 4 MB,
     * under 64 MB gives 6 MB, otherwise a quarter. Example: memory class 48 yields 6 MB; memory
     * class 256 yields 268435456 / 4, which is 64 MB.
     */
    private int computeMemoryCacheSize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = activityManager.getMemoryClass();
        int availableMemory = memoryClass * MEGABYTE;
        int maxAvailableMemory = Math.min(availableMemory, Integer.MAX_VALUE);
        // 大小最小只能在4到6M之间
        if (maxAvailableMemory < 32 * MEGABYTE) {
            return 4 * MEGABYTE;
        }
        if (maxAvailableMemory < 64 * MEGABYTE) {
            return 6 * MEGABYTE;
        }
        // default cache size
        return maxAvailableMemory / 4;
    }

    /**
     * 初始化图片管线
     *
     * @param context 环境
     */
    public void initialize(Context context) {
        // 内存缓存尺寸
        final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(
                MEMORY_CACHE_SIZE,
                MAX_CACHE_ITEMS,
                MEMORY_CACHE_SIZE,
                100,
                Integer.MAX_VALUE);

        // On API 21 and up, get returns the same memoryCacheParams object each time:
        // MEMORY_CACHE_SIZE bytes and 56 entries for the cache, MEMORY_CACHE_SIZE bytes and 100
        // entries for the eviction queue, and no per-entry size cap. Older devices get a new
        // object on every call, with a 128-entry limit and every limit other than size set to
        // Integer.MAX_VALUE.
        Supplier<MemoryCacheParams> cacheSupplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return memoryCacheParams;
                }
                return new MemoryCacheParams(getMemoryCacheSize(), SMALL_CACHE_ITEMS, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            }
        };

        // 内存状态观察
        MemoryTrimmableRegistry registry = NoOpMemoryTrimmableRegistry.getInstance();
        // This same registry is handed to Fresco through setMemoryTrimmableRegistry below. The
        // callback clears only the in-memory caches and leaves the disk cache intact.
        registry.registerMemoryTrimmable(new com.facebook.common.memory.MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                // Matched by the value getSuggestedTrimRatio() returns, not by identity, so any trim type sharing one
                // of these three values also clears the cache; other trims leave it intact.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio) {
                    // 清空内存缓存
                    com.facebook.drawee.backends.pipeline.Fresco
                            .getImagePipeline()
                            .clearMemoryCaches();
                }
            }
        });

        // 磁盘缓存
        com.facebook.cache.disk.DiskCacheConfig config = com.facebook.cache.disk.DiskCacheConfig.newBuilder(context.getApplicationContext())
                .setBaseDirectoryPath(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir())
                .setBaseDirectoryName("image_cache")
                .setMaxCacheSize(DISK_CACHE_DEFAULT)
                .setMaxCacheSizeOnLowDiskSpace(DISK_CACHE_HIGH)
                .setMaxCacheSizeOnVeryLowDiskSpace(DISK_CACHE_LOW)
                .setDiskTrimmableRegistry(com.facebook.common.disk.NoOpDiskTrimmableRegistry.getInstance())
                .build();

        // 启用图片状态监听
        Set<RequestListener> listenerSet = new HashSet<>();
        // 图片管线监听
        listenerSet.add(new RequestListener() {

            // One listener instance serves every request, so each start overwrites these values.
            // The durations logged in the success, failure and producer-finish callbacks subtract
            // whichever start time was stored last.
            public long requestStartTime = 0;
            public long producerStartTime = 0;

            @Override
            public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
                requestStartTime = System.currentTimeMillis();
                if (ImagePipelineConfig.debug)
                    Log2.infoFormat("fresco", "开始请求:%s", requestId);

            }

            @Override
            public void onProducerStart(String requestId, String producerName) {
                producerStartTime = System.currentTimeMillis();
                if (ImagePipelineConfig.debug)
                    Log2.debugFormat("fresco", "onProducerStart:%s name:%s", requestId, producerName);
            }

            @Override
            public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
                // Logs the milliseconds since the stored request start, and only the path part of
                // the source URI, without scheme, host or query.
                if (ImagePipelineConfig.debug)
                    Log2.warnFormat("fresco", "onRequestSuccess:%s duration:(%d) URL:%s", requestId, System.currentTimeMillis() - requestStartTime, request.getSourceUri().getPath());
            }

            // Cancelled producers and cancelled requests are not logged.
            @Override
            public void onProducerFinishWithCancellation(String requestId, String producerName, @Nullable Map<String, String> extraMap) {
            }

            @Override
            public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {
                if (ImagePipelineConfig.debug)
                    Log2.debugFormat("fresco", "onUltimateProducerReached:%s name:(%s) success:%b", requestId, producerName, successful);
            }

            @Override
            public boolean requiresExtraMap(String requestId) {
                // Returning false tells the pipeline that no producer extra map is needed, so the
                // extraMap arguments passed to the producer callbacks may be null.
                return false;
            }

            @Override
            public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
                if (ImagePipelineConfig.debug)
                    Log2.warnFormat("fresco", "onRequestFailure:%s duration:(%d) URL:%s", requestId, System.currentTimeMillis() - requestStartTime, request.getSourceUri().getPath());
            }

            @Override
            public void onProducerEvent(String requestId, String producerName, String eventName) {
                if (ImagePipelineConfig.debug)
                    Log2.debugFormat("fresco", "onProducerEvent:%s name:(%s) event:(%s) ", requestId, producerName, eventName);
            }

            @Override
            public void onProducerFinishWithSuccess(String requestId, String producerName, @Nullable Map<String, String> extraMap) {
                if (ImagePipelineConfig.debug)
                    Log2.debugFormat("fresco", "onFinishSuccess:%s name:%s duration:(%d)", requestId, producerName, System.currentTimeMillis() - producerStartTime);
            }

            @Override
            public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, @Nullable Map<String, String> extraMap) {
                // Only t.getMessage() is passed, so the stack trace never reaches the log.
                if (ImagePipelineConfig.debug)
                    Log2.errorFormat("fresco", "onFinishFailure:%s name:%s duration:(%d) error:%s", requestId, producerName, System.currentTimeMillis() - producerStartTime, t.getMessage());
            }

            @Override
            public void onRequestCancellation(String requestId) {

            }
        });

        // Network client for image downloads: 3 s to connect, 2 s per write, 5 s per read, and a
        // pool that keeps up to 10 idle connections for 3 minutes, with HTTP/1.1 as the only
        // protocol. One EventListener instance is shared by all calls. It logs wall-clock
        // timestamps for each phase together with the request URL, so the phases of one download
        // can be matched by URL.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(3L, TimeUnit.SECONDS)
                .writeTimeout(2L, TimeUnit.SECONDS)
                .readTimeout(5L, TimeUnit.SECONDS)
                .connectionPool(new okhttp3.ConnectionPool(10, 3L, TimeUnit.MINUTES))
                // 强制http1.1请求
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                // 开启诊断
                .eventListener(new EventListener() {
                    @Override
                    public void callStart(@NonNull Call call) {
                        if (ImagePipelineConfig.debug)
                            Log2.verboseFormat("fresco", "RequestTime:callStart:(%d) URL:%s", System.currentTimeMillis(), call.request().url());
                        super.callStart(call);
                    }

                    @Override
                    public void callEnd(@NonNull Call call) {
                        super.callEnd(call);
                        if (ImagePipelineConfig.debug)
                            Log2.verboseFormat("fresco", "RequestTime:callEnd:(%d) URL:%s", System.currentTimeMillis(), call.request().url());
                    }

                    @Override
                    public void responseHeadersStart(@NonNull Call call) {
                        if (ImagePipelineConfig.debug)
                            Log2.verboseFormat("fresco", "RequestTime:rHStart:(%d) URL:%s", System.currentTimeMillis(), call.request().url());
                        super.responseHeadersStart(call);
                    }

                    @Override
                    public void responseHeadersEnd(@NonNull Call call, @NonNull okhttp3.Response response) {
                        super.responseHeadersEnd(call, response);
                        if (ImagePipelineConfig.debug)
                            Log2.verboseFormat("fresco", "RequestTime:rHEnd:  (%d) URL:%s", System.currentTimeMillis(), call.request().url());
                    }

                    @Override
                    public void responseBodyStart(@NonNull Call call) {
                        if (ImagePipelineConfig.debug)
                            Log2.verboseFormat("fresco", "RequestTime:rBStart:(%d) URL:%s", System.currentTimeMillis(), call.request().url());
                        super.responseBodyStart(call);
                    }

                    @Override
                    public void responseBodyEnd(@NonNull Call call, long byteCount) {
                        super.responseBodyEnd(call, byteCount);
                        if (ImagePipelineConfig.debug)
                            Log2.verboseFormat("fresco", "RequestTime:rBEnd:  (%d) URL:%s", System.currentTimeMillis(), call.request().url());
                    }

                });

        // Wraps the OkHttp client in Fresco's OkHttp network fetcher. RGB_565 stores 2 bytes per
        // pixel with no alpha channel, half of ARGB_8888, so transparent images lose their
        // transparency. The disk cache sits in an "image_cache" folder under the external cache
        // directory when one exists, otherwise under the internal cache directory. Downsampling
        // and network resize and rotate let the pipeline decode at reduced size when a request
        // supplies resize options.
        com.facebook.imagepipeline.core.ImagePipelineConfig pipelineConfig = com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory.newBuilder(context, builder.build())
                // RGB565
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                // 添加磁盘缓存
                .setMainDiskCacheConfig(config)
                // 配置内存使用大小
                .setBitmapMemoryCacheParamsSupplier(cacheSupplier)
                // 内存监听
                .setMemoryTrimmableRegistry(registry)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                // 添加图片监听
                .setRequestListeners(listenerSet)
                // Java memory and decoders: Fresco's native libraries are left unused
                .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY)
                .build();

        // 开启全局配置
        com.facebook.drawee.backends.pipeline.Fresco
                .initialize(context.getApplicationContext(),
                        pipelineConfig, null, false);
    }

    /**
     * Alternative memory-cache supplier that recomputes its limits from
     * ActivityManager.getMemoryClass() on every get(). Above 64 MB it uses one sixth of the memory
     * class, rather than the quarter used by computeMemoryCacheSize.
     */
    public class SmallCacheSupplier implements Supplier<MemoryCacheParams> {

        private ActivityManager activityManager;

        private SmallCacheSupplier(ActivityManager activityManager) {
            this.activityManager = activityManager;
        }

        /**
         * Example: memory class 24 gives 4 MB, 48 gives 6 MB, and 192 gives 201326592 / 6 =
         * 33554432 bytes, which is 32 MB.
         */
        private int computeSmallCacheSize() {
            final int availableMemory = Math.min(activityManager.getMemoryClass() * MEGABYTE, Integer.MAX_VALUE);
            if (availableMemory < 32 * MEGABYTE) {
                return 4 * MEGABYTE;
            }
            if (availableMemory < 64 * MEGABYTE) {
                return 6 * MEGABYTE;
            }
            return availableMemory / 6;
        }

        @Override
        public MemoryCacheParams get() {
            // API 21 and up: 64 cached entries, an eviction queue of 20 MB and 200 entries, and no
            // single entry over 1 MB. Older versions allow 125 entries and leave the other limits
            // at Integer.MAX_VALUE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return new MemoryCacheParams(computeSmallCacheSize(), 64, 20 * MEGABYTE, 200, MEGABYTE);
            }
            return new MemoryCacheParams(computeSmallCacheSize(),
                    125,
                    Integer.MAX_VALUE, Integer.MAX_VALUE,
                    Integer.MAX_VALUE);
        }
    }
}
