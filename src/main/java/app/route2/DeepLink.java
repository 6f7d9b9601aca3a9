/*
 * Marks fields with a URI scheme, host and path, each defaulting to "". With CLASS retention the
 * annotation is kept in class files but can't be read through runtime reflection.
 */
package app.route2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于字段，描述 URI 的 scheme、host 和 path
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface DeepLink {

    String scheme() default "";

    String host() default "";

    String path() default "";
}
