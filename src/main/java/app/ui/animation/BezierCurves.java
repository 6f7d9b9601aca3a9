/*
 * Computes points on cubic and quadratic Bézier curves at parameter t and returns a new PointF on
 * each call; PointFEvaluator uses the quadratic form for animation paths.
 */
package app.ui.animation;

import android.graphics.PointF;

public class BezierCurves {

    public static PointF cubicPoint(float t, PointF start, PointF control1, PointF control2, PointF endPoint) {
        PointF point = new PointF();

        float temp = 1.0f - t;

        // Bernstein weights: t=0 gives start, t=1 gives endPoint.
        point.x = start.x * temp * temp * temp + control1.x * 3.0f * t * temp * temp + control2.x * 3.0f * t * t * temp + endPoint.x * t * t * t;

        point.y = start.y * temp * temp * temp + control1.y * 3.0f * t * temp * temp + control2.y * 3.0f * t * t * temp + endPoint.y * t * t * t;

        return point;
    }


    //起点+1个控制点+终点
    public static PointF quadraticPoint(float t, PointF p0, PointF p1, PointF p2) {

        PointF point = new PointF();

        float temp = 1.0f - t;

        // E.g. p0 (0,0), p1 (10,20), p2 (20,0) at t=0.5: x = 0 + 10×0.5 + 20×0.25 = 10, y = 0 +
        // 20×0.5 + 0 = 10.
        point.x = p0.x * (temp * temp) + p1.x * (2.0f * t * temp) + p2.x * (t * t);

        point.y = p0.y * (temp * temp) + p1.y * (2.0f * t * temp) + p2.y * (t * t);

        return point;
    }

}
