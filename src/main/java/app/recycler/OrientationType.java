/*
 * Source-only int annotation that limits orientation arguments to LinearLayout's vertical and
 * horizontal constants.
 */
package app.recycler;

import android.widget.LinearLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrientationType{
    // 纵向排列
    int VERTICAL = LinearLayout.VERTICAL;
    // 横向排列
    int HORIZONTAL = LinearLayout.HORIZONTAL;
}
