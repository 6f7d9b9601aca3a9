/*
 * String codes for the like, oppose and DIG_ENDRSE dig actions.
 */
package library.constant

/*** 点赞标记 */
const val DIG_LIKE = "1004"
const val DIG_ENDRSE = "1002"
/***反对标记 */
const val DIG_OPPOSE = "1003"
