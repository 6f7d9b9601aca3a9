/*
 * A frame layout that adds a centered ProgressBar as its first child from every constructor, so
 * each instance shows a spinner with no further setup.
 */
package com.ixrorel.basic.recycler.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import app.helper.DensityUtils;

public class LoadingView extends FrameLayout {
    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The spinner is a square whose side is 35 passed through DensityUtils.dpToPx, centered by the
     * layout gravity. Index 0 makes it the first child, drawn beneath any later ones.
     */
    private void initView(Context context){
        int size = DensityUtils.dpToPx(context,35);
        LayoutParams childParams = new LayoutParams(size,size);
        childParams.gravity = Gravity.CENTER;
        addView(new ProgressBar(context),0,childParams);
    }
}
