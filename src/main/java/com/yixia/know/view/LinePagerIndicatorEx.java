/*
 * Draws a rounded bar along the bottom of the view and moves it between tabs as the pager scrolls.
 * The navigator passes tab geometry to onPositionDataProvide, and onPageScrolled blends the
 * current tab's edges into the next tab's edges, each edge through its own interpolator. It then
 * invalidates so that onDraw paints lineRect with paint. The setters take effect on the next
 * scroll event, and subclasses can read the same rect and paint.
 */
package com.yixia.know.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The line under the selected tab title; during a swipe its left edge follows the start
 * interpolator and its right edge the end one. Mode 0 spans the title, 1 the title's text, 2 a
 * line of lineWidth centred on the title. Subclasses draw it their way from getLineRect/getPaint.
 */
public class LinePagerIndicatorEx extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Live bounds of the bar, rewritten on each scroll; getLineRect returns this same object, not
     * a copy.
     */
    private final RectF lineRect = new RectF();
    private List<PositionData> positions;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Mode 1 uses the text's content edges, mode 2 a bar of lineWidth centred on the tab, and any
     * other value the tab's full edges.
     */
    private int mode;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;

    public LinePagerIndicatorEx(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without positions from onPositionDataProvide there is nothing to place, so the last rect
        // drawn stays.
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last tab, so at the last page current and next are the
        // same tab and the bar stays put.
        RectF current = edges(positions.get(Math.min(position, positions.size() - 1)));
        RectF next = edges(positions.get(Math.min(position + 1, positions.size() - 1)));
        // Example in mode 0 with linear interpolators: current 0..100, next 100..220 and offset
        // 0.5 give left 50 and right 160. An end interpolator that runs ahead stretches the bar
        // before its left edge catches up.
        lineRect.left = current.left + (next.left - current.left) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = current.right + (next.right - current.right) * endInterpolator.getInterpolation(positionOffset);
        // The bar sits on the bottom edge and is lineHeight tall, using the view's height at the
        // time of the scroll.
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        invalidate();
    }

    private RectF edges(PositionData data) {
        float left = mode == 1 ? data.mContentLeft : data.mLeft;
        float right = mode == 1 ? data.mContentRight : data.mRight;
        // Example: a tab spanning 0..100 with lineWidth 20 gives 40..60, whatever the width of the
        // text.
        if (mode == 2) {
            float center = (data.mLeft + data.mRight) / 2f;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        }
        // The caller reads only left and right; top and bottom are set in onPageScrolled.
        return new RectF(left, 0, right, 0);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    public RectF getLineRect() {
        return lineRect;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /** The line takes the first colour. */
    public void setColors(Integer... colors) {
        // Needs at least one colour: an empty call throws ArrayIndexOutOfBoundsException, and any
        // extra colours are ignored.
        paint.setColor(colors[0]);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }
}
