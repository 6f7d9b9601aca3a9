/*
 * Loads images through the Fresco image pipeline in two ways: it can warm the disk cache in the
 * background, or it can decode a bitmap and hand it to a BitmapCallback. loadBitmap builds a
 * request with progressive rendering off, resizing it if an ImageSize is given. It then subscribes
 * a data subscriber that runs on whatever thread delivers the result. The subscriber reaches the
 * callback only through a SoftReference, so a collected callback hears nothing. The String
 * overloads check their input first and then parse it into a Uri for the Uri versions.
 */
package app.image2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import io.reactivex.rxjava3.core.Observable;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

/**
 * 图片加载器
 */
public class BitmapLoader {
    /**
     * 拉取
     *
     * @param uri 图片源
     */
    public void prefetch(Uri uri) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(false)
                .build();
        // Only fills the disk cache, so nothing is decoded or returned, and no caller context is
        // attached.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(request, null);
    }

    public void prefetch(String uriString) {
        // A null string is ignored without any report, unlike loadBitmap(String), which reports
        // failure.
        if (uriString != null) {
            prefetch(Uri.parse(uriString));
        }
    }

    /**
     * 延时拉取
     *
     * @param uri   图片源
     * @param delay 延迟毫秒
     * @return 订阅句柄
     */
    public io.reactivex.rxjava3.disposables.Disposable prefetchDelayed(final Uri uri, long delay) {
        // Emits the uri after the delay on RxJava's default delay scheduler and then runs
        // prefetch. Errors are only printed. Disposing the returned handle before the delay ends
        // cancels the prefetch.
        return Observable.just(uri)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribe(this::prefetch, Throwable::printStackTrace);
    }

    /**
     * 加载图片
     *
     * @param uri      图片源
     * @param size     设置大小
     * @param callback 结果回调
     */
    public void loadBitmap(Uri uri, ImageSize size, final BitmapCallback callback) {
        // With no callback there is no one to report to, so no request is made.
        if (callback == null)
            return;

        if (uri == null) {
            callback.onFailure();
            return;
        }

        // The subscriber keeps the callback only softly, so under memory pressure it can be
        // collected and the result is dropped.
        final SoftReference<BitmapCallback> listenerRef = new SoftReference<BitmapCallback>(callback);

        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(false);
        // A null size leaves the decode at the pipeline's default size.
        if (size != null) {
            imageRequestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(size.getWidth(), size.getHeight()));
        }
        ImageRequest imageRequest = imageRequestBuilder.build();

        // CallerThreadExecutor runs the subscriber methods on the thread that delivers the result,
        // so the callbacks are not moved to the main thread.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(new BaseDataSubscriber<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>() {
            @Override
            public void onFailureImpl(DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                dataSource.close();
                BitmapCallback listener = listenerRef.get();
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onNewResultImpl(DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                // A result that is not final closes the source and counts as failure, so only a
                // finished result is used.
                if (!dataSource.isFinished()) {
                    dataSource.close();

                    BitmapCallback listener = listenerRef.get();
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }

                // Take image from the container
                CloseableReference<com.facebook.imagepipeline.image.CloseableImage> imageReference = dataSource.getResult();
                if (imageReference == null) {
                    dataSource.close();

                    BitmapCallback listener = listenerRef.get();
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }

                Bitmap bitmap = null;
                try {
                    // Only a CloseableBitmap exposes a Bitmap. For other image types, or a
                    // recycled bitmap, bitmap stays unusable and neither callback is called.
                    if (imageReference.get() instanceof com.facebook.imagepipeline.image.CloseableBitmap) {
                        bitmap = ((com.facebook.imagepipeline.image.CloseableBitmap) imageReference.get()).getUnderlyingBitmap();
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        BitmapCallback listener = listenerRef.get();
                        if (listener != null) {
                            // Passes on the result of Bitmap.createBitmap rather than the
                            // pipeline's own object, because the image reference is closed in
                            // finally right after this.
                            listener.onBitmap(new SoftReference<Bitmap>(Bitmap.createBitmap(bitmap)));
                        }
                    }
                } catch (Throwable throwable) {
                    // Exceptions, including those thrown by the listener, are printed and
                    // reported as failure.
                    throwable.printStackTrace();
                    BitmapCallback listener = listenerRef.get();
                    if (listener != null) {
                        listener.onFailure();
                    }
                } finally {
                    // Release resources
                    CloseableReference.closeSafely(imageReference);
                    // Closing happens whatever the outcome, so the image reference and the source
                    // are released even if the listener throws.
                    dataSource.close();
                }
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance()); // Provide executor that will decide in which thread the callback is called
    }

    /**
     * 加载图片
     *
     * @param uri      图片源
     * @param size     设置大小
     * @param callback 结果回调
     */
    public void loadBitmap(String uri, ImageSize size, final BitmapCallback callback) {
        if (callback == null)
            return;

        // TextUtils.isEmpty is true for both null and an empty string, and either case is reported
        // as failure.
        if (TextUtils.isEmpty(uri)) {
            callback.onFailure();
            return;
        }

        loadBitmap(Uri.parse(uri), size, callback);
    }
}
