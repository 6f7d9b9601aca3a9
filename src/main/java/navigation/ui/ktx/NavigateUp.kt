package navigation.ui.ktx

import a.l.a.c_2
import navigation.ui.ktx.d_2
import navigation.ui.ktx.k_2
import androidx.navigation.NavController

/**
 * drawerLayout may be null; the passed listener always returns false.
 */
fun NavController.navigateUpWithDrawer(drawerLayout: c_2?) =
    k_2.f(this,
        d_2.b_2(m())
            .d(drawerLayout)
            .c(AppBarOnUpListener { false })
            .a()
    )

fun NavController.navigateUpWithConfiguration(appBarConfiguration: d_2) =
    k_2.f(this, appBarConfiguration)
