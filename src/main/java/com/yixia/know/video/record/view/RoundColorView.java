/*
 * Draws a circular swatch with optional centred text, in three modes. Selected draws the fill
 * color with a stroke ring. Unselected with an icon draws a hint-colored disc with the icon scaled
 * to 30dp in the top-left corner. Otherwise it draws a plain filled disc. Stroke width, stroke
 * color and text size come from XML attributes, read only in the two-argument constructor, which
 * then sets up the paints.
 */
package com.yixia.know.video.record.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.yixia.know.video.record.R;

import app.helper.DensityUtils;

/**
 * 圆
 */
public class RoundColorView extends View {

    private String text;

    private Paint fillPaint = new Paint();
    private Paint strokePaint = new Paint();
    //选中框线
    private  int strokeWidth;
    private  int strokeColor;
    private  int textSize;
    //填充颜色
    private int fillColor;
    //选中状态
    private boolean selectedState = false;
    private Paint textPaint = new Paint();
    private Bitmap icon;

    public RoundColorView(Context context) {
        super(context);
    }

    public RoundColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ty = context.obtainStyledAttributes(attrs, R.styleable.RoundColorView);

        // Defaults are a 2dp stroke in blue and a text size of 0.
        strokeWidth = ty.getDimensionPixelSize(R.styleable.RoundColorView_selectStrokeWidth, DensityUtils.dpToPx(getContext(),2));
        strokeColor = ty.getColor(R.styleable.RoundColorView_selectRoundStrokeColor,Color.BLUE);
        textSize = ty.getDimensionPixelOffset(R.styleable.RoundColorView_roundTextSize,0);
        ty.recycle();
        initPaints();
    }

    private void initPaints() {
        //填充画笔
        fillPaint.setAntiAlias(true);
        // fillColor is still 0 when the constructor calls this, so the disc starts red until
        // setColor or setTextAndColor is called.
        if(fillColor == 0) fillColor = Color.RED;
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        //选中框画笔
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        //文字画笔
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
    }

    public void setTextAndColor(String text,int color){
        this.text = text;
        this.fillColor = color;
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    public boolean isSelected(){
        return selectedState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(selectedState){
            //画圆
            fillPaint.setColor(fillColor);
            canvas.drawCircle(getMeasuredWidth()/2f,getMeasuredHeight()/2f,(getMeasuredHeight()/2f),fillPaint);
            // The ring's radius is reduced by half the stroke width so the whole stroke stays
            // inside the view bounds.
            canvas.drawCircle(getMeasuredWidth()/2f,getMeasuredHeight()/2f,(getMeasuredHeight()/2f)-strokeWidth/2f,strokePaint);

        }else{
            //有icon时画底色和icon
            if(icon != null){
                //底色
                fillPaint.setColor(getContext().getResources().getColor(R.color.caption_edit_edit_text_hint_color));
                canvas.drawCircle(getMeasuredWidth()/2f,getMeasuredHeight()/2f,(getMeasuredHeight()/2f),fillPaint);
                //icon
                int wh = DensityUtils.dpToPx(getContext(), 30);
                // A new scaled bitmap is created on every draw and drawn at the origin, not
                // centred.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(icon, wh, wh, true);
                canvas.drawBitmap(scaledBitmap,0,0,fillPaint);
            }else{
                //画圆
                canvas.drawCircle(getMeasuredWidth()/2f,getMeasuredHeight()/2f,(getMeasuredHeight()/2f),fillPaint);
            }
        }
        //中心文字
        if(!TextUtils.isEmpty(text)){

            final float textWitdh = textPaint.measureText(text, 0, text.length());

            final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            final float textHeight = fontMetrics.bottom - fontMetrics.top;
            int textX = (int) ((getMeasuredWidth()/2.f) - (textWitdh/2.f));
            // The baseline is placed a quarter of the text height below centre. Example: height 90
            // and text height 40 give a baseline at 55.
            int textY = (int) ((getMeasuredHeight()/2.f) + (textHeight/4.f));

            canvas.drawText(text,textX,textY,textPaint);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Only this view's own field changes; it redraws at once.
        selectedState = selected;
        invalidate();
    }

    public void setColor(int color) {
        fillColor = color;
        fillPaint.setColor(color);
        invalidate();
    }

    public void setText(String text){
        this.text = text;
        invalidate();
    }

    public void setBitmap(Bitmap bitmap){
        // The icon is only drawn while the view is not selected.
        this.icon = bitmap;
        invalidate();
    }
}
