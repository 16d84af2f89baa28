// Stand-in for the Compose popup and dialog window types, as this code calls them.
package i3

object b_2 {
    // The popup's semantics block (popup()): marks the configuration it is given IsPopup.
    val e: Any = { config: Any? -> (config as o2.j_2).props["IsPopup"] = Unit }
}

class c_2(val a: w0.w0_2, val b: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as w0.o_2
        @Suppress("UNCHECKED_CAST")
        if (((p2 as Number).toInt() and 3) == 2 && c.x()) c.K() else (a.value as Function2<Any?, Any?, Any?>?)?.invoke(c, 0)
        return Unit
    }
}

object e_2 {
    val c: Any = "PopupMeasurePolicy"
}

class h_2(val a: u_2, val b: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        a.coordinates = p1
    }
}

open class q_2

open class u_2 {
    var coordinates: Any? = null
    val canCalculatePosition get() = coordinates != null
}

open class x_2
