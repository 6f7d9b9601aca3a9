/*
 * Seven consecutive integer codes, 0 through 6, each naming one menu entry to hide.
 */
package app.config.menu

object MenuHideFlags {
    const val HIDE_DELETE = 0
    const val HIDE_REPORT = 1
    const val HIDE_SAVE_PHOTO = 2
    const val HIDE_CACHE = 3
    const val HIDE_SUBTITLE = 4
    const val HIDE_SPEED = 5
    const val HIDE_COLLECT = 6
}
