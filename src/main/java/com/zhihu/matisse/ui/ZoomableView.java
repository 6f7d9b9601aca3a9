/*
 * Drawee image view that adds pinch zoom, panning while zoomed, and single-tap handling through
 * one Matrix that onDraw applies to the canvas. Touch events go to a scale detector, and to a
 * gesture detector only while no scale is in progress. Both detector paths update the shared
 * matrix and scale fields. After a scale ends and after each scroll, constrainTranslation shifts
 * the matrix so the mapped view bounds cover the view again. A single tap resets the zoom and
 * notifies the tap listener, and setting new content also resets it.
 */
package com.zhihu.matisse.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZoomableView extends SimpleDraweeView {

    public interface OnTapListener {
        void onTap();
    }

    /**
     * Cumulative zoom and pan transform; scale tracks the product of all scale factors applied to
     * it, and 1 means unzoomed.
     */
    private Matrix matrix;
    private float scale = 1f;
    private OnTapListener tapListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float focusX;
    private float focusY;

    private void init() {
        matrix = new Matrix();
        ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scaleFactor = detector.getScaleFactor();
                    // Factors multiply: two onScale calls with 1.5 and then 1.2 leave scale at
                    // 1.8.
                    scale = scale * scaleFactor;
                    //计算多点触摸缩放中心
                    focusX = detector.getFocusX();
                    focusY = detector.getFocusY();
                    // A zero focus coordinate falls back to the view centre, so a 1080-pixel-wide
                    // view scales around x = 540.
                    if (focusX == 0) {
                        focusX = ZoomableView.this.getWidth() / 2.0F;
                    }
                    if (focusY == 0) {
                        focusY = ZoomableView.this.getHeight() / 2.0F;
                    }
                    matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                    invalidate();
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {
                    super.onScaleEnd(detector);
                    // Zooming out below the original size snaps back to identity instead of
                    // leaving a shrunken image.
                    if (scale < 1f) {
                        resetMatrix();
                    }
                    constrainTranslation();
                }
            };
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            scaleDetector = new ScaleGestureDetector(this.getContext(), scaleListener);
        }

        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
                //只在放大时才会进入滑动逻辑
                if (scale > 1f) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to make the content follow the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    invalidate();
                    constrainTranslation();
                }
                return true;//将touch事件消耗掉
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                //重置缩放效果
                resetMatrix();
                //通知调用者click事件
                if (tapListener != null) {
                    tapListener.onTap();
                }
                return true;
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            gestureDetector = new GestureDetector(this.getContext(), gestureListener);
        }
    }

    private void resetMatrix() {
        matrix.reset();
        scale = 1f;
        invalidate();
    }

    private void constrainTranslation() {
        float translationX = 0f;
        float translationY = 0f;
        boolean checkNeeded = false;
        RectF mappedBounds = getMappedBounds(matrix);
        // With scale at least 1, the mapped width is never smaller than the view, so the left and
        // right cases cannot both apply. Example: a 1000-pixel view at scale 2 maps to 2000 wide;
        // if left is 100, translationX is -100 and the edge returns to 0.
        if (mappedBounds.left > 0) {
            checkNeeded = true;
            translationX = -mappedBounds.left;
        }
        if (mappedBounds.top > 0) {
            checkNeeded = true;
            translationY = -mappedBounds.top;
        }
        if (mappedBounds.right < getWidth()) {
            checkNeeded = true;
            translationX = getWidth() - mappedBounds.right;
        }
        if (mappedBounds.bottom < getHeight()) {
            checkNeeded = true;
            translationY = getHeight() - mappedBounds.bottom;
        }
        if (checkNeeded) {
            matrix.postTranslate(translationX, translationY);
            this.invalidate();
        }
    }

    private RectF getMappedBounds(Matrix matrix) {
        // Bounds start from zero in the view's own coordinates.
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //应用缩放矩阵后绘制
        int restoreCount = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(restoreCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Detectors are created only from FROYO on, and this guard keeps scaleDetector non-null
        // here. Feeding gestureDetector only while no pinch is in progress stops a pinch from also
        // panning. Returning true keeps the whole touch sequence coming to this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    public ZoomableView(Context context) {
        super(context);
        init();
    }

    public ZoomableView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public ZoomableView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    @Override
    public void setController(DraweeController draweeController) {
        // Each new piece of content starts unzoomed and unpanned.
        resetMatrix();
        super.setController(draweeController);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        resetMatrix();
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageURI(Uri uri) {
        resetMatrix();
        super.setImageURI(uri);
    }

    /**
     * Takes an OnTapListener, so this is an overload separate from View's own click listener. Taps
     * reach it through onSingleTapConfirmed.
     */
    public void setOnClickListener(OnTapListener listener) {
        this.tapListener = listener;
    }

}
