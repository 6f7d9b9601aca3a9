/*
 * Card whose drawing is clipped to a rounded rectangle with a separate radius for each corner,
 * read from the topLeftRadius, topRightRadius, bottomRightRadius and bottomLeftRadius attributes.
 * The constructor turns off the parent's single corner radius, and the four radii are fixed after
 * construction. onDraw rebuilds the clip path from the current drawing bounds on every pass.
 */
package com.yixia.module.common.ui.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.yixia.module.common.ui.R;

public class CardView extends androidx.cardview.widget.CardView {

    private final Path path = new Path();

    private final float topLeftRadius;
    private final float topRightRadius;
    private final float bottomRightRadius;
    private final float bottomLeftRadius;

    public CardView(@NonNull Context context) {
        this(context, null);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zeroes the inherited uniform radius so that only the per-corner clip in onDraw shapes
        // the corners.
        setRadius(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        // Each corner defaults to 0, which means square; for example, setting only topLeftRadius
        // to 16px rounds just that corner.
        topLeftRadius = typedArray.getDimension(R.styleable.CardView_topLeftRadius, 0);
        topRightRadius = typedArray.getDimension(R.styleable.CardView_topRightRadius, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.CardView_bottomRightRadius, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.CardView_bottomLeftRadius, 0);
        typedArray.recycle();
        // A non-null background stops the framework from skipping this view's own drawing, which
        // keeps onDraw and its clip running.
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        // getDrawingRect includes the current scroll offset, so the clip follows the scrolled
        // coordinates.
        getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path field is reused across draws and must be reset here, or shapes from earlier
        // passes would pile up.
        path.reset();
        RectF rectF = getRectF();
        // Radii are given as x,y pairs in clockwise order from top-left (top-left, top-right,
        // bottom-right, bottom-left), with equal x and y so that each corner is circular.
        path.addRoundRect(rectF,
                new float[]{
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius

                },
                Path.Direction.CW
        );
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
