/*
 * Declares a private "userId" argument key visible only in this file.
 */
package app.user.constants

private const val ARG_USER_ID = "userId"
