/*
 * Declares one top-level event constant, CHANGE_FOLLOW, with the value 1.
 */
package ui.home.constants

const val CHANGE_FOLLOW = 1
