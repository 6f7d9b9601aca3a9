/*
 * Type codes for the mine screens, plus two file-private argument keys.
 */
package app.mine

const val LIKE_TYPE = 1004
const val FAVORITE_TYPE = 1005
const val QUESTION_TYPE = 1006

private const val ARG_DIG_TYPE: String = "ditType"
private const val ARG_USER_ID: String = "userId"
