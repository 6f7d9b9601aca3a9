/*
 * Declares one top-level constant, LIVEDATA_TYPE_CHANGE_CATEGORY, written in hexadecimal.
 */
package ui.home.constants

const val LIVEDATA_TYPE_CHANGE_CATEGORY         =  0x123
