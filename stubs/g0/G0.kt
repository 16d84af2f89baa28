// Stand-in for the Compose lazy-layout and saveable-state types, as this code calls them.
package g0

import e1.group

class a0_2(val a: Any, var c: Int)

class b0_2(val a: Any, val b: Function0<*>)

class e0_2(val a: b0_2, val b: f2.e1_2)

class s(val a: Any, val b: Int, val c: e0.v0_2)

class ValueBox(var value: Any?)

open class s0 {
    val b = ValueBox(null)
    fun e(key: Any?, content: e1.c_2, composer: w0.l, changed: Int) = group(composer, changed, 0x50, key) { content(it, 0) }
}

object z_2 {
    fun d(items: f0.m, provider: Any, index: Int, key: Any, composer: w0.o_2, changed: Int) =
        group(composer, changed, 0x2d, items, provider, index, key)
}
