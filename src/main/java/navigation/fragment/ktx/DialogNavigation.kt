/*
 * Reified extensions that register a DialogFragment type F under the given id on a navigation
 * graph builder. The second overload lets the caller configure the destination builder before it
 * is passed on.
 */
package navigation.fragment.ktx

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.DialogFragmentNavigator

inline fun <reified F: DialogFragment> NavGraphBuilder.dialog(@IdRes id: Int) {
    // The cast throws ClassCastException at runtime if the returned object is not a
    // DialogFragmentNavigator.
    var navigator = (m().d(DialogFragmentNavigator::class.java) as DialogFragmentNavigator)
    l(DialogFragmentNavigatorDestinationBuilder(navigator, id, F::class))

}

inline fun <reified F: DialogFragment> NavGraphBuilder.dialog(@IdRes id: Int, builder: DialogFragmentNavigatorDestinationBuilder.() -> Unit) {
    var navigator = (m().d(DialogFragmentNavigator::class.java) as DialogFragmentNavigator)
    val d =  DialogFragmentNavigatorDestinationBuilder(navigator, id, F::class)
    // Runs the caller's lambda before l(d), so its settings are already on d when d is passed on.
    builder(d)
    l(d)

}
