/*
 * Draws a segmented recording bar that is filled up to progress / maxPercent, with white dividers
 * marking where each recorded segment ended. A small state machine drives it. stopRecording moves
 * to stopping; the next draw returns to idle and flags a pending divider, which a later idle draw
 * commits along with the progress at that point. undo works in two steps: the first call enters
 * deleting, which highlights the last segment, and the second call rolls progress back to the last
 * committed value, drops the last divider and reports the new progress to the callback. onMeasure
 * adds extra height below the bar, which onDraw subtracts again.
 */
package com.yixia.know.video.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecordProgressView extends View {

    private Paint paint;
    private static final int TIME_SCALE = 1000;
    /**
     * Extra height in pixels added below the bar by onMeasure; onDraw subtracts it together with
     * another 10px.
     */
    private static final int BOTTOM_BAR_HEIGHT = 56;

    private static final int BACKGROUND_COLOR = Color.parseColor("#0C030e18");
    private static final int PROGRESS_COLOR = Color.parseColor("#00C490");
    private static final int DIVIDER_COLOR = Color.parseColor("#FFFFFF");
    private static final int DELETE_COLOR = Color.parseColor("#ff0000");
    private static final int PENDING_COLOR = Color.parseColor("#3c6e57");

    private int viewWidth;
    private float progress = 0;
    private List<Rect> markers = new ArrayList<Rect>();
    /**
     * Holds the progress value at each committed divider, in the same order as markers; undo pops
     * from both.
     */
    private List<Float> progressHistory = new ArrayList<Float>();
    private boolean pendingMarker;
    private final int STATE_IDLE = 1;
    private final int STATE_DELETING = 2;
    private final int STATE_STOPPING = 3;
    private int state = STATE_IDLE;
    private int maxPercent = 100;
    /**
     * While true, a pending divider is not committed at draw time; setProgress clears it.
     */
    private boolean timeStampFlag;
    private OnDeleteCallback deleteCallback = null;
    public interface OnDeleteCallback {
        void onDelete(float progress);
    }

    public RecordProgressView(Context context,AttributeSet attrs) {
        super(context,attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);// 设置填充
        paint.setDither(true);// 设置防抖动
        paint.setAntiAlias(true);// 设置抗锯齿

    }

    public void undo() {
        if (state != STATE_DELETING) {
            markForDelete();
        } else {
            // Rolls back to the last committed divider's progress, or to 0 when none exist.
            if (progressHistory != null && progressHistory.size() > 0) {
                progress = progressHistory.remove(progressHistory.size() - 1);
            } else {
                progress = 0;
            }
            pendingMarker = false;
            // Stopping makes the next draw return to idle and, if progress is not 0, flag a new
            // pending divider.
            state = STATE_STOPPING;
            if(markers != null && markers.size() > 0){
                markers.remove(markers.size() - 1);
            }
            if (deleteCallback != null) {
                deleteCallback.onDelete(progress);
            }
            invalidate();
        }
    }

    /**
     * 停止录制
     */
    public void stopRecording(){
        // Stopping is ignored in the idle state, so only deleting or stopping change here.
        if (state == STATE_IDLE) {
            return;
        }
        state = STATE_STOPPING;
        invalidate();
    }

    /**
     * 进入删除状态
     */
    public void markForDelete() {
        if(state == STATE_DELETING)
            return;
        state = STATE_DELETING;
        invalidate();
    }

    /**
     * 重置进度条状态
     */
    public void reset() {
        this.progress = 0;
        pendingMarker = false;
        // The state field is not reset here.
        markers.clear();
        progressHistory.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 绘制背景
         */
        paint.setColor(BACKGROUND_COLOR);
        viewWidth = getWidth();
        // Undoes the height added in onMeasure, so the bar keeps the height the parent requested.
        int viewHeight = getHeight() - BOTTOM_BAR_HEIGHT - 10;
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

        paint.setColor(PROGRESS_COLOR);
        // Example: width 500, progress 40 and maxPercent 100 give 200px.
        float scaleLength = viewWidth * (progress / maxPercent);
        canvas.drawRect(0 , 0, scaleLength, viewHeight, paint);
        if (pendingMarker) {
            if (state == STATE_IDLE && !timeStampFlag) {
                pendingMarker = false;
                // 记录片段分割点
                Rect mark = new Rect();
                // Dividers are 4px wide and end exactly at the progress edge.
                mark.left = (int) (scaleLength - 4);
                mark.top = 0;
                mark.right = (int) scaleLength;
                mark.bottom = viewHeight;
                markers.add(mark);
                progressHistory.add(progress);
            }
        }
        for (Rect marker : markers) {
            paint.setColor(DIVIDER_COLOR);
            canvas.drawRect(marker, paint);
        }
        // This state change happens inside drawing, so the next redraw is the one that commits the
        // pending divider.
        if (state == STATE_STOPPING) {
            state = STATE_IDLE;
            if (progress != 0) {
                pendingMarker = true;
            }
        } else if (state == STATE_DELETING) {
            paint.setColor(PENDING_COLOR);
            // Highlights from the last divider's right edge to the progress edge, which is the
            // segment the next undo will remove.
            int left = (markers != null && markers.size() > 0) ? markers.get(markers.size() - 1).right : 0;
            canvas.drawRect(left, 0, scaleLength, viewHeight, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + BOTTOM_BAR_HEIGHT + 10, MeasureSpec.EXACTLY)
        );
    }

    public void setMax(int maxPercent) {
        this.maxPercent = maxPercent;
    }

    public void setOnDeleteCallbackListener(OnDeleteCallback callback) {
        deleteCallback = callback;
    }

    public void setProgress(float progress) {
        // Negative values are ignored; values above maxPercent are clamped, so 120 with max 100
        // becomes 100.
        if (progress < 0) {
            return;
        }
        this.progress = progress > maxPercent ? maxPercent : progress;
        // Any new progress cancels deleting or stopping and returns to idle.
        state = STATE_IDLE;
        timeStampFlag = false;
        invalidate();
    }

    public void setTimeStamp(boolean flag) {
        // The flag is set whatever is passed; the argument only sets whether a divider is pending.
        timeStampFlag = true;
        pendingMarker = flag;
    }

    public float getProgress() {
        return progress;
    }

}
