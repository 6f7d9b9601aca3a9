/*
 * Holds a single private limit of 10, usable only inside this object.
 */
package app.config3

object NumberLimits {
    private const val MAX_NUM = 10
}
