/*
 * Three int constants, 0 through 2, in a source-only annotation type.
 */
package app.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PageFlags {
    int FLAG_FIRST = 0;
    int FLAG_SECOND = 1;
    int FLAG_THIRD = 2;
}
