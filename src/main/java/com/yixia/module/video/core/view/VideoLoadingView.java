package com.yixia.module.video.core.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yixia.module.video.core.R;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.anim.SimpleAnimatorListener;
import app.helper.DensityUtils;

/**
 * 视频加载视图
 */
public class VideoLoadingView extends FrameLayout {

	private final ImageView imageView;
	private final RotateAnimation rotateAnimation;
	private ObjectAnimator fadeOut;

	public VideoLoadingView(@NonNull Context context) {
		this(context, null, 0);
	}

	public VideoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// This is a translucent black overlay behind the spinner.
		setBackgroundColor(0x4D000000);
		imageView = new ImageView(context);
		imageView.setImageResource(R.drawable.shape_loading_large);
		rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rotateAnimation.setDuration(1500);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatMode(Animation.RESTART);
		// 5000 repeats at 1.5 s each is about two hours of spinning.
		rotateAnimation.setRepeatCount(5000);
		int loadingSize = DensityUtils.dpToPx(context, 40);
		LayoutParams params = new LayoutParams(loadingSize, loadingSize);
		params.gravity = Gravity.CENTER;
		addView(imageView, params);
	}

	@Override
	public void clearAnimation() {
		imageView.clearAnimation();
		super.clearAnimation();
	}

	public void setLoadingShown(boolean isShow) {
		if (isShow) {
			setVisibility(VISIBLE);
		} else {
			// INVISIBLE keeps the overlay's layout space while it is hidden.
			setVisibility(INVISIBLE);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		// This stops the spinner when the view leaves the window.
		this.imageView.clearAnimation();
		super.onDetachedFromWindow();
	}

	@Override
	public void setVisibility(int visibility) {
		// A show during the fade-out cancels it; its end hides the view, so the fade-in below runs.
		if (visibility == VISIBLE && fadeOut != null && fadeOut.isRunning()) {
			fadeOut.cancel();
		}
		// A repeated call with the same visibility does not restart a fade, but a shown view that
		// does not spin (new, or reattached) starts spinning.
		if (visibility == getVisibility()) {
			if (visibility == VISIBLE && imageView.getAnimation() == null) {
				imageView.startAnimation(rotateAnimation);
			}
			return;
		}
		if (visibility == VISIBLE) {
			if (getVisibility() != VISIBLE) {
				ObjectAnimator animator = AnimatorUtil.fadeAnimator(this, 250, 0, 1);
				animator.addListener(new SimpleAnimatorListener() {
					@Override
					public void onAnimationStart(Animator animator) {
						// The super call is used here because going through this override would
						// recurse. The spin starts together with the fade-in.
						imageView.startAnimation(rotateAnimation);
						//独立处理，否则死循环
						VideoLoadingView.super.setVisibility(VISIBLE);
					}
				});
				animator.start();
			}
		} else {
			if (getVisibility() == VISIBLE) {
				// The view stays VISIBLE until this 250 ms fade ends; a show request made during it
				// cancels it first.
				ObjectAnimator animator = AnimatorUtil.fadeAnimator(this, 250, 1, 0);
				animator.addListener(new SimpleAnimatorListener() {
					@Override
					public void onAnimationEnd(Animator animation) {
						//独立处理，否则死循环
						VideoLoadingView.super.setVisibility(INVISIBLE);
						// The hidden loader stops spinning; the next show starts it again.
						imageView.clearAnimation();
					}
				});
				fadeOut = animator;
				animator.start();
			}
		}
	}
}
