/*
 * Drives a card stack during a swipe. The top card tilts with the horizontal drag, the cards below
 * scale up and slide toward the next level, and the side of center the card is on is recorded. It
 * uses getSwipeDistance and the inherited values minStackCount, stackScaleStep, translationDivisor
 * and maxRotationDegrees.
 */
package ui.cardstack;

import androidx.annotation.NonNull;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class CardStackCallback extends SwipeCallbackBase {

    private boolean leftOfCenter;

    public boolean isLeftOfCenter() {
        return leftOfCenter;
    }

    @Override
    public void c(@NonNull @NotNull RecyclerView recyclerView, @NonNull @NotNull RecyclerView.ViewHolder viewHolder) {
        super.c(recyclerView, viewHolder);
        // Clears the tilt applied during the swipe.
        viewHolder.itemView.setRotation(0);
    }


    @Override
    public void w(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.w(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        // 滑动状态
        if (actionState == 1) {
            // 进度
            float ratio = dX / getSwipeDistance(recyclerView, viewHolder);

            if (ratio > 1)
                ratio = 1;
            else if (ratio < -1)
                ratio = -1;

            itemView.setRotation(ratio * maxRotationDegrees);
            int childCount = recyclerView.getChildCount();
            // Above minStackCount children, child 0 is skipped and keeps its pose. The last child,
            // the swiped card, is skipped in both branches.
            if (childCount > minStackCount) {
                // 向下累积缩放,最后一项不计入
                for (int i = 1; i < childCount - 1; i++) {
                    View v = recyclerView.getChildAt(i);
                    // Depth counts the levels below the top card. Scale grows from 1 - depth*step
                    // by up to one step, and the offset drops by up to one level, so at full swipe
                    // each card reaches the pose of the card above it.
                    float depth = (float) (childCount - i - 1);
                    float s = 1.0f - depth * stackScaleStep;
                    v.setScaleX(s + Math.abs(ratio) * stackScaleStep);
                    v.setScaleY(s + Math.abs(ratio) * stackScaleStep);


                    float y = (depth - Math.abs(ratio)) * itemView.getMeasuredHeight() / translationDivisor;
                    v.setTranslationY(y);

                }
            } else {
                for (int i = 0; i < childCount - 1; i++) {
                    View v = recyclerView.getChildAt(i);
                    float depth = (float) (childCount - i - 1);
                    float s = 1.0f - depth * stackScaleStep;
                    v.setScaleX(s + Math.abs(ratio) * stackScaleStep);
                    v.setScaleY(s + Math.abs(ratio) * stackScaleStep);

                    float y = (depth - Math.abs(ratio)) * itemView.getMeasuredHeight() / translationDivisor;
                    v.setTranslationY(y);
                }
            }

            if (swipeListener != null)
                swipeListener.onSwiping(viewHolder, dX);

            // 判断是否在左侧
            float e = recyclerView.getWidth() / 2 - viewHolder.itemView.getX() - viewHolder.itemView
                    .getWidth() / 2;
            if (e > 0) {
                leftOfCenter = true;
            } else if (e < 0) {
                leftOfCenter = false;
            }
        }
    }

}
