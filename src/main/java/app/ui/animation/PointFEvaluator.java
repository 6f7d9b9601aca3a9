/*
 * Makes a ValueAnimator move a PointF along a quadratic Bézier curve from start to end, bending
 * toward one fixed control point.
 */
package app.ui.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class PointFEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint;

    public PointFEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        return BezierCurves.quadraticPoint(t, start, controlPoint, end);
    }
}
