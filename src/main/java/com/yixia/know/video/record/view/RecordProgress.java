/*
 * Draws the recording progress bar as a rounded pill. A grey track is drawn first, then a
 * gradient-filled part whose width is the current duration as a fraction of maxDuration, then a
 * thin white mark at each clip boundary. maxDuration defaults to 150 s in microseconds and can be
 * overridden by remote config at construction, or later by setCaptureMaxDuration. setClipsInfo
 * supplies both the clip boundaries and the current duration, while setCurVideoDuration updates
 * only the filled width. Sizes come from onSizeChanged, and every setter except
 * setCaptureMaxDuration triggers a redraw.
 */
package com.yixia.know.video.record.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.yixia.know.video.record.R;
import com.yixia.know.video.record.bean.bean.RecordClip;
import com.yixia.know.video.record.bean.bean.RecordClipsInfo;

import app.manager.Managers;

/**
 * 录制进度条
 *
 */
public class RecordProgress extends View {
    private static final String TAG = "RecordProgress";

    // 进度背景颜色
    private final int unplayedColor = Color.parseColor("#66A3A3A3");
    // 进度颜色
    private final int playedColor = Color.parseColor("#00c490");
    // 默认录制时长限制,150秒(单位微秒)
    private long maxDuration = 150000000L;
    private Paint paint;
    private RectF fullRect;
    private RectF progressRect;
    private Rect markerRect;
    private RecordClipsInfo clipsInfo;
    private long currentDuration;
    private LinearGradient gradient = null;

    public RecordProgress(Context context) {
        super(context);
        initPaint();
    }

    public RecordProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RecordProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        /**
         * 若配置了录制最大时长，需要按最大时长，创建进度条
         */
        long durationMax = 0;
        // Each link of the config chain is null-checked, so a missing config leaves durationMax at
        // 0.
        if (Managers.getRemoteConfigManager()!= null
                && Managers.getRemoteConfigManager().getConfig() != null
                && Managers.getRemoteConfigManager().getConfig().getRecordConfig() != null
                && Managers.getRemoteConfigManager().getConfig().getRecordConfig().getDurationLimit()!= null){
            durationMax = Managers.getRemoteConfigManager().getConfig().getRecordConfig().getDurationLimit().getMaxDuration();
        }
        // Config values are multiplied by 1,000,000, so 60 becomes 60,000,000 µs. Zero or negative
        // keeps the 150,000,000 default.
        this.maxDuration = durationMax <= 0 ? maxDuration : (durationMax * 1000 ) *1000;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fullRect = new RectF();
        progressRect = new RectF();
        markerRect = new Rect();
    }

    /**
     * 片段信息
     */
    public void setClipsInfo(RecordClipsInfo clipsInfo) {
        this.clipsInfo = clipsInfo;
        // The total of all clips becomes the filled length, so the bar and the markers agree.
        setCurVideoDuration(clipsInfo.getTotalDuration());
        invalidate();
    }

    //view的宽度
    private int viewWidth;
    //view的高度
    private int viewHeight;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //1.梯度色
        if (gradient == null) {
            // Built once, on the first draw, from the width known at that moment; it spans the
            // first third of the bar and then clamps to the end color.
            gradient = new LinearGradient(
                    0, 0,
                    viewWidth/3, 0,
                    Color.parseColor("#9ab8ff"),
                    Color.parseColor("#00c490"),
                    Shader.TileMode.CLAMP
            );
        }

        // A corner radius of half the height makes both ends fully round.
        int r = viewHeight / 2;
        //3.画底部背景色
        Paint barPaint = new Paint();
        barPaint.setAntiAlias(true);

        barPaint.setColor(unplayedColor);

        RectF unitRect = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(unitRect, r, r, barPaint);

        //2.计算实际画的宽度
        int playWidth =  ( int )(viewWidth *( ( float ) currentDuration / ( float ) maxDuration));
        progressRect.set(0, 0, playWidth, viewHeight);

        RectF r1 = new RectF(0, 0, playWidth, viewHeight);

        barPaint.setColor(getResources().getColor(R.color.white));

        barPaint.setShader(gradient);
        canvas.drawRoundRect(r1, r, r, barPaint);

        // While the bar is not full, the rounded right end of the fill is painted over with a
        // plain rect so the leading edge looks square.
        if (currentDuration < maxDuration ){
            //进度末端覆盖为直角
            RectF r3 = new RectF(playWidth - r, 0, playWidth, viewHeight);
            barPaint.setShader(gradient);
            canvas.drawRect(r3, barPaint);
        }
        //分割线
        drawClipMarkers(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Records the size for onDraw; markers always span the full height.
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fullRect.set(0, 0, w, h);
        markerRect.top = 0;
        markerRect.bottom = viewHeight;
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        paint.setColor(unplayedColor);
        canvas.drawRect(fullRect, paint);
    }

    /**
     * 绘制已经播放的进度,包括渐变色。
     */
    private void drawProgressGradient(Canvas canvas) {
        paint.setShader(gradient);
        // Uses a corner radius of one third of the height, not the half used in onDraw.
        int r = viewHeight * 1 / 3;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(progressRect, r, r, paint);
    }

    /**
     * 绘制片段的分割标志位
     */
    private void drawClipMarkers(Canvas canvas) {
        if (clipsInfo == null) {
            return;
        }
        paint.setColor(Color.WHITE);
        long total = 0;
        RecordClip clip;
        int len = clipsInfo.getClipList().size();
        for (int i = 0; i < len; i++) {
            clip = clipsInfo.getClipList().get(i);
            // Durations accumulate, so each mark sits at the end of its clip. Example: clips of 30
            // s and 45 s on a 600px bar with a 150 s max put marks centred at 120px and 300px.
            total += clip.getDuration();
            // The mark is 10px wide, starting 5px left of the boundary so it is centred on it.
            int left = ( int ) (((( float ) total / ( float ) maxDuration) * viewWidth)) - 5;
            markerRect.left = left;
            int right = left + 10;
            markerRect.right = right;

            canvas.drawRect(markerRect, paint);
        }
    }

    /**
     * 设置录制时长限制
     */
    public void setCaptureMaxDuration(long duration) {
        // No redraw is requested here, so the new limit shows on the next draw. Values are in the
        // same unit as the clip durations.
        maxDuration = duration;
    }

    /**
     * 更新当前录制视频时长
     */
    public void setCurVideoDuration(long currentDuration) {
        this.currentDuration = currentDuration;
        invalidate();
    }
}
