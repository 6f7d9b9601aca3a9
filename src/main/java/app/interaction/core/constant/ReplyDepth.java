/*
 * Source-only depth strings; the comment list requests take their depth parameter as a string like
 * these.
 */
package app.interaction.core.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReplyDepth {
    
    String LEVEL_ONE = "1";
    
    String LEVEL_TWO = "2";
    
}
