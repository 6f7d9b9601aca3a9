package navigation.fragment.ktx

import a.b.y
import a.q.a.c_2
import a.y.d0
import navigation.fragment.ktx.a_2
import androidx.navigation.fragment.DialogFragmentNavigator

/**
 * Reified F lets F::class be read at the call site; the cast throws ClassCastException if d()
 * returns another navigator type.
 */
inline fun <reified F: c_2> d0.dialog(@y id: Int) {
    var navigator = (m().d(DialogFragmentNavigator::class.java) as DialogFragmentNavigator)
    l(a_2(navigator, id, F::class))

}

inline fun <reified F: c_2> d0.dialog(@y id: Int, builder: a_2.() -> Unit) {
    var navigator = (m().d(DialogFragmentNavigator::class.java) as DialogFragmentNavigator)
    val d =  a_2(navigator, id, F::class)
    // builder runs on d before l(d), so its settings are in place when d is passed on.
    builder(d)
    l(d)

}
