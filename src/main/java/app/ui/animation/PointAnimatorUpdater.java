/*
 * Moves an ImageView to each animated PointF and fades it out in step with the animated fraction:
 * alpha is 1 at the start, 0.5 halfway and 0 at the end. The animator's values must be PointF,
 * e.g. from PointFEvaluator.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.widget.ImageView;

public class PointAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    private ImageView targetView;

    public PointAnimatorUpdater(ImageView targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PointF pointF = (PointF) animation.getAnimatedValue();
        targetView.setX(pointF.x);
        targetView.setY(pointF.y);
        targetView.setAlpha(1 - animation.getAnimatedFraction());
    }

}
