/*
 * Defines public codes for follower, following and interesting user lists.
 */
package app.user.constants

private const val ARG_USER_TYPE = "user_list"
private const val ARG_USER_ID = "userId"

const val USER_FOLLOWERS = 0x0a

const val USER_FOLLOWING = 0x0b

const val USER_INTERESTING = 0x0c
