// Stand-in for the platform text-input session types, as this code calls them.
package m0

class b_2(@JvmField val a: q_2)

// Session of a text field: c is the request being served.
open class c_2 {
    @JvmField var c: u_2? = null
}

// Input method manager of a view.
class p_2(@JvmField val a: Any)

open class q_2

// Input request: view, its listener holder and its input method manager.
class u_2(@JvmField val a: Any, @JvmField val b: b_2, @JvmField val c: p_2)
