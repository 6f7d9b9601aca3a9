/*
 * Turns touch input into player callbacks through a GestureDetector. The first onScroll of a
 * gesture picks a mode: mostly horizontal movement means seeking, and vertical movement starting
 * in the left or right sixth (when sides are enabled) means brightness or volume. Any other
 * vertical movement is passed to nestedScrollBy. onTouchEvent feeds the detector and, on up or
 * cancel, reports onGestureEnd and resets the per-gesture state. The flags gestureEnabled,
 * sidesEnabled, progressEnabled and locked gate the callbacks, and viewWidth from onLayout sets
 * the edge zones.
 */
package com.yixia.know.page.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helper.DensityUtils;
import app.video.gesture.NestedScrollLayout;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 视频手势布局
 */
public abstract class VideoGestureLayout extends NestedScrollLayout {

    /**
     * 手势模式
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface GestureMode {

        /**
         * 左侧亮度滑动
         */
        int MODE_LEFT = 1;
        /**
         * 左右快进快退滑动
         */
        int MODE_HORIZONTAL = 2;
        /**
         * 右侧音量滑动
         */
        int MODE_RIGHT = 3;

    }

    /**
     * 手势控制回调
     */
    public interface GestureCallback {

        /**
         * 手势开始
         * 
         * @param mode {@link GestureMode}
         */
        void onGestureStart(final int mode);

        /**
         * 右侧音量变化
         *
         * @param offset 变化量
         */
        void onVolumeChanged(@IntRange(from = -1, to = 1) int offset);

        /**
         * 自定义的进度变化量
         *
         * @param offset 变化量
         */
        void onProgressChanged(@FloatRange(from = -1.0d, to = 1.0d) float offset);

        /**
         * 左侧亮度变化
         *
         * @param offset 变化量
         */
        void onBrightnessChanged(@IntRange(from = -1, to = 1) int offset);

        /**
         * 手势结束
         *
         * @param mode {@link GestureMode}
         */
        void onGestureEnd(int mode);

        /**
         * 点击事件
         *
         * @param mode {@link GestureMode}
         */
        void onSingleTap(int mode);

        /**
         * 双击事件
         *
         * @param mode {@link GestureMode}
         */
        void onDoubleTap2(int mode);

        /**
         * 双击事件
         * 
         * @param x 横坐标
         * @param y 纵坐标
         */
        void onDoubleTapAt(float x, float y);

    }

    private static final float FULL_SCALE = 1.0f;
    private final GestureDetector gestureDetector;

    /**
     * Refreshed in onLayout; it is 0 before the first layout, so the edge zones and progress
     * fraction rely on a finished layout.
     */
    private float viewWidth;

    /**
     * Start point captured on the first scroll of a gesture; 0 marks it as unset and onTouchEvent
     * clears it on up or cancel.
     */
    private float downX;
    private float downY;
    /**
     * 0 means no mode picked, which sends vertical drags to nestedScrollBy.
     */
    private int gestureMode = 0;
    /**
     * True until the first onScroll of a gesture picks the mode, so the mode stays fixed for the
     * rest of that gesture.
     */
    private boolean firstScroll = true;

    /**
     * Starts false, so no player callback fires until setEnableGesture(true), apart from
     * onGestureEnd in onTouchEvent.
     */
    private boolean gestureEnabled = false;
    private boolean sidesEnabled = false;
    private boolean locked = false;
    private boolean progressEnabled = true;

    @Nullable
    private GestureCallback gestureCallback;

    public VideoGestureLayout(@NonNull final Context context) {
        this(context, null);
    }

    public VideoGestureLayout(
      @NonNull final Context context,
      @Nullable final AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public VideoGestureLayout(
      @NonNull final Context context,
      @Nullable final AttributeSet attrs,
      final int defStyle
    ) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(
          context,
          new GestureDetector.SimpleOnGestureListener() {

              @Override
              public boolean onDoubleTap(final MotionEvent e) {
                  // Both double-tap callbacks fire for the same tap, the first always with
                  // MODE_HORIZONTAL.
                  if (gestureCallback != null && gestureEnabled) {
                      gestureCallback.onDoubleTap2(GestureMode.MODE_HORIZONTAL);
                      gestureCallback.onDoubleTapAt(e.getX(), e.getY());
                  }
                  return false;
              }

              @Override
              public boolean onDown(final MotionEvent e) {
                  if (!gestureEnabled) {
                      return false;
                  }
                  // Parsed as (sides enabled and touch in the outer sixth) or locked, so a locked
                  // view always keeps parents from intercepting. Returning false when disabled
                  // leaves the detector's down unhandled.
                  if (sidesEnabled
                    && (e.getX() < viewWidth / 6 || e.getX() > viewWidth * 5 / 6)
                    || locked) {
                      requestDisallowInterceptTouchEvent(true);
                  }
                  return true;
              }

              @Override
              public boolean onFling(
                final MotionEvent e1,
                final MotionEvent e2,
                final float velocityX,
                final float velocityY
              ) {
                  // Horizontally dominant flings are ignored; vertical ones are offered to the
                  // nested parent first, with the velocity negated.
                  if (Math.abs(velocityX) > Math.abs(velocityY)) {
                      return false;
                  }
                  // 父布局未消费时自行处理竖直方向的惯性滑动
                  if (!dispatchNestedPreFling(0, -velocityY)) {
                      // The parent declined the pre-fling, so this view reports the fling as
                      // consumed and flings its own content.
                      dispatchNestedFling(0, -velocityY, true);
                      fling(-(int) velocityY);
                      return true;
                  }
                  return false;
              }

              @Override
              public boolean onScroll(
                final MotionEvent e1,
                final MotionEvent e2,
                final float distanceX,
                final float distanceY
              ) {
                  if (e1 == null || e2 == null) {
                      return false;
                  }
                  if (!gestureEnabled) {
                      return false;
                  }
                  if (!progressEnabled) {
                      return false;
                  }
                  //锁屏无效
                  if (locked) {
                      return false;
                  }

                  // Taken from the gesture's first event, so later progress is measured from where
                  // the finger first went down.
                  if (downX == 0 || downY == 0) {
                      downX = e1.getX();
                      downY = e1.getY();
                  }

                  final float oldX = e1.getX();

                  if (firstScroll) {
                      if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                          //左右控制
                          requestDisallowInterceptTouchEvent(true);
                          // Horizontal gestures stop parents from intercepting, so a seek drag is
                          // not stolen by an outer scroll.
                          gestureMode = GestureMode.MODE_HORIZONTAL;
                          if (gestureCallback != null && gestureEnabled) {
                              gestureCallback.onGestureStart(GestureMode.MODE_HORIZONTAL);
                          }
                      } else {
                          // A vertical start in the middle band, or with sides disabled, leaves
                          // the mode at 0.
                          if (sidesEnabled) {
                              //上下控制
                              if (oldX < viewWidth / 6) {
                                  gestureMode = GestureMode.MODE_LEFT;
                                  if (gestureCallback != null && gestureEnabled) {
                                      gestureCallback.onGestureStart(GestureMode.MODE_LEFT);
                                  }
                              } else if (oldX > viewWidth * 5 / 6) {
                                  gestureMode = GestureMode.MODE_RIGHT;
                                  if (gestureCallback != null && gestureEnabled) {
                                      gestureCallback.onGestureStart(GestureMode.MODE_RIGHT);
                                  }
                              }
                          }
                      }
                      firstScroll = false;
                  }

                  // Progress is cumulative, not incremental: viewWidth 1080, downX 200 and the
                  // finger at 470 give 270 / 1080 = 0.25, and dragging left of the start gives a
                  // negative value.
                  if (gestureMode == GestureMode.MODE_HORIZONTAL) {
                      // 左右快进或者快退
                      if (distanceX >= 0.0f) {
                          dispatchProgress((e2.getX() - downX) / viewWidth);
                      } else if (distanceX <= 0.0f) {
                          dispatchProgress((e2.getX() - downX) / viewWidth);
                      }
                  } else if (gestureMode == GestureMode.MODE_LEFT) {
                      // 控制亮度
                      if (e2.getX() > viewWidth / 4) {
                          // Moving past a quarter of the width pauses brightness changes, but the
                          // mode stays for the rest of the gesture.
                          return false;
                      }
                      // The detector's distanceY is previous minus current, so it is positive when
                      // the finger moves up, raising brightness.
                      if (distanceY >= 0.0f) {
                          dispatchBrightness(1);
                      } else if (distanceY <= 0.0f) {
                          dispatchBrightness(-1);
                      }
                  } else if (gestureMode == GestureMode.MODE_RIGHT) {
                      // 控制音量
                      if (e2.getX() < viewWidth * 3 / 4) {
                          return false;
                      }
                      // Volume steps only on moves of at least 1dp (3px at density 3) in one
                      // event; smaller moves send nothing.
                      if (distanceY >= DensityUtils.dpToPxFloat(getContext(), 1.0f)) {
                          dispatchVolume(1);
                      } else if (distanceY <= -DensityUtils.dpToPxFloat(getContext(), 1.0f)) {
                          dispatchVolume(-1);
                      }
                  } else {
                      // Plain vertical drags scroll the nested content by the event's distance.
                      nestedScrollBy((int) distanceY);
                  }
                  // Returns false for every scroll, including handled ones.
                  return false;
              }

              @Override
              public boolean onSingleTapConfirmed(final MotionEvent e) {
                  // Fires only once the detector has ruled out a double tap.
                  if (gestureCallback != null && gestureEnabled) {
                      gestureCallback.onSingleTap(GestureMode.MODE_HORIZONTAL);
                  }
                  return false;
              }

          }
        );
        gestureDetector.setIsLongpressEnabled(true);
    }

    /**
     * Every dispatch helper drops the event when no callback is set or gestures are disabled.
     */
    private void dispatchBrightness(@IntRange(from = -1, to = 1) final int offset) {
        if (gestureCallback != null && gestureEnabled) {
            gestureCallback.onBrightnessChanged(offset);
        }
    }

    private void dispatchProgress(@FloatRange(from = 0.0d, to = 1.0d) final float offset) {
        if (gestureCallback != null && gestureEnabled) {
            gestureCallback.onProgressChanged(offset);
        }
    }

    private void dispatchVolume(@IntRange(from = -1, to = 1) final int offset) {
        if (gestureCallback != null && gestureEnabled) {
            gestureCallback.onVolumeChanged(offset);
        }
    }

    @Override
    public void onLayout(
      final boolean changed,
      final int left,
      final int top,
      final int right,
      final int bottom
    ) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // State is cleared after the callback, so onGestureEnd receives the mode of the gesture
        // that ended.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Runs for every up or cancel, even with gestures disabled, so onGestureEnd also
            // receives 0 after taps and plain scrolls.
            firstScroll = true;
            if (gestureCallback != null) {
                gestureCallback.onGestureEnd(gestureMode);
            }
            gestureMode = 0;
            downX = 0;
            downY = 0;
        }
        return gestureDetector.onTouchEvent(event);
    }

    public void setEnableGesture(final boolean enable) {
        this.gestureEnabled = enable;
    }

    public void setEnableProgress(final boolean enableProgress) {
        this.progressEnabled = enableProgress;
    }

    public void setEnableSides(final boolean enable) {
        this.sidesEnabled = enable;
    }

    public void setGestureCallback(final GestureCallback gestureCallback) {
        this.gestureCallback = gestureCallback;
    }

    /**
     * While locked, onScroll returns at once and onDown keeps parents from intercepting; taps,
     * double taps and flings still run.
     */
    public void setLock(final boolean lock) {
        this.locked = lock;
    }

}
