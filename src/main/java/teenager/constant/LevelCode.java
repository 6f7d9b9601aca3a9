/*
 * Five consecutive int levels, 1 through 5; the annotation is kept only at source level, and
 * @Documented affects only Javadoc.
 */
package teenager.constant;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface LevelCode {
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
    int LEVEL_5 = 5;
}
