/*
 * Reified extensions that register a Fragment type F as a destination under the given id on a
 * navigation graph builder. The overload with a lambda lets the caller configure the destination
 * before it is handed over.
 */
package navigation.fragment.ktx

import androidx.annotation.IdRes
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.fragment.app.Fragment

/**
 * Reified F supplies F::class; the cast to FragmentNavigator fails at runtime on any other type.
 */
inline fun <reified F : Fragment> NavGraphBuilder.fragment(@IdRes id: Int) {
    var navigator = (m().d(FragmentNavigator::class.java) as FragmentNavigator)
    l(FragmentNavigatorDestinationBuilder(navigator, id, F::class))
}

/**
 * Same as the overload above, except that the new builder is first passed to the caller's lambda.
 */
inline fun <reified F : Fragment> NavGraphBuilder.fragment(@IdRes id: Int, builder: FragmentNavigatorDestinationBuilder.() -> Unit) {
    var navigator = (m().d(FragmentNavigator::class.java) as FragmentNavigator)
    val d =  FragmentNavigatorDestinationBuilder(navigator, id, F::class)
    // Applied before l(d), so changes made in the lambda are present on d when it is handed over.
    builder(d)
    l(d)
}
