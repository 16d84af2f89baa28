// Stand-in for Kotlin range helpers (coerceIn) and a text-field box composable, as this code calls them.
package kd

import e1.group
import e1.runIn

object z_2 {
    fun t(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
    fun s(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
    fun d(manager: o0.k_2, alignment: i1.d_2, content: e1.c_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0x2d, manager, alignment) { content.runIn(it) }
}
