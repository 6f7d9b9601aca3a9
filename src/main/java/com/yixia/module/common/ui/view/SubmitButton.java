/*
 * Adds a loading state to a button: onConfirm disables it and runs a repeating 0–360 animator that
 * rotates a spinner bitmap in onDraw, optionally next to a loading message and over a tinted
 * layer. onCancel, which also runs on detach, restores the normal drawing. The spinner comes from
 * styled attributes at construction or from setLoadingDrawable later; in both cases a drawable is
 * rasterised and scaled to a target height. With a message, spinner and text are centred together
 * as one row; without one, the spinner alone is centred.
 */
package com.yixia.module.common.ui.view;

import androidx.annotation.Nullable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.yixia.module.common.ui.R;

import app.helper.DensityUtils;
import app.ui.widget.ActionListener;

/**
 * 提交按钮
 */
public class SubmitButton extends Button implements ActionListener {

  public SubmitButton(Context context) {
    super(context);
    // Without attributes there is no spinner or message until setLoadingDrawable is called.
    initLoading(context, null);
  }

  public SubmitButton(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initLoading(context, attrs);
  }

  public SubmitButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
   * Gap in pixels between the spinner and the message.
   */
  private float loadingMsgPadding;
  private Paint loadingPaint;
  private Bitmap loadingBitmap;
  private ValueAnimator loadingAnimator;
  /**
   * null means the spinner is drawn alone in the centre.
   */
  private String loadingMsg;
  /**
   * Reused for text measurement on every draw so onDraw allocates nothing.
   */
  private final Rect textBounds = new Rect();

