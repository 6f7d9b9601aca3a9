package navigation.fragment.ktx

import a.b.y
import a.y.d0
import navigation.fragment.ktx.d_2
import navigation.fragment.ktx.e_2
import androidx.fragment.app.Fragment

/**
 * Reified F supplies F::class; the cast to d_2 fails at runtime on any other type.
 */
inline fun <reified F : Fragment> d0.fragment(@y id: Int) {
    var navigator = (m().d(d_2::class.java) as d_2)
    l(e_2(navigator, id, F::class))
}

inline fun <reified F : Fragment> d0.fragment(@y id: Int, builder: e_2.() -> Unit) {
    var navigator = (m().d(d_2::class.java) as d_2)
    val d =  e_2(navigator, id, F::class)
    // Configure d fully before handing it to l.
    builder(d)
    l(d)
}
