/*
 * Empty class with no fields or methods.
 */
package app.config3;

public class Placeholder {
}
