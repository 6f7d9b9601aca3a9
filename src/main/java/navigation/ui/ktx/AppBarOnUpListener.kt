package navigation.ui.ktx

import navigation.ui.ktx.d_2

class AppBarOnUpListener(private val callback: () -> Boolean): d_2.c_2{
    /**
     * Each call runs callback again and returns its result unchanged.
     */
    override fun a(): Boolean {
        return callback()
    }
}
