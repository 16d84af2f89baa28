// Stand-in for Compose content-scope types, as this code calls them.
package f1

import e1.group

open class c_2

open class h_2 {
    fun e(value: Any?, content: e1.c_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0xf1, value) { content(value, it, 0) }
}
