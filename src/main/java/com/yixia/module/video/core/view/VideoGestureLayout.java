/*
 * Turns touch drags and taps on this layout into player-control callbacks: a horizontal drag
 * reports a seek fraction, and a vertical drag that starts near the left or right edge reports
 * brightness or volume steps. onTouchEvent passes every event to a GestureDetector, whose listener
 * picks the gesture type on the first scroll and keeps it until ACTION_UP or ACTION_CANCEL resets
 * firstScroll, downX and downY. viewWidth, set in onLayout, sizes the edge zones and scales the
 * seek fraction. The enable, sides and lock flags, set through the setters, gate each callback.
 */
package com.yixia.module.video.core.view;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.helper.DensityUtils;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义手势布局
 */
public abstract class VideoGestureLayout extends FrameLayout {

	/**
	 * 手势识别
	 */
	private final GestureDetector gestureDetector;
	/**
	 * 手势控制开关
	 */
	private boolean enableGesture = false;
	/**
	 * 是否使能侧边调控
	 */
	private boolean enableSides = false;
	/**
	 * 标记当前手势
	 */
	private int gestureType = 0;
	/**
	 * 音量调节的滑动阈值(dp)
	 */
	private static final float SCROLL_THRESHOLD_DP = 1f;
	/**
	 * 手势回调接口
	 */
	private GestureCallback gestureCallback;
	/**
	 * 当前是否第一次滑动
	 */
	private boolean firstScroll = true;
	/**
	 * 视图宽度
	 */
	private float viewWidth;
	/**
	 * 本轮手势点击的位置(x)
	 */
	private float downX;
	/**
	 * 本轮手势点击的位置(y)
	 */
	private float downY;
	/**
	 * 是否锁定
	 */
	private boolean locked = false;

	public VideoGestureLayout(@NonNull Context context) {
		this(context, null);
	}

	public VideoGestureLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoGestureLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (e1 == null || e2 == null) {
					return false;
				}
				//手势关闭时屏蔽
				if (!enableGesture) {
					return false;
				}

				//设置锁定
				if (locked) {
					return false;
				}

				// Zero marks "not yet stored", and onTouchEvent resets both to zero at the end of
				// a gesture, so the start point is captured once per gesture and later seek
				// offsets are measured from it.
				if (downX == 0f || downY == 0f) {
					downX = e1.getX();
					downY = e1.getY();
				}

