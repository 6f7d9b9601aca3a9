/*
 * A frame layout that adds one gray text label meaning "no more" as its first child from every
 * constructor, giving a fixed end-of-list marker.
 */
package com.ixrorel.basic.recycler.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.helper.DensityUtils;

public class NoMoreView extends FrameLayout {
    public NoMoreView(Context context) {
        super(context);
        initView(context);
    }

    public NoMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NoMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        // The label is full width and 50 (passed through DensityUtils.dpToPx) tall. The gravity
        // centers the label's box within the frame, not the text inside that box.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(context,50));
        params.gravity = Gravity.CENTER;

        TextView content = new TextView(context);
        content.setTextColor(Color.parseColor("#999999"));
        content.setText("没有更多了");
        // setTextSize(float) reads the value as scaled pixels, so 13 follows the user's font
        // scale.
        content.setTextSize(13);
        addView(content,0,params);
    }
}
