/*
 * Declares no fields or methods, so an instance carries no data.
 */
package teenager.bean;

public class EmptyBean {
}