				// This local shadows the field and is used only to find which edge zone the drag
				// began in.
				float downX = e1.getX();
				//第一次滑动时判定手势类型：横向为快进，纵向且在屏幕边缘时为亮度或音量
				if (firstScroll) {
					gestureType = 0;
					// Only the first scroll event decides the type, and a tie counts as
					// horizontal. Stopping the parent from intercepting keeps a scrolling
					// container from taking over the seek drag.
					if (Math.abs(distanceX) >= Math.abs(distanceY)) {
						requestDisallowInterceptTouchEvent(true);
						gestureType = GestureType.CENTER;
						if (gestureCallback != null && enableGesture) {
							gestureCallback.onGestureStart(GestureType.CENTER);
						}
					} else if (enableSides) {
						// Edge zones are the outer sixths: at width 1080, left is x < 180 and
						// right is x > 900. A vertical drag between them leaves gestureType at 0,
						// so nothing is reported.
						if (downX < viewWidth / 6) {
							gestureType = GestureType.LEFT;
							if (gestureCallback != null && enableGesture) {
								gestureCallback.onGestureStart(GestureType.LEFT);
							}
						} else if (downX > viewWidth * 5 / 6) {
							gestureType = GestureType.RIGHT;
							if (gestureCallback != null && enableGesture) {
								gestureCallback.onGestureStart(GestureType.RIGHT);
							}
						}
					}
					firstScroll = false;
				}
				//判断手势快进
				if (gestureType == GestureType.CENTER) {
					if (distanceX >= 0) {
						// The fraction is the total offset from the stored start over the width.
						// For example, a start at 300 with the finger at 840 in a width of 1080
						// gives 0.5. A leftward drag gives a negative value, which the callback's
						// -1..1 range allows.
						seekProgress((e2.getX() - VideoGestureLayout.this.downX) / viewWidth);
					} else if (distanceX <= 0) {
						seekProgress((e2.getX() - VideoGestureLayout.this.downX) / viewWidth);
					}
				} else if (gestureType == GestureType.LEFT) {
					//左侧亮度
					if (e2.getX() > viewWidth / 4) {
						return false;
					}
					// distanceY is the previous y minus the current y, so an upward move gives +1.
					// Brightness steps fire on every scroll event.
					if (distanceY >= 0) {
						adjustBrightness(1);
					} else if (distanceY <= 0) {
						adjustBrightness(-1);
					}
				} else if (gestureType == GestureType.RIGHT) {
					//右侧音量
					if (e2.getX() < viewWidth * 3 / 4) {
						return false;
					}
					// Volume steps need at least 1 dp of movement in one event. At density 3 that
					// is 3 px, and a smaller move gives no step.
					if (distanceY >= DensityUtils.dpToPx(getContext(), SCROLL_THRESHOLD_DP)) {
						adjustVolume(1);
					} else if (distanceY <= -DensityUtils.dpToPx(getContext(), SCROLL_THRESHOLD_DP)) {
						adjustVolume(-1);
					}
				}
				return false;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// The detector confirms a single tap only after the double-tap timeout passes. The
				// tap is reported as CENTER wherever it landed.
				if (gestureCallback != null && enableGesture) {
					gestureCallback.onSingleTap(GestureType.CENTER);
				}
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (gestureCallback != null && enableGesture) {
					gestureCallback.onDoubleTap3(GestureType.CENTER);
				}
				return false;
			}

			@Override
			public boolean onDown(MotionEvent e) {
				// 在左, 右侧限定区域或锁定时, 禁止父容器拦截
				if ((enableSides && (e.getX() < viewWidth / 6 || e.getX() > viewWidth * 5 / 6)) || locked) {
					requestDisallowInterceptTouchEvent(true);
				}
				return true;
			}
		});
		gestureDetector.setIsLongpressEnabled(true);
	}

	/**
	 * 屏幕亮度变化
	 *
	 * @param range 加减
	 */
	private void adjustBrightness(@IntRange(from = -1, to = 1) int range) {
		if (gestureCallback != null && enableGesture) {
			gestureCallback.onBrightnessChanged(range);
		}
	}

	/**
	 * 改变进度
	 *
	 * @param percent 总体百分比
	 */
	private void seekProgress(@FloatRange(from = 0f, to = 1f) float percent) {
		if (gestureCallback != null && enableGesture) {
			gestureCallback.onProgressChanged(percent);
		}
	}

	/**
	 * 调节音量
	 *
	 * @param range 加减
	 */
	private void adjustVolume(@IntRange(from = -1, to = 1) int range) {
		if (gestureCallback != null && enableGesture) {
			gestureCallback.onVolumeChanged(range);
		}
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		viewWidth = getMeasuredWidth();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// State is reset before the detector sees the event. onGestureEnd is called even when
		// gestures are disabled.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			firstScroll = true;
			if (gestureCallback != null) {
				gestureCallback.onGestureEnd(gestureType);
			}
			downX = 0;
			downY = 0;
		}

		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * 独立的手势使能方法
	 *
	 * @param enable true 开启
	 */
	public void setEnableGesture(boolean enable) {
		this.enableGesture = enable;
	}

	/**
	 * 侧边手势使能方法
	 *
	 * @param enable true 开启
	 */
	public void setEnableSides(boolean enable) {
		this.enableSides = enable;
	}

	/**
	 * 设置手势回调接口
	 *
	 * @param callback 实现接口
	 */
	public void setGestureCallback(GestureCallback callback) {
		this.gestureCallback = callback;
	}

	/**
	 * 设置锁定标记
	 *
	 * @param lock true 开启
	 */
	public void setLock(boolean lock) {
		this.locked = lock;
	}


	/**
	 * Constants for gesture types; 0 stands for no classified gesture.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@Documented
	public @interface GestureType {
		/**
		 * 左侧
		 */
		int LEFT = 1;
		/**
		 * 中间
		 */
		int CENTER = 2;
		/**
		 * 右侧
		 */
		int RIGHT = 3;
	}

	/**
	 * Volume and brightness have empty default methods, so an implementation may leave them out.
	 */
	public interface GestureCallback {
		/**
		 * 单击点
		 *
		 * @param type 左中右侧点击
		 */
		void onSingleTap(int type);

		/**
		 * 双击点
		 *
		 * @param type 左中右侧点击
		 */
		void onDoubleTap3(int type);

		/**
		 * 手势开始
		 *
		 * @param gestureType 手势类型
		 */
		void onGestureStart(@GestureType int gestureType);

		/**
		 * 手势结束
		 *
		 * @param gestureType 手势类型
		 */
		void onGestureEnd(@GestureType int gestureType);

		/**
		 * 音量变化
		 *
		 * @param range 音量加减范围(-1，1)
		 */
		default void onVolumeChanged(@IntRange(from = -1, to = 1) int range) {
		}

		/**
		 * 进度变化
		 *
		 * @param percent 进度变化百分比
		 */
		void onProgressChanged(@FloatRange(from = -1f, to = 1f) float percent);

		/**
		 * 亮度发生变化
		 *
		 * @param range 亮度加减范围(-1，1)
		 */
		default void onBrightnessChanged(@IntRange(from = -1, to = 1) int range) {
		}
	}
}