  private void initLoading(Context context, @Nullable AttributeSet attrs) {
    loadingPaint = new Paint();
    loadingPaint.setAntiAlias(true);
    loadingPaint.setStyle(Paint.Style.FILL);
    // When attributes exist this colour is replaced by the message colour; the same paint draws
    // both the spinner and the text.
    loadingPaint.setColor(Color.RED);
    loadingPaint.setStrokeWidth(5f);

    float drawableSize = 0;

    Bitmap loadingDrawableBitmap = null;
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SubmitButton);
      loadingLayerColor = a.getColor(R.styleable.SubmitButton_loading_layer_color, Color.TRANSPARENT);
      loadingMsg = a.getString(R.styleable.SubmitButton_loading_msg);
      loadingPaint.setColor(a.getColor(R.styleable.SubmitButton_loading_msg_color, Color.BLACK));
      // Message text size, 13dp in pixels when the attribute is absent.
      loadingPaint.setTextSize(a.getDimension(R.styleable.SubmitButton_loading_msg_size, DensityUtils.dpToPxFloat(context, 13)));
      // getDimensionPixelSize rounds the padding to whole pixels.
      loadingMsgPadding = a.getDimensionPixelSize(R.styleable.SubmitButton_loading_msg_padding, 0);
      drawableSize = a.getDimension(R.styleable.SubmitButton_loading_drawable_size, 0);
      loadingDrawableBitmap = drawableToBitmap(a.getDrawable(R.styleable.SubmitButton_loading_drawable), (int)drawableSize);
      a.recycle();
    }

    if(loadingDrawableBitmap != null) {
      Matrix matrix = new Matrix();
      // Scale follows the height only, so the aspect ratio is kept.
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
    loadingAngle = (int) animator.getAnimatedValue();
    // One redraw per animation frame; it reads loadingAngle.
    postInvalidate();
  }

  /**
   * 取消 loading
   * 恢复按钮状态
   */
  @Override public void onCancel() {
    loading = false;

    // Re-enables the button disabled by onConfirm.
    setEnabled(true);

    postInvalidate();

    if(loadingAnimator != null) {
      loadingAnimator.cancel();
    }
    // Reset so the next run starts upright.
    loadingAngle = 0;
  }

  /**
   * 开始 loading
   */
  @Override public void onConfirm() {
    loading = true;

    // Disabled so further clicks cannot submit again during loading.
    setEnabled(false);

    if(loadingAnimator == null) {
      // One linear turn per 1000 ms, repeated forever until onCancel.
      loadingAnimator = ValueAnimator.ofInt(0, 360);
      loadingAnimator.addUpdateListener(this::updateAngle);
      loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
      loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
      loadingAnimator.setDuration(1000);
      loadingAnimator.setInterpolator(new LinearInterpolator());
    }
    loadingAnimator.start();
  }

  public boolean isLoading() {
    return loading;
  }

  @Override public void onDetachedFromWindow() {
    // Leaving the window ends loading entirely: the animator stops and the button is re-enabled
    // for when it returns.
    onCancel();

    super.onDetachedFromWindow();
  }

  /*
   * -------------------- Loading Drawing -----------------------
   */

  @Override public void onDraw(Canvas canvas) {
    // Loading without a spinner bitmap keeps the normal look, message included.
    if(loading && loadingBitmap != null) {
      if(loadingLayerColor != Color.TRANSPARENT) {
        canvas.drawColor(loadingLayerColor);
      }
      if(loadingMsg != null) {
        loadingPaint.getTextBounds(loadingMsg, 0, loadingMsg.length(), textBounds);
        // Half the bitmap width, used on both axes below, so the rotation pivot is the centre only
        // for a square bitmap.
        int drawableW = loadingBitmap.getWidth() >> 1;
        // Left edge of the centred spinner-plus-text row. Example: width 300, bitmap 24, padding
        // 8, text 100 gives (300-24-8-100)/2 = 84, so the text starts at 84+24+8 = 116.
        float marginR = (getWidth() - loadingBitmap.getWidth() - loadingMsgPadding - textBounds.width()) / 2f;
        // Baseline that centres the text's ascent-to-descent box vertically. Example: ascent -30
        // and descent 8 give a box of 38, so the baseline is height/2 + 19 - 8, or height/2 + 11.
        float baseLineY = (getHeight() >> 1) + (loadingPaint.descent() - loadingPaint.ascent()) / 2 - loadingPaint.descent();
        canvas.drawText(loadingMsg
            , marginR + loadingBitmap.getWidth() + loadingMsgPadding
            , baseLineY, loadingPaint);
        // Moves the origin to the spinner centre (96, height/2 in the example) so the rotation
        // turns it in place.
        canvas.translate(marginR + drawableW, getHeight() >> 1);
        canvas.rotate(loadingAngle);
        canvas.drawBitmap(loadingBitmap, -drawableW, -drawableW, loadingPaint);
      } else {
        // No message: the spinner is rotated about and drawn at the view centre.
        canvas.rotate(loadingAngle, getWidth() >> 1, getHeight() >> 1);
        canvas.drawBitmap(loadingBitmap
            , (getWidth() - loadingBitmap.getWidth()) >> 1
            , (getHeight() - loadingBitmap.getHeight()) >> 1
            , loadingPaint);
      }
    } else {
      super.onDraw(canvas);
    }
  }

  /**
   * Recycles the previous spinner first, then builds a new one; a null drawable leaves no spinner.
   * No redraw is requested, so the change shows on the next draw.
   */
  public void setLoadingDrawable(@Nullable Drawable drawable, int size) {
    if(loadingBitmap != null) {
      loadingBitmap.recycle();
      loadingBitmap = null;
    }
    Bitmap drawableBitmap = drawableToBitmap(drawable, size);
    if(drawableBitmap != null) {
      Matrix matrix = new Matrix();
      if(size > 0 && size != drawableBitmap.getHeight()) {
        // Float division keeps the fractional scale, e.g. 20/48 ≈ 0.417 rather than 0.
        float scale = size / (float)drawableBitmap.getHeight();
        matrix.postScale(scale, scale);
      }
      loadingBitmap = Bitmap.createBitmap(drawableBitmap
          , 0, 0, drawableBitmap.getWidth()
          , drawableBitmap.getHeight()
          , matrix, true);
      drawableBitmap.recycle();
    }
  }

  @Nullable
  private Bitmap drawableToBitmap(@Nullable Drawable drawable, int size) {
    if(drawable == null) return null;

    // Intrinsic size is preferred; size is only the fallback and must then be above 0 for
    // createBitmap.
    int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size;
    int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size;

    Canvas canvas = new Canvas();
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
    canvas.setBitmap(bitmap);
    drawable.setBounds(0, 0, w, h);
    drawable.draw(canvas);
    return bitmap;
  }
}
