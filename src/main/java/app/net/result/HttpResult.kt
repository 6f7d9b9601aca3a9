/*
 * Response envelope whose isSuccess holds only when code equals zero.
 */
package app.net.result

data class HttpResult<T>(
    val code: Int,
    val msg: String,
    val data: T?
) {
    val isSuccess: Boolean
        get() = code == SUCCESS

    companion object {
        const val SUCCESS = 0
    }
}
