/*
 * Shows a bitmap snapshot of another view as a temporary image laid over an activity's decor view,
 * slides it with a short translate animation, and then removes itself. The static showBitmap and
 * showView methods create the overlay, give it its image and attach it, and the caller then starts
 * animateTranslation. When the animation ends, the registered AnimListener may keep the overlay.
 * Otherwise release detaches the overlay and recycles its bitmap. The bitmap held by
 * setImageBitmap is shared by onMeasure, which sizes the view from it, and by release, which frees
 * it.
 */
package com.yixia.know.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class MenuAnimHelper extends AppCompatImageView {
	/**
	 * Holds the root view's window position, filled once in the constructor.
	 */
	private int[] locationInWindow = new int[2];
	private View rootView;
	private Bitmap cachedBitmap;
	private AnimListener animListener;
	
	public MenuAnimHelper(Context context,View rootView) {
		super(context);
		this.rootView = rootView;
		rootView.getLocationInWindow(locationInWindow);
	}
	
	/**
	 * Moves the overlay linearly from (i, y) toward (x2, y2). For example, i=0, x2=100 and
	 * percent=0.5 give translationX 50. Percents above 1 do not move it, and the end path runs
	 * only when percent equals exactly 1.3f.
	 */
	private void applyTranslation(int i,int y,int x2,int y2,float percent){
		if(percent <= 1){
			float value1 = (x2-i) * percent + i;
			setTranslationX(value1);
			
			float value2 = (y2-y) * percent + y;
			setTranslationY(value2);
			if(percent == 0f){
				if(animListener != null)animListener.onAnimStart(this);
			}
		}
		
		
		
		if(percent == 1.3f){
			if(animListener != null && animListener.interceptAnimEnd(this))return;
			clearAnimation();
			release();
		}
	}
	/**
	 * 在activity创建动画播放的实例
	 */
	public static MenuAnimHelper showBitmap(Activity activity, Bitmap viewBitmap) {
		// The decor view becomes the overlay's rootView, so release later removes the overlay from
		// this same parent.
		ViewGroup contentView = (ViewGroup)activity.getWindow().getDecorView();
		MenuAnimHelper tmpView = new MenuAnimHelper(activity, contentView);
		tmpView.setImageBitmap(viewBitmap);
		contentView.addView(tmpView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return tmpView;
	}
	public static MenuAnimHelper showView(Activity activity, View view) {
		ViewGroup contentView = (ViewGroup)activity.getWindow().getDecorView();
		MenuAnimHelper tmpView = new MenuAnimHelper(activity, contentView);
		tmpView.setDisplayView(view);
		contentView.addView(tmpView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return tmpView;
	}
	
	private Bitmap copyBitmap(Bitmap src){
		if(src == null)return null;
		int w = src.getWidth();
		int h = src.getHeight();
		// The copy is required because captureView recycles the source drawing-cache bitmap right
		// after this call.
		Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		if(dst != null){
			Canvas canvas = new Canvas(dst);
			Rect rec = new Rect(0, 0, w, h);
			canvas.drawBitmap(src, rec, rec, null);
		}
		return dst;
	}

    
	public static int[] getWindowLocation(View view){
		int[] loc = new int[2];
		view.getLocationInWindow(loc);
		return loc;
	}
	/**
	 * 释放资源
	 */
	public void release(){
		((ViewGroup)rootView).removeView(this);
		// The fields are cleared only when a bitmap was cached, and otherwise rootView and the
		// listener stay set.
		if(cachedBitmap != null){
			cachedBitmap.recycle();
			rootView = null;
			animListener = null;
			cachedBitmap = null;
		}
	}
	
	
	/**
	 * 捕获需要动画的View
	 */
	public Bitmap captureView(View view){
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache(true);
		// Returns null when no cache could be built, and copyBitmap then passes that null through
		// as the result.
		Bitmap bmp = view.getDrawingCache(true);
		Bitmap drawBitmap = null;
		drawBitmap = copyBitmap(bmp);
		if (null != bmp && !bmp.isRecycled()) {
			bmp.recycle();
		}
		view.setDrawingCacheEnabled(false);
		return drawBitmap;
	}
	
	/**
	 * 启动动画
	 * @param fromX 起始x
	 * @param fromY 起始y
	 * @param toX 结束x
	 * @param toY 结束y
	 */
	public void animateTranslation(final int fromX,final int fromY,final int toX,final int toY){
		// The arguments are pixel offsets from the view's laid-out position, in the order fromX,
		// toX, fromY, toY that this constructor expects.
		TranslateAnimation tran = new TranslateAnimation(fromX, toX, fromY, toY);
		tran.setDuration(230);
		setScaleType(ImageView.ScaleType.MATRIX);
		tran.setInterpolator(new AccelerateInterpolator());
		tran.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				if(getAnimListener(MenuAnimHelper.this) != null){
					getAnimListener(MenuAnimHelper.this).onAnimStart(MenuAnimHelper.this);
				}
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// If the listener returns true, the overlay stays attached with its bitmap, and
				// the listener then owns cleanup through release.
				if(getAnimListener(MenuAnimHelper.this) != null && getAnimListener(MenuAnimHelper.this).interceptAnimEnd(MenuAnimHelper.this))return;
				clearAnimation();
				release();
			}
		});
		startAnimation(tran);
	}
	
	public static AnimListener getAnimListener(MenuAnimHelper view){
		return view.animListener;
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(cachedBitmap == null){
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}else{
			// The view takes the bitmap's pixel size and ignores the parent's constraints, so a
			// WRAP_CONTENT overlay shows the snapshot unscaled.
			setMeasuredDimension(cachedBitmap.getWidth(), cachedBitmap.getHeight());
		}
	}
	
	/**
	 * 设置所需的显示视图
	 * @param view 顶部菜单栏的item
	 */
	public void setDisplayView(View view){
		setImageBitmap(captureView(view));
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Keeping this reference is what lets onMeasure size the view and release recycle the
		// bitmap.
		cachedBitmap = bm;
	}

	/**
	 * 动画事件回调
	 */
	public void setmAnimListener(AnimListener mAnimListener) {
		this.animListener = mAnimListener;
	} 
	
	public static abstract class AnimListener{
		public void onAnimStart(View menuAnimHelper) {}
		/**
		 * By default this returns true, which keeps the overlay after the animation, so a subclass
		 * must return false for automatic release.
		 */
		public boolean interceptAnimEnd(View menuAnimHelper){return true;}
		public void onAnimProgress(View menuAnimHelper,float percent){}
	}
	
}
