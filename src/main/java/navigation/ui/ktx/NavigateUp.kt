/*
 * NavController extensions that pass the controller and an AppBarConfiguration to NavigationUI.f.
 * The first builds that configuration itself from the given drawer and a listener that always
 * returns false.
 */
package navigation.ui.ktx

import androidx.customview.widget.Openable
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.NavController

fun NavController.navigateUpWithDrawer(drawerLayout: Openable?) =
    NavigationUI.f(this,
        AppBarConfiguration.Builder(m())
            .d(drawerLayout)
            .c(AppBarOnUpListener { false })
            .a()
    )

fun NavController.navigateUpWithConfiguration(appBarConfiguration: AppBarConfiguration) =
    NavigationUI.f(this, appBarConfiguration)
