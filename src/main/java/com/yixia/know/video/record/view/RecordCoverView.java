/*
 * Shows a strip of video thumbnails with a draggable preview box that picks a cover frame.
 * setCover loads ten evenly spaced frames from the video on an IO thread. On the main thread it
 * then fills the strip and shows the first frame in the preview. Touches on the strip go to a
 * GestureDetector, whose scroll listener moves the preview box. For each position, it asks the
 * supplied PreviewFrameProvider for the frame at the matching time. The strip width, thumbnail
 * size and preview size are all computed once in initViews, which every constructor calls after
 * inflating the layout.
 */
package com.yixia.know.video.record.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yixia.know.video.record.R;

import app.helper.DensityUtils;
import app.helper.DeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 封面选择
 *
 */
public class RecordCoverView extends RelativeLayout implements View.OnTouchListener {

    
    private LinearLayout coverContainer;

    private RelativeLayout previewLayout;
    private GestureDetector gestureDetector;

    private RelativeLayout.LayoutParams previewParams;

    private View rootView;
    /**
     * Screen width minus 64dp, computed once in initViews; it is used both to size thumbnails and
     * to map a touch x to a time.
     */
    private int totalWidth;
    private ImageView previewImage;
    public int itemWidth;
    public int itemHeight;

    /**
     * Set by setCover to the capture duration divided by 1000; updatePreviewPosition scales x
     * against it.
     */
    public float duration = 0;
    private PreviewFrameProvider frameCallback;
    /**
     * Filled in place by loadFrames and read on the main thread after the load completes.
     */
    public ArrayList<Bitmap> frames = new ArrayList<>();
    private Context context;

