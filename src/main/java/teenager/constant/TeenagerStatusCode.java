/*
 * Nine string status codes, "0" through "7" and then "10", with no constant for "8" or "9";
 * compare them with equals.
 */
package teenager.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TeenagerStatusCode {
    String STATUS_0 = "0";
    String STATUS_1 = "1";
    String STATUS_2 = "2";
    String STATUS_3 = "3";
    String STATUS_4 = "4";
    String STATUS_5 = "5";
    String STATUS_6 = "6";
    String STATUS_7 = "7";
    String STATUS_10 = "10";
}
