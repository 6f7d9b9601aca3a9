/*
 * Source-only dig operation values, sent as text in the dig request's op parameter.
 */
package app.interaction.core.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DigOp {
    int OP_DIG = 1;     // 点赞
    int OP_CANCEL = 2;  // 取消点赞
}
