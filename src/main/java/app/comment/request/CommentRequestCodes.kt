package app.comment.request

/**
 * 申请code
 */
private const val REQUEST_CODE_SEND_COMMENT = 1001
