/*
 * Six int flag constants with gaps between them: 1, 2, 4, 6, 9 and 15; the annotation is kept only
 * in source.
 */
package teenager.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FlagCode {
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_4 = 4;
    int FLAG_6 = 6;
    int FLAG_9 = 9;
    int FLAG_15 = 15;
}
