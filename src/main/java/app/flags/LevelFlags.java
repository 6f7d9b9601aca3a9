/*
 * Four int constants, 0 through 3, held in an annotation type kept only in source.
 */
package app.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LevelFlags {
    int LEVEL_ZERO = 0;
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
    int LEVEL_THREE = 3;
}
