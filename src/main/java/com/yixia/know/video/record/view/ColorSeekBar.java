/*
 * A horizontal color picker view that draws a rounded bar with a red, magenta, blue, cyan, green,
 * yellow and back to red gradient, and a white triangular marker under the bar at thumbX. A touch
 * moves the marker within the padding inset and turns its position into a fraction of the inner
 * width. That fraction picks a color from the same stops, which is reported to the listener before
 * the view redraws. onMeasure sets the dp-based sizes that onDraw and handleTouch rely on.
 */
package com.yixia.know.video.record.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.helper.DensityUtils;

public class ColorSeekBar extends View {


    private OnColorChangedListener listener;

    private int selectedColor;
    private int startX;
    private int radius;
    private int top;
    private int gap;
    private int padding;
    /**
     * Marker x position in pixels from the view's left edge; 0 means not yet placed.
     */
    public float thumbX;
    private Paint paint = new Paint();
    /**
     * Seven stops with red at both ends, so the first and last sixth of the bar meet at the same
     * color.
     */
    private int[] gradientColors = {
            Color.RED,
            Color.MAGENTA,
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.YELLOW,
            Color.RED
    };

    public ColorSeekBar(Context context) {
        super(context);
    }

    private int interpolate(int startValue, int endValue, float fraction) {
        // The difference is rounded, so a fraction of 0 gives the start value and 1 gives the end
        // value exactly.
        return startValue + Math.round(fraction * (endValue - startValue));
    }




    private void handleTouch(MotionEvent event) {
        thumbX = event.getX();
        // Clamping keeps the ratio below within 0 to 1.
        if (thumbX<=this.padding){
            thumbX = padding;
        }
        if (thumbX>=getMeasuredWidth()-padding){
            thumbX = getMeasuredWidth()-padding;
        }
        // For example, with a width of 300 and padding of 20, thumbX 150 gives 130 / 260 = 0.5,
        // which is cyan.
        float relaRatio = (thumbX-startX) / (getMeasuredWidth()-2*padding);
        selectedColor = colorAt(gradientColors, relaRatio);
        if (listener != null) {
            listener.onColorChanged(selectedColor);
        }
        invalidate();
    }

    private int colorAt(int[] colors, float ratio) {
        if (ratio <= 0f) return colors[0];
        if (ratio >= 1f) return colors[colors.length - 1];
        // For example, ratio 0.25 scales to 1.5, giving index 1 and fraction 0.5. Magenta to blue
        // then gives red 255 + round(-127.5) = 128, so the result is (255, 128, 0, 255).
        float scaledRatio = ratio * (colors.length - 1);
        int index = (int) scaledRatio;
        float fraction = scaledRatio - index;
        int colorStart = colors[index];
        int colorEnd = colors[index + 1];
        int r = interpolate(Color.red(colorStart), Color.red(colorEnd), fraction);
        int g = interpolate(Color.green(colorStart), Color.green(colorEnd), fraction);
        int b = interpolate(Color.blue(colorStart), Color.blue(colorEnd), fraction);
        int a = interpolate(Color.alpha(colorStart), Color.alpha(colorEnd), fraction);
        return Color.argb(a,r,g,b);
    }

    public void setProgress(int[] colors, float newThumbX){
        startX = padding;
        if (newThumbX<0){
            // A negative value puts the marker 5dp from the left. Neither selectedColor nor the
            // listener is changed here.
            thumbX = DensityUtils.dpToPx(getContext(),5);
        }else{
            thumbX = newThumbX;
        }

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startX = padding;
        // draw the Color Bar
        paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP over the same inset span keeps the drawn colors in line with what colorAt returns
        // for a touch at that x.
        LinearGradient linearGradient = new LinearGradient(padding, 0,
                getMeasuredWidth()-padding, 0, gradientColors, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setStrokeWidth(radius*2);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            canvas.drawRoundRect(padding, top, getMeasuredWidth()-padding, getMeasuredHeight() - top,radius,radius,paint);
        }else {
            // Below API 21, a line with a stroke of 2 * radius stands in for the rounded
            // rectangle.
            canvas.drawLine(padding, top + radius + gap, getMeasuredWidth() - padding, top + radius + gap, paint);
        }




        //绘制滑块
        float x = thumbX;
        // The triangle's tip sits gap pixels below the bar. Its base is 2 * padding wide and lies
        // top pixels lower.
        float y = top + radius*2 + gap;
        Path mPath1 = new Path();
        mPath1.lineTo(x, y);
        mPath1.lineTo(x-padding, y+top);
        mPath1.lineTo(x+padding, y+top);
        mPath1.lineTo(x, y);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.WHITE);
        paint1.setStyle(Paint.Style.FILL);
        canvas.drawPath(mPath1, paint1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        top = DensityUtils.dpToPx(getContext(),12);
        gap = DensityUtils.dpToPx(getContext(),2);
        padding = DensityUtils.dpToPx(getContext(),7);
        radius = DensityUtils.dpToPx(getContext(),12)/2;
        //颜色滑块的位置
        if (thumbX == 0f) {
            thumbX = padding;
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                handleTouch(event);
                break;
        }
        // Returning true keeps the move and up events of the gesture coming. Other actions are
        // consumed without moving the marker.
        return true;
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        listener = onColorChangedListener;
    }

    private void initPrimary() {
    }

    private void initSecondary() {
    }

    public ColorSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The transparent background leaves only the bar and the marker visible.
        setBackgroundColor(Color.TRANSPARENT);
        initPrimary();
        initSecondary();
    }


    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
