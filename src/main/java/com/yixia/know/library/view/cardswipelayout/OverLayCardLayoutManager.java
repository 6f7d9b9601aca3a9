/*
 * Stacks the last visibleCount adapter items as overlapping cards, centred horizontally, with the
 * final item drawn on top. Each layout pass scraps every view and rebuilds the stack. It then
 * scales and shifts each card by its depth below the top card. The sizing fields are static, so
 * they set the depth styling for every instance at once.
 */
package com.yixia.know.library.view.cardswipelayout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    public static int visibleCount = 2;

    public static float scaleStep = 0.05f;

    /**
     * Depth shift in pixels. Every constructor call overwrites it with 20dp for that context, e.g.
     * 60 px at density 3.
     */
    public static int offsetPx = 0;

    /**
     * When this is 0, cards are centred vertically; any other value is used directly as the card's
     * top edge in pixels.
     */
    public int topOffset = 0;

    public OverLayCardLayoutManager(Context context) {
        offsetPx = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public OverLayCardLayoutManager setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        return this;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets each pass re-add views from the recycler instead of piling new ones
        // over the old. With zero items the return below leaves the view empty.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();

        if (itemCount < 1) {
            return;
        }

        int startPosition;
        if (itemCount < visibleCount) {
            startPosition = 0;
        } else {
            // Only the last visibleCount items get views, e.g. 5 items with visibleCount 2 give
            // positions 3 and 4.
            startPosition = itemCount - visibleCount;
        }

        for (int i = startPosition; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            // Views added later draw above earlier ones, so the highest position ends up as the
            // top card.
            addView(child);
            measureChildWithMargins(child, 0, 0);

            int widthSpace = getWidth() - getDecoratedMeasuredWidth(child);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(child);

            // Centring example: a width of 1080 and a card of 900 give left = 90.
            int left = widthSpace / 2;
            int top = topOffset == 0 ? heightSpace / 2 : topOffset;
            layoutDecoratedWithMargins(child, left, top,
                    left + getDecoratedMeasuredWidth(child),
                    topOffset == 0 ? heightSpace / 2 + getDecoratedMeasuredHeight(child) : topOffset + getDecoratedMeasuredHeight(child));

            // Cards below the top one are shrunk and shifted down; the last visible card keeps the previous card's offset
            int level = itemCount - i - 1;
            if (level > 0) {
                child.setScaleX(1 - scaleStep * level);
                if (level < visibleCount - 1) {
                    child.setTranslationY(offsetPx * level);
                    child.setScaleY(1 - scaleStep * level);
                } else {
                    // With visibleCount 2, level 1 lands here: scaleX becomes 0.95 but translation
                    // stays 0 and scaleY stays 1, so the back card is only narrower.
                    child.setTranslationY(offsetPx * (level - 1));
                    child.setScaleY(1 - scaleStep * (level - 1));
                }
            }
        }
    }
}
