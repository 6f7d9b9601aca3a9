/*
 * Adds a loading state to an image button: onConfirm disables it and starts an endlessly repeating
 * 0–360 animator whose updates rotate a spinner bitmap drawn centred in onDraw, optionally over a
 * tinted layer. onCancel reverses this. The spinner bitmap is built once from styled attributes: a
 * drawable is rasterised, then scaled to the configured height. Image and background drawables are
 * wrapped in PressableLayerDrawable, and click listeners in DebouncedClickListener unless the
 * caller opts out. On API 24 and above a hand pointer is offered while the button is clickable and
 * enabled.
 */
package com.yixia.module.common.ui.view;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.yixia.module.common.ui.R;

import app.ui.widget.ActionListener;
import app.ui.widget.DebouncedClickListener;
import app.ui.widget.PressableLayerDrawable;

/**
 * 图片按钮
 */
public class ImageButton extends AppCompatImageView implements ActionListener {

  public ImageButton(Context context) {
    super(context);
    // Without attributes no spinner bitmap is built, so the loading state keeps drawing the normal
    // image.
    initLoading(context, null);
  }

  public ImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initLoading(context, attrs);
  }

  public ImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initLoading(context, attrs);
  }

  /*
   * -------------------- Loading & Submit -----------------------
   */

  /**
   * 当前按钮状态
   * false: 正常运行
   * true: 正在提交请求
   */
  private boolean loading = false;

  /**
   * loadingView 用到的数据
   */
  private int loadingLayerColor, loadingAngle;
  /**
   * Paint passed to drawBitmap in onDraw.
   */
  private Paint loadingPaint;
  /**
   * Spinner bitmap; stays null when no loading_drawable attribute is given, which makes onDraw
   * fall back to the normal image.
   */
  private Bitmap loadingBitmap;
  /**
   * Created on the first onConfirm and reused by later calls.
   */
  private ValueAnimator loadingAnimator;

  private void initLoading(Context context, AttributeSet attrs) {
    // CENTER draws the image at its intrinsic size without scaling.
    setScaleType(ScaleType.CENTER);

    loadingPaint = new Paint();
    loadingPaint.setAntiAlias(true);
    loadingPaint.setStyle(Paint.Style.FILL);
    loadingPaint.setColor(Color.RED);
    loadingPaint.setStrokeWidth(5f);

    float drawableSize = 0;
    Bitmap loadingDrawableBitmap = null;
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageButton);
      loadingLayerColor = a.getColor(R.styleable.ImageButton_loading_layer_color, Color.TRANSPARENT);
      // Target spinner height in pixels; 0 when absent, meaning the rasterised size is kept.
      drawableSize = a.getDimension(R.styleable.ImageButton_loading_drawable_size, 0);
      // drawableSize is only used as the width and height when the drawable has no intrinsic size.
      loadingDrawableBitmap = drawableToBitmap(a.getDrawable(R.styleable.ImageButton_loading_drawable), (int)drawableSize);
      a.recycle();
    }

    if(loadingDrawableBitmap != null) {
      Matrix matrix = new Matrix();
      // Scales uniformly by the height ratio. Example: a 48 by 48 bitmap with size 24 gives scale
      // 0.5 and a 24 by 24 spinner.
      if(drawableSize > 0 && drawableSize != loadingDrawableBitmap.getHeight()) {
        float scale = drawableSize / loadingDrawableBitmap.getHeight();
        matrix.postScale(scale, scale);
      }
      loadingBitmap = Bitmap.createBitmap(loadingDrawableBitmap
          , 0, 0, loadingDrawableBitmap.getWidth()
          , loadingDrawableBitmap.getHeight()
          , matrix, true);
      loadingDrawableBitmap.recycle();
    }
  }

  private void updateAngle(ValueAnimator animator) {
    // The animator is built with ofInt, so the animated value is an Integer in 0..360;
    // postInvalidate queues a redraw for each frame.
    loadingAngle = (int) animator.getAnimatedValue();
    postInvalidate();
  }

  /**
   * 取消 loading
   * 恢复按钮状态
   */
  @Override public void onCancel() {
    loading = false;

    // Re-enabling makes the button clickable again after the click blocked by onConfirm.
    setEnabled(true);

    postInvalidate();

    if(loadingAnimator != null) {
      loadingAnimator.cancel();
    }
    // Reset so the next loading run starts drawing upright.
    loadingAngle = 0;
  }

  public boolean isLoading() {
    return loading;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // onDetachedFromWindow cancels the animator but keeps loading set, so the spin resumes here
    // when the view is reattached.
    if(loading && loadingAnimator != null && !loadingAnimator.isStarted()) {
      loadingAnimator.start();
    }
  }

  @Override protected void onDetachedFromWindow() {
    if(loadingAnimator != null) {
      loadingAnimator.cancel();
    }
    super.onDetachedFromWindow();
  }

  /**
   * 开始 loading
   */
  @Override public void onConfirm() {
    loading = true;

    // Disabled while loading so repeated taps cannot submit again.
    setEnabled(false);

    if(loadingAnimator == null) {
      // 0 to 360 over 1000 ms, linear and repeating forever: one full turn per second.
      loadingAnimator = ValueAnimator.ofInt(0, 360);
      loadingAnimator.addUpdateListener(this::updateAngle);
      loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
      loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
      loadingAnimator.setDuration(1000);
      loadingAnimator.setInterpolator(new LinearInterpolator());
    }
    // Calling onConfirm again while running restarts the turn from 0.
    loadingAnimator.start();
  }

  @Override public CharSequence getAccessibilityClassName() {
    // Accessibility services see this view as a platform ImageButton.
    return android.widget.ImageButton.class.getName();
  }

  /*
   * -------------------- Loading Drawing -----------------------
   */

  @Override public void onDraw(Canvas canvas) {
    // Loading with no spinner bitmap falls through to the normal image.
    if(loading && loadingBitmap != null) {
      if(loadingLayerColor != Color.TRANSPARENT) {
        canvas.drawColor(loadingLayerColor);
      }
      // Rotates about the view centre; >> 1 halves. Example: a 120 by 80 view has pivot (60, 40),
      // and a 24 by 24 bitmap is drawn at (48, 28).
      canvas.rotate(loadingAngle, getWidth() >> 1, getHeight() >> 1);
      canvas.drawBitmap(loadingBitmap
          , (getWidth() - loadingBitmap.getWidth()) >> 1
          , (getHeight() - loadingBitmap.getHeight()) >> 1
          , loadingPaint);
    } else {
      super.onDraw(canvas);
    }
  }

  @Nullable
  private Bitmap drawableToBitmap(@Nullable Drawable drawable, int size) {
    if(drawable == null) return null;

    // Intrinsic size wins and size is the fallback; a drawable with no intrinsic size needs size >
    // 0, because Bitmap.createBitmap rejects zero dimensions.
    int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size;
    int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size;
    
    Canvas canvas = new Canvas();
    // ARGB_4444 keeps an alpha channel, at 4 bits per channel.
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
    canvas.setBitmap(bitmap);
    drawable.setBounds(0, 0, w, h);
    drawable.draw(canvas);
    return bitmap;
  }

  /*
   * -------------------- Layer Drawable Widget -----------------------
   */
  @RequiresApi(api = Build.VERSION_CODES.N)
  @Override public PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) {
    // The hand icon is used only when no pointer icon was set explicitly.
    if(getPointerIcon() == null && isClickable() && isEnabled()) {
      return PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_HAND);
    }
    return super.onResolvePointerIcon(event, pointerIndex);
  }

  @Override public void setBackgroundDrawable(Drawable background) {
    if(background != null) {
      // Non-null backgrounds are wrapped; null passes straight through and clears the background.
      background = new PressableLayerDrawable(background);
    }
    super.setBackgroundDrawable(background);
  }

  @Override public void setImageDrawable(@Nullable Drawable drawable) {
    if(drawable != null) {
      drawable = new PressableLayerDrawable(drawable);
    }
    super.setImageDrawable(drawable);
  }

  @Override public void setOnClickListener(@Nullable OnClickListener l) {
    // Every listener is wrapped, including null; setting any listener also marks the view
    // clickable.
    super.setOnClickListener(new DebouncedClickListener(l));
  }

  public void setOnClickListenerWithOption(@Nullable final View.OnClickListener clickListener, boolean isDoubleClick) {
    // true skips the debounce wrapper by calling the superclass setter directly.
    if(isDoubleClick) {
      super.setOnClickListener(clickListener);
    } else {
      setOnClickListener(clickListener);
    }
  }
}
