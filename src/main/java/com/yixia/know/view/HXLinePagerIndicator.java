/*
 * Draws the pager indicator line as a rounded rectangle filled with a color gradient, replacing
 * the inherited drawing since super.onDraw is not called.
 */
package com.yixia.know.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class HXLinePagerIndicator extends LinePagerIndicatorEx {


    private int[] gradientColors = {Color.parseColor("#9AB8FF"),Color.parseColor("#00C490")};

    public HXLinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rebuilt each frame so the gradient follows the moving rect, from its top-left to its
        // bottom-right corner; null positions spread the colors evenly, and fewer than two colors
        // makes the LinearGradient constructor throw.
        LinearGradient linearGradient = new LinearGradient(getLineRect().left,getLineRect().top, getLineRect().right,getLineRect().bottom, gradientColors, null, Shader.TileMode.CLAMP);
        getPaint().setShader(linearGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());
    }

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }
}
