/*
 * Bundle key under which a user detail page receives its uid.
 */
package app.mine.ui

const val ARG_PARAM_UID = "uid"
