/*
 * Adapts a Kotlin lambda to the app bar's navigate-up listener, returning the lambda's result from
 * a().
 */
package navigation.ui.ktx

import androidx.navigation.ui.AppBarConfiguration

class AppBarOnUpListener(private val callback: () -> Boolean): AppBarConfiguration.OnNavigateUpListener{
    override fun a(): Boolean {
        return callback()
    }
}
