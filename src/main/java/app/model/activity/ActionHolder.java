/*
 * Immutable holder of one int action set at construction. The nested source-only ActionFlags lists
 * the values 1 and 2.
 */
package app.model.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActionHolder {

    private int action;

    public ActionHolder(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionFlags {

        int ACTION_ONE = 1;
        int ACTION_TWO = 2;
    }
}
