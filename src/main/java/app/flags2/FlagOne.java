/*
 * Source-only annotation with one int constant; compilation discards it.
 */
package app.flags2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FlagOne {
    int VALUE = 1;
}
