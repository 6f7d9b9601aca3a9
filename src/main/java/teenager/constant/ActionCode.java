/*
 * Seven string action codes, "1" to "7"; because they are Strings, compare them with equals, and
 * the SOURCE-retained annotation itself is dropped after compilation.
 */
package teenager.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionCode {
    String ACTION_1 = "1";
    String ACTION_2 = "2";
    String ACTION_3 = "3";
    String ACTION_4 = "4";
    String ACTION_5 = "5";
    String ACTION_6 = "6";
    String ACTION_7 = "7";
}
