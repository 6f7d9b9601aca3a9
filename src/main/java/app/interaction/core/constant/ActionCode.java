/*
 * Source-retained annotation of action code strings; the favorite handler sends CODE_1005 and the
 * like handler CODE_1004.
 */
package app.interaction.core.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionCode {
    
    String CODE_1002 = "1002";
    
    String CODE_1003 = "1003";
    
    String CODE_1004 = "1004";
    
    String CODE_1005 = "1005";
    
    String CODE_1006 = "1006";
}
