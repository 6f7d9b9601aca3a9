/*
 * Source-only type strings; both click handlers send TYPE_ONE as the dig request's contentType.
 */
package app.interaction.core.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DigType {
    
    String TYPE_ONE = "1";
    
    String TYPE_TWO = "2";
}
