// Stand-in for a text-field box composable, as this code calls it.
package kd

import e1.group
import e1.runIn

object z_2 {
    fun d(manager: o0.k_2, alignment: i1.d_2, content: e1.c_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0x2d, manager, alignment) { content.runIn(it) }
}
