package com.base.lib.anim;

import android.view.View;

/**
 * An animator listener that keeps the view it animates, for callbacks that act on it at the end.
 */
public class PopAnimatorListener extends SimpleAnimatorListener {

    public final View target;

    public PopAnimatorListener(View target) {
        this.target = target;
    }
}
