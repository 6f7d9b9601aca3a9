/*
 * Names three scroll states as the int constants 0, 1 and 2; source retention keeps the annotation
 * out of compiled classes.
 */
package app.scroll;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScrollState {
    int SCROLL_IDLE = 0;

    int SCROLL_DRAGGING = 1;

    int SCROLL_SETTLING = 2;
}
