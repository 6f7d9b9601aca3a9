/*
 * Holds a file-private constant equal to the last-row type 999.
 */
package app.ui.adapter

private const val CHILD_TYPE_LAST = 999
