/*
 * Source-only annotation with two int constants; compilation discards it.
 */
package app.flags2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FlagPair {
    int FIRST = 1;
    int SECOND = 2;
}
