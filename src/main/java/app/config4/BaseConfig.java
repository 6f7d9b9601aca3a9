/*
 * Holds a shared empty-string constant in a public static field.
 */
package app.config4;

public class BaseConfig {
    public static String EMPTY = "";
}