    public RecordCoverView(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.record_cover_view, this, true);
        initViews();
    }

    public RecordCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.record_cover_view, this, true);
        initViews();
    }

    public RecordCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.record_cover_view, this, true);
        initViews();
    }


    /**
     * 滑动显示封面
     */
    public static class ScrollPreviewListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Held weakly, so scroll events are dropped once the view is no longer reachable.
         */
        private final WeakReference<RecordCoverView> viewRef;

        public ScrollPreviewListener(RecordCoverView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on the down event makes onTouch return true for ACTION_DOWN, so the
            // strip goes on receiving the rest of the gesture and onScroll can fire.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Uses the current finger x in the strip's coordinates, not the scroll delta, so the
            // box jumps straight under the finger.
            float x = e2.getX();
            RecordCoverView view = viewRef.get();
            if (null != view) {
                view.updatePreviewPosition(x);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }


    /**
     * 根据分辨率布局
     */
    public void initViews() {
        DisplayMetrics displayMetrics = DeviceUtils.getDisplayMetrics(context);
        // Example: 1080px wide at density 3 gives 1080 - 192 = 888px.
        totalWidth = displayMetrics.widthPixels - DensityUtils.dpToPx(getContext(), 64);
        // Nine thumbnails span the strip width; with 888px each item is 98px wide and 98 * 41 / 35
        // = 114px tall.
        itemWidth = totalWidth / 9;
        itemHeight = itemWidth * 41 / 35;
        coverContainer = rootView.findViewById(R.id.ll_cover);
        previewLayout = rootView.findViewById(R.id.rl_pre);
        previewImage = rootView.findViewById(R.id.iv_preview);
        previewParams = (RelativeLayout.LayoutParams) previewLayout.getLayoutParams();
        previewParams.width = itemWidth;
        previewParams.height = itemHeight;
        previewLayout.setLayoutParams(previewParams);
        // Only the thumbnail strip listens for touches; the preview box is moved through its
        // layout params.
        coverContainer.setOnTouchListener(this);
        gestureDetector = new GestureDetector(context, new ScrollPreviewListener(this));
    }

    /**
     * 设置预览封面所选图片的背景
     */
    public void setPreviewBackground(Bitmap bitmap) {
        previewImage.setBackground(new BitmapDrawable(bitmap));
    }


    public interface PreviewFrameProvider {
        Bitmap getFrameAt(float seconds);
    }


    /**
     * 滑动预览封面
     */
    private void updatePreviewPosition(float x) {
        // Clamps x so the box's left edge stays between 32dp and 32dp past the point where its
        // right edge would reach totalWidth.
        if(x < DensityUtils.dpToPx(getContext(),32)) {
            x = DensityUtils.dpToPx(getContext(),32);
        } else if(x > (totalWidth - previewLayout.getWidth() + DensityUtils.dpToPx(getContext(),32))) {
            x = (totalWidth - previewLayout.getWidth() + DensityUtils.dpToPx(getContext(),32));
        }
        if (null != previewParams) {
            previewParams.leftMargin = (int)x;
            previewLayout.setLayoutParams(previewParams);
            // The result is in the same units as duration and is passed as seconds to getFrameAt.
            // Example: totalWidth 888, duration 30 and x 444 give 15.
            float percent = x * duration / totalWidth;
            if(frameCallback != null){
                Bitmap bitmap = frameCallback.getFrameAt(percent);
                previewImage.setImageBitmap(bitmap);
            }
        }
    }

    private void loadFramesFromPath(final String thumbPath, ObservableEmitter<Boolean> emitter) {
        if (loadFrames(Uri.parse(thumbPath))){
            emitter.onComplete();
        }

    }

    /**
     * Returns true only after all ten frames are added. The frames list is cleared here before
     * the new frames are appended.
     */
    public boolean loadFrames(Uri path) {
        // 按时长均匀截取10帧
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure here, including missing duration metadata making Integer.valueOf throw,
            // is caught as a RuntimeException and the method returns false.
            retriever.setDataSource(getContext(), path);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int second = Integer.valueOf(time) / 1000;
            // Interval in milliseconds between samples. getFrameAtTime takes microseconds, hence
            // the later * 1000. Example: 20000 ms gives 2000, so frames are taken at 2s, 4s, ...
            // 20s, with the last one at the very end.
            int spaces = Integer.valueOf(time) / 10;
            // Cleared only after the duration has been read, so a source that fails to open leaves
            // the previous frames in place.
            frames.clear();
            for (int i = 1; i <= 10; i++) {
                Bitmap frame = retriever.getFrameAtTime(i * spaces * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                frames.add(frame);
            }
            return true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs on both the success and failure paths, so the retriever is released before
                // the method returns.
                retriever.release();
            } catch (RuntimeException | java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 设置封面
     */
    public void setCover(final String thumbPath, long captureDuration, PreviewFrameProvider frameCallback) {
        this.frameCallback = frameCallback;
        // Example: 30000 becomes 30.0.
        duration = captureDuration / 1000f;
        Observable
                .<Boolean>create(emitter -> loadFramesFromPath(thumbPath, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        setImages(frames);
                        // Reached only after loadFrames returned true, which means the list holds
                        // ten entries.
                        previewImage.setImageBitmap(frames.get(0));
                        if (RecordCoverView.this.frameCallback != null){
                            RecordCoverView.this.frameCallback.getFrameAt(0 / 10f);
                        }
                    }
                } );
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Forwards every strip touch to the detector; before initViews has run it returns false.
        return gestureDetector != null && gestureDetector.onTouchEvent(event);
    }

    /**
     * 添加缩略图封面
     */
    public void setImages(ArrayList<Bitmap> frames) {
        // Clears old thumbnails first, so calling this again replaces the strip instead of
        // appending to it.
        coverContainer.removeAllViews();
        for (Bitmap bp : frames) {
            ImageView imageView = new ImageView(context);
            // Thumbnails are dimmed to 30% opacity.
            imageView.setAlpha(0.3f);
            LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(itemWidth,itemHeight);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bp);
            coverContainer.addView(imageView,vlp);
        }
    }

}
